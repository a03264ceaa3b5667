/*
 * Sends analytics events, attribution user properties and ad revenue to Firebase Analytics, and
 * picks up a deferred deep link stored in SharedPreferences. On the first install, init opens the
 * deferred deep-link preferences and tries handleDeepLink at once. onCreate tries again and, if
 * the link is still unresolved, registers preferenceListener so a later write of the deeplink key
 * reruns the check. While the link is still unresolved, onStop unregisters that listener.
 * Exceptions from the Firebase calls in analysis, conversionData and revenue are caught and
 * dropped.
 */
package mediation.firebase

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import app.analysis.AnalysisConfig
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.bridge.ConversionUtils
import app.config.InstallPrefs
import app.data.prefs.AppsFlyerPrefs
import compottie.assets.ProviderFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAnalyticsAdapter : BaseAnalysis() {
    /**
     * Supplies the FirebaseAnalytics instance, which ProviderFactory(14) creates on first use.
     */
    val analyticsLazy: Lazy<Any?> = lazy(ProviderFactory(14))
    /**
     * Once true, onCreate and onStop skip listening for preference changes.
     */
    var deepLinkResolved = false
    val preferenceListener = PreferenceChangeRelay(this, 0)
    /**
     * Set only by init on the first install; otherwise null, which makes handleDeepLink return at
     * once.
     */
    var preferences: SharedPreferences? = null



    override fun analysis(code: Int, name: String, map: Map<String, Any?>?, behavior: EventBehavior, flag: Boolean) {
        try {
            getFirebaseAnalytics().logEvent(
                name,
                map?.let { ConversionUtils.mapToBundle(it) }
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Only non-null attribution values are written as user properties, while app_type is always
     * set.
     */
    override fun conversionData(
        organic: String,
        mediaSource: String?,
        campaign: String?,
        adSet: String?,
        creative: String?,
        map: Map<String, Any?>?
    ) {
        try {
            getFirebaseAnalytics().setUserProperty("app_type", organic)
            if (campaign != null) {
                getFirebaseAnalytics().setUserProperty("campaign", campaign)
            }
            if (creative != null) {
                getFirebaseAnalytics().setUserProperty("creative", creative)
            }
            if (mediaSource != null) {
                getFirebaseAnalytics().setUserProperty("media_source", mediaSource)
            }
            if (adSet != null) {
                getFirebaseAnalytics().setUserProperty("ad_set", adSet)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Leaves deepLinkResolved false when the key is absent, its value is null or parsing throws,
     * so the listener can retry later.
     */
    fun handleDeepLink() {
        val preferences = preferences ?: return
        if (!preferences.contains("deeplink")) return
        val url = preferences.getString("deeplink", null)
        val uri = runCatching {
            if (url == null) null else Uri.parse(url)
        }.getOrNull() ?: return
        deepLinkResolved = true
        // The link's query parameters are passed on as a map.
        deferredAppLinkListener?.onDeepLinkData(ConversionUtils.uriQueryToMap(uri))
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics =
        analyticsLazy.value as FirebaseAnalytics

    override fun init(config: AnalysisConfig) {
        val preferenceStore: Boolean
        // Passing the user id to the crash log is best-effort; a failure here doesn't stop init.
        try {
            InstallPrefs.ensureChannelLoaded()
            val userId = AppsFlyerPrefs.COMMON.getUserId()
            if (userId != null) {
                FirebaseCrashlytics.getInstance().setUserId(userId)
            }
        } catch (e: Exception) {
        }
        preferenceStore = InstallPrefs.getStateStore().isFirstInstall
        // Past the first install's run there is no deferred link to wait for: the link counts as
        // resolved from the start, so onCreate and onStop never touch the listener.
        deepLinkResolved = !preferenceStore
        if (preferenceStore) {
            // Throws if the application holder has not been set yet.
            val appContext: Context = com.melnelia.framework.AppHolder.application
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property appContext has not been initialized"
                )
            // Mode 0 is the private mode.
            preferences = appContext.getSharedPreferences(
                "google.analytics.deferred.deeplink.prefs",
                0
            )
            handleDeepLink()
        }
    }

    override fun onCreate() {
        if (!deepLinkResolved) {
            handleDeepLink()
        }
        // Checked again because the call above may have resolved the link.
        if (!deepLinkResolved) {
            preferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
        }
    }

    override fun onStop() {
        if (!deepLinkResolved) {
            preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }

    override fun platformId() = 4

    /**
     * Logs one ad impression with a fixed USD currency and AppLovin platform, using eventName, or
     * ad_impression when it is null.
     */
    override fun revenue(code: Int, eventName: String?, map: Map<String, Any?>?, extra1: String?, extra2: String?, value: Double, type: String, behavior: EventBehavior, flag: Boolean) {
        try {
            // A missing net_name becomes the string "null".
            val network = (map?.get("net_name")).toString()
            val params = Bundle().also {
                it.putDouble("value", value)
                it.putString("currency", "USD")
                it.putString("ad_source", network)
                it.putString("ad_platform", "AppLovin")
                it.putString("ad_format", type)
            }
            getFirebaseAnalytics().logEvent(eventName ?: "ad_impression", params)
        } catch (e: Exception) {
        }
    }
}
