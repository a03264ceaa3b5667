package app.ads

import android.app.Application
import androidx.compose.runtime.snapshots.ILill1111LIIi
import app.config.ColorConfig
import app.config.InstallPrefs
import app.coroutine.CoroutineBuilders
import app.concurrent.CoroutineDispatchers
import app.data.prefs.BooleanPreference
import app.data.prefs.PreferenceStore
import garraRix.MaxAdsManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.IlLL1ILilL_2
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import kotlin.reflect.KProperty

/**
 * Unit ids come from preferences gated by a layering flag, with in-memory fallbacks when no stored
 * id applies.
 */
object AdsUnitIdConfig {
    @JvmField
    var adsManager: MaxAdsManager? = null

    // Property references handed to the preference accessors below
    @JvmField
    val delegatedProperties = arrayOf<KProperty<*>>(
        ILill1111LIIi.I1iIIilLII1ii(AdsUnitIdConfig::class.java, "adsLayeringEnable", "getAdsLayeringEnable()Z", 0),
        ILill1111LIIi.I1iIIilLII1ii(AdsUnitIdConfig::class.java, "interstitialAdsUnitId",
            "getInterstitialAdsUnitId()Ljava/lang/String;", 0),
        ILill1111LIIi.I1iIIilLII1ii(AdsUnitIdConfig::class.java, "rewardAdsUnitId",
            "getRewardAdsUnitId()Ljava/lang/String;", 0),
        ILill1111LIIi.I1iIIilLII1ii(AdsUnitIdConfig::class.java, "bannerAdsUnitId",
            "getBannerAdsUnitId()Ljava/lang/String;", 0)
    )

    @JvmField
    val adsLayeringEnablePref: BooleanPreference

    @JvmField
    val interstitialAdsUnitIdPref: IlLL1ILilL_2

    @JvmField
    val rewardAdsUnitIdPref: IlLL1ILilL_2

    @JvmField
    val bannerAdsUnitIdPref: IlLL1ILilL_2

    init {
        // The lazy is read on the next line, so the store is fetched once during object init and
        // shared by all four preferences.
        val preferenceStore = lazy { PreferenceStore.getInstance() }
        adsLayeringEnablePref = BooleanPreference(preferenceStore.value, "ads_layering_enable", false, null, 24)
        interstitialAdsUnitIdPref = IlLL1ILilL_2(preferenceStore.value, "interstitial_ads_unit_id", null)
        rewardAdsUnitIdPref = IlLL1ILilL_2(preferenceStore.value, "reward_ads_unit_id", null)
        bannerAdsUnitIdPref = IlLL1ILilL_2(preferenceStore.value, "banner_ads_unit_id", null)
    }

    // Fallback unit ids used when no stored value applies
    @JvmField
    var cachedInterstitialAdsUnitId = ""

    @JvmField
    var cachedRewardAdsUnitId = ""

    @JvmField
    var cachedBannerAdsUnitId = ""

    @JvmField
    var adsCache = AdUnitIdHolder()

    @JvmField
    val sentinel = ColorConfig(1)

    // Stored unit ids apply only when ads layering is enabled; otherwise the fallbacks are restored
    fun restoreAdsUnitIds() {
        val properties = delegatedProperties
        // With layering on, a null or empty stored id leaves the current adsCache entry unchanged
        // rather than falling back.
        if (adsLayeringEnablePref.getValue(properties[0])) {
            val interstitialPref = interstitialAdsUnitIdPref
            val interstitial = interstitialPref.IlILI1li(properties[1])
            if (!interstitial.isNullOrEmpty()) {
                adsCache.setInterstitialAdsUnitId(interstitialPref.IlILI1li(properties[1])!!)
            }
            val rewardPref = rewardAdsUnitIdPref
            val reward = rewardPref.IlILI1li(properties[2])
            if (!reward.isNullOrEmpty()) {
                adsCache.setRewardAdsUnitId(rewardPref.IlILI1li(properties[2])!!)
            }
            val bannerPref = bannerAdsUnitIdPref
            val banner = bannerPref.IlILI1li(properties[3])
            if (!banner.isNullOrEmpty()) {
                adsCache.setBannerAdsUnitId(bannerPref.IlILI1li(properties[3])!!)
            }
            return
        }
        // With layering off, the fallbacks are written even if still empty.
        adsCache.setInterstitialAdsUnitId(cachedInterstitialAdsUnitId)
        adsCache.setRewardAdsUnitId(cachedRewardAdsUnitId)
        adsCache.setBannerAdsUnitId(cachedBannerAdsUnitId)
    }

    @JvmStatic
    fun setInterstitialAdsUnitId(value: String?) {
        val property = delegatedProperties[1]
        // The value is stored even when null or empty, and the layering flag is not consulted
        // here. Only adsCache falls back in that case.
        interstitialAdsUnitIdPref.iiIliILiIL(property, value)
        if (value.isNullOrEmpty()) {
            adsCache.setInterstitialAdsUnitId(cachedInterstitialAdsUnitId)
        } else {
            adsCache.setInterstitialAdsUnitId(value)
        }
    }

    @JvmStatic
    fun setRewardAdsUnitId(value: String?) {
        val property = delegatedProperties[2]
        rewardAdsUnitIdPref.iiIliILiIL(property, value)
        if (value.isNullOrEmpty()) {
            adsCache.setRewardAdsUnitId(cachedRewardAdsUnitId)
        } else {
            adsCache.setRewardAdsUnitId(value)
        }
    }

    @JvmStatic
    fun setBannerAdsUnitId(value: String?) {
        val property = delegatedProperties[3]
        bannerAdsUnitIdPref.iiIliILiIL(property, value)
        if (value.isNullOrEmpty()) {
            adsCache.setBannerAdsUnitId(cachedBannerAdsUnitId)
        } else {
            adsCache.setBannerAdsUnitId(value)
        }
    }

    suspend fun fetchAdvertisingId(): String? {
        try {
            // Without an ads manager no lookup is attempted.
            if (adsManager == null) {
                return null
            }
            InstallPrefs.ensureInitialized()
            val context: Application = i1iL1ILlll1lL_2.i1iL1ILlll1lL
            // getAdvertisingIdInfo blocks and must not run on the main thread, hence the
            // background dispatcher.
            return CoroutineBuilders.withContext(CoroutineDispatchers.background) {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            }
        } catch (e: Exception) {
            return null
        }
    }
}
