package mediation.firebase

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import app.analysis.AnalysisConfig
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.bridge.ConversionUtils
import app.components.ComponentRegistry
import app.config.InstallPrefs
import app.crashlog.CrashLogHolder
import app.data.prefs.PreferenceDelegates
import app.dispatch4.DismissContent
import compottie.assets.ProviderFactory
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics adapter with platform id 4. Every forwarding call swallows its exceptions, so an
 * analytics failure never reaches the caller.
 */
class FirebaseAnalyticsAdapter : BaseAnalysis() {
    val analyticsLazy: Lazy<Any?> = lazy(ProviderFactory(14))
    var deepLinkResolved = false
    val preferenceListener = PreferenceChangeRelay(this, 0)
    var preferences: SharedPreferences? = null



    /**
     * A null map sends the event with a null parameter bundle instead of converting an empty map.
     */
    override fun analysis(code: Int, name: String, map: Map<String, Any?>?, behavior: EventBehavior, flag: Boolean) {
        try {
            getFirebaseAnalytics().i1lLLiILI.zzh(
                name,
                map?.let { ConversionUtils.mapToBundle(it) }
            )
        } catch (e: Exception) {
        }
    }

    override fun conversionData(
        organic: String,
        mediaSource: String?,
        campaign: String?,
        adSet: String?,
        creative: String?,
        map: Map<String, Any?>?
    ) {
        // app_type is always written, and each other field only when non-null. An exception
        // part-way leaves the fields already written in place.
        try {
            val internalApi = getFirebaseAnalytics().i1lLLiILI
            internalApi.zzk(null, "app_type", organic, false)
            if (campaign != null) {
                getFirebaseAnalytics().i1lLLiILI.zzk(null, "campaign", campaign, false)
            }
            if (creative != null) {
                getFirebaseAnalytics().i1lLLiILI.zzk(null, "creative", creative, false)
            }
            if (mediaSource != null) {
                getFirebaseAnalytics().i1lLLiILI.zzk(null, "media_source", mediaSource, false)
            }
            if (adSet != null) {
                getFirebaseAnalytics().i1lLLiILI.zzk(null, "ad_set", adSet, false)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns without marking the link resolved if preferences are unset, the key is absent, or
     * the stored string is null or fails to parse. In those cases onCreate retries and registers
     * the listener.
     */
    fun handleDeepLink() {
        val preferences = preferences ?: return
        if (!preferences.contains("deeplink")) return
        val url = preferences.getString("deeplink", null)
        val uri = runCatching {
            if (url == null) null else Uri.parse(url)
        }.getOrNull() ?: return
        // Set before the callback, so the lifecycle hooks treat the link as handled even if the
        // listener throws.
        deepLinkResolved = true
        deferredAppLinkListener?.onDeepLinkData(ConversionUtils.uriQueryToMap(uri))
    }

    /**
     * Throws ClassCastException if the lazy yields another type. The forwarding methods catch it.
     */
    fun getFirebaseAnalytics(): FirebaseAnalytics =
        analyticsLazy.value as FirebaseAnalytics

    override fun init(config: AnalysisConfig) {
        val preferenceStore: Boolean
        // Passing the user id to the crash log is best-effort. A missing component throws inside
        // this try and init carries on.
        try {
            InstallPrefs.ensureChannelLoaded()
            val userId = PreferenceDelegates.COMMON.getUserId()
            if (userId != null) {
                val holder = ComponentRegistry.getInstance().get(CrashLogHolder::class.java) as CrashLogHolder?
                    ?: throw NullPointerException(
                        "FirebaseCrashlytics component is not present."
                    )
                holder.connector.workers.queue
                    .submit(DismissContent(29, holder.connector, userId))
            }
        } catch (e: Exception) {
        }
        preferenceStore = InstallPrefs.getStateStore().prefsStore
        // With the store flag off, the link counts as resolved from the start, so onCreate and
        // onStop never touch the listener.
        deepLinkResolved = !preferenceStore
        if (preferenceStore) {
            // This throws outside any try, so an unset context fails init.
            val appContext: Context = io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.i1iL1ILlll1lL
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property appContext has not been initialized"
                )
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
        // The listener is registered only if the read just above did not resolve the link. onStop
        // unregisters under the same condition.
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

    override fun revenue(code: Int, eventName: String?, map: Map<String, Any?>?, extra1: String?, extra2: String?, value: Double, type: String, behavior: EventBehavior, flag: Boolean) {
        try {
            // A null map or missing key gives the string "null", not an empty value.
            val network = (map?.get("net_name")).toString()
            val params = Bundle().also {
                it.putDouble("value", value)
                it.putString("currency", "USD")
                it.putString("ad_source", network)
                it.putString("ad_platform", "AppLovin")
                it.putString("ad_format", type)
            }
            // Falls back to "ad_impression" when no event name is given.
            getFirebaseAnalytics().i1lLLiILI.zzh(eventName ?: "ad_impression", params)
        } catch (e: Exception) {
        }
    }
}
