package app.ads.loader

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import garraRix.MaxFullscreenHolder

/**
 * Answer of the APS bid sent before the first MAX load of a full-screen ad ([kind] 19 interstitial,
 * 20 rewarded). Either answer goes to MAX with the ad, as the bid or as the error, unless the
 * holder was dropped in the meantime.
 */
class AdLoadCallback(val holder: MaxFullscreenHolder, val kind: Int) : DTBAdCallback {
    override fun onSuccess(response: DTBAdResponse) = load("amazon_ad_response", response)

    override fun onFailure(error: AdError) = load("amazon_ad_error", error)

    private fun load(key: String, value: Any) {
        if (holder.isDestroyed) return
        when (val ad = holder.adImpl) {
            is MaxInterstitialAd -> ad.apply { setLocalExtraParameter(key, value) }.loadAd()
            is MaxRewardedAd -> ad.apply { setLocalExtraParameter(key, value) }.loadAd()
        }
    }
}
