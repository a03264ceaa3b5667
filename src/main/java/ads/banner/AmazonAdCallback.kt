/*
 * Handles the Amazon bid result: unless the holder already reports loaded, it attaches the
 * response or error to the held ad view as a local extra and then loads that view.
 */
package ads.banner

import garraRix.MaxAdViewHolder
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

class AmazonAdCallback : DTBAdCallback {
    /**
     * Must be assigned before either callback fires, or reading it throws.
     */
    lateinit var config: MaxAdViewHolder
    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        when (config.loaded) {
            true -> return
            false -> config.adView.apply {
                this?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                this?.loadAd()
            }
        }
    }

    override fun onFailure(adError: AdError) {
        when (config.loaded) {
            true -> return
            false -> config.adView.apply {
                this?.setLocalExtraParameter("amazon_ad_error", adError)
                this?.loadAd()
            }
        }
    }
}
