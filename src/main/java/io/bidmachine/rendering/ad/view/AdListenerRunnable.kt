/*
 * Runnable that forwards one lifecycle callback to the ad view's listener, picked by target at run
 * time; a null listener makes it a no-op.
 */
package io.bidmachine.rendering.ad.view

class AdListenerRunnable(
    @JvmField val adView: AdView2,
    @JvmField val target: Int
) : Runnable {

    override fun run() {
        // Values 0 to 4 map to their named callbacks, and TARGET_IMPRESSION or any unknown value
        // reaches onAdImpression.
        when (target) {
            TARGET_EXPIRED -> adView.adListener?.onAdExpired(adView)
            TARGET_LOAD -> adView.adListener?.onAdLoaded(adView)
            TARGET_SHOWN -> adView.adListener?.onAdShown(adView)
            TARGET_CLICKED -> adView.adListener?.onAdClicked(adView)
            TARGET_CLOSED -> adView.adListener?.onAdClosed(adView)
            else -> adView.adListener?.onAdImpression(adView)
        }

    }

    companion object {

        const val TARGET_EXPIRED: Int = 0
        const val TARGET_LOAD: Int = 1
        const val TARGET_SHOWN: Int = 2
        const val TARGET_CLICKED: Int = 3
        const val TARGET_CLOSED: Int = 4
        const val TARGET_IMPRESSION: Int = 5
    }
}
