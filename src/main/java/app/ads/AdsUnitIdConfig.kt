/*
 * Keeps the interstitial, reward and banner ad unit ids in the "ads_instance" key-value store and
 * copies the ones in effect into the shared AdSessionState `adsCache`, mapping interstitial to
 * setRequestId, reward to setSessionId and banner to setBidId. Stored ids are used only while the
 * layering flag is on; otherwise the in-memory fallback fields are applied. The lifecycle observer
 * restores the ids on ON_CREATE and builds the MAX manager once, while the three setters persist a
 * new id and apply it at once. A null `adsManager` turns scene display and advertising-id lookup
 * into no-ops.
 */
package app.ads

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ads.events.AdHolder
import app.config.ColorConfig
import app.data.prefs.BooleanPreference
import app.data.prefs.KeyValueStore
import app.data.prefs.StringPreference
import garraRix.MaxAdsManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.melnelia.framework.AppHolder
import kotlinx.coroutines.Dispatchers
import launcher.CoroutineLauncher
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

object AdsUnitIdConfig {
    /**
     * Stays null until the first ON_CREATE reaches the observer, so the two methods at the end do
     * nothing before then.
     */
    @JvmField
    var adsManager: MaxAdsManager? = null

    // Property references handed to the preference accessors below
    @JvmField
    val delegatedProperties = arrayOf<KProperty<*>>(
        PropertyReference1Impl(AdsUnitIdConfig::class.java, "adsLayeringEnable", "getAdsLayeringEnable()Z", 0),
        PropertyReference1Impl(AdsUnitIdConfig::class.java, "interstitialAdsUnitId",
            "getInterstitialAdsUnitId()Ljava/lang/String;", 0),
        PropertyReference1Impl(AdsUnitIdConfig::class.java, "rewardAdsUnitId",
            "getRewardAdsUnitId()Ljava/lang/String;", 0),
        PropertyReference1Impl(AdsUnitIdConfig::class.java, "bannerAdsUnitId",
            "getBannerAdsUnitId()Ljava/lang/String;", 0)
    )

    /**
     * Defaults to false, so before anything is stored `restoreAdsUnitIds` applies the fallback
     * fields.
     */
    @JvmField
    val adsLayeringEnablePref: BooleanPreference

    @JvmField
    val interstitialAdsUnitIdPref: StringPreference

    @JvmField
    val rewardAdsUnitIdPref: StringPreference

    @JvmField
    val bannerAdsUnitIdPref: StringPreference

    /**
     * The lazy wrapper is read right away, so the one store is created during object init and
     * shared by all four preferences. Each preference is later accessed with the entry of
     * `delegatedProperties` at the same position, indices 0 to 3.
     */
    init {
        val preferenceStore = lazy { KeyValueStore("ads_instance") }
        adsLayeringEnablePref = BooleanPreference(preferenceStore.value, "ads_layering_enable", false)
        interstitialAdsUnitIdPref = StringPreference(preferenceStore.value, "interstitial_ads_unit_id", null)
        rewardAdsUnitIdPref = StringPreference(preferenceStore.value, "reward_ads_unit_id", null)
        bannerAdsUnitIdPref = StringPreference(preferenceStore.value, "banner_ads_unit_id", null)
    }

    // Fallback unit ids used when no stored value applies
    @JvmField
    var cachedInterstitialAdsUnitId = ""

    @JvmField
    var cachedRewardAdsUnitId = ""

    @JvmField
    var cachedBannerAdsUnitId = ""

    /**
     * This instance is passed to setConfig only when the manager is first built, so assigning a
     * new object to this field afterwards does not call setConfig again.
     */
    @JvmField
    var adsCache = AdSessionState()

    @JvmField
    val sentinel = ColorConfig(1)

    /**
     * When the main screen is created the stored unit ids are restored and, the first time, the MAX
     * manager is made on this session config and its SDK initialized.
     */
    @JvmField
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            // Runs before the manager is created, so the session config already holds the restored
            // ids when initializeSdk is called.
            restoreAdsUnitIds()
            if (adsManager == null) {
                adsManager = MaxAdsManager().apply {
                    setConfig(adsCache)
                    initializeSdk()
                }
            }
        }
    }

    // Stored unit ids apply only when ads layering is enabled; otherwise the fallbacks are restored
    fun restoreAdsUnitIds() {
        val properties = delegatedProperties
        if (adsLayeringEnablePref.getValue(this, properties[0])) {
            val interstitialPref = interstitialAdsUnitIdPref
            val interstitial = interstitialPref.getValue(this, properties[1])
            // Each id is checked on its own. If layering is on but only the banner id is stored,
            // the interstitial and reward entries keep whatever the session already held, not the
            // fallbacks.
            if (!interstitial.isNullOrEmpty()) {
                adsCache.setRequestId(interstitialPref.getValue(this, properties[1])!!)
            }
            val rewardPref = rewardAdsUnitIdPref
            val reward = rewardPref.getValue(this, properties[2])
            if (!reward.isNullOrEmpty()) {
                adsCache.setSessionId(rewardPref.getValue(this, properties[2])!!)
            }
            val bannerPref = bannerAdsUnitIdPref
            val banner = bannerPref.getValue(this, properties[3])
            if (!banner.isNullOrEmpty()) {
                adsCache.setBidId(bannerPref.getValue(this, properties[3])!!)
            }
            // Returning here keeps the fallbacks below from overwriting the stored ids.
            return
        }
        // With layering off, stored ids are ignored even when present.
        adsCache.setRequestId(cachedInterstitialAdsUnitId)
        adsCache.setSessionId(cachedRewardAdsUnitId)
        adsCache.setBidId(cachedBannerAdsUnitId)
    }

    @JvmStatic
    fun setInterstitialAdsUnitId(value: String?) {
        val property = delegatedProperties[1]
        interstitialAdsUnitIdPref.setValue(this, property, value)
        if (value.isNullOrEmpty()) {
            adsCache.setRequestId(cachedInterstitialAdsUnitId)
        } else {
            adsCache.setRequestId(value)
        }
    }

    @JvmStatic
    fun setRewardAdsUnitId(value: String?) {
        val property = delegatedProperties[2]
        rewardAdsUnitIdPref.setValue(this, property, value)
        if (value.isNullOrEmpty()) {
            adsCache.setSessionId(cachedRewardAdsUnitId)
        } else {
            adsCache.setSessionId(value)
        }
    }

    @JvmStatic
    fun setBannerAdsUnitId(value: String?) {
        val property = delegatedProperties[3]
        bannerAdsUnitIdPref.setValue(this, property, value)
        if (value.isNullOrEmpty()) {
            adsCache.setBidId(cachedBannerAdsUnitId)
        } else {
            adsCache.setBidId(value)
        }
    }

    /**
     * Leaving the colouring screen: the interstitial of the "quit_paint" scene is asked for on the
     * main thread, where its pacing rules decide whether one shows. Nothing happens without a manager.
     */
    fun launchAdsManagerDispatch() {
        if (adsManager == null) return
        CoroutineLauncher.launch(Dispatchers.Main) {
            AdHolder.showScene("quit_paint")
        }
    }

    /**
     * Returns null when there is no manager or when the lookup throws any Exception. The lookup
     * runs on the IO dispatcher because getAdvertisingIdInfo blocks and must not be called on the
     * main thread.
     */
    suspend fun fetchAdvertisingId(): String? {
        try {
            if (adsManager == null) {
                return null
            }
            // Waits for InstallPrefs (app/config), not yet in the build:
            // InstallPrefs.ensureInstalled()
            val context: Application = AppHolder.application
            return withContext(Dispatchers.IO) {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            }
        } catch (e: Exception) {
            return null
        }
    }
}
