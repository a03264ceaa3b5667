/*
 * Delivers a failure to the ad view's listener when run. TARGET_PRESENT reports a show failure,
 * and any other target, TARGET_LOAD included, reports a load failure; a null listener makes it a
 * no-op.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.model.AdError2

class AdFailureNotifier(
    @JvmField val adView: AdView2,
    @JvmField val error: AdError2,
    @JvmField val target: Int
) : Runnable {

    override fun run() {
        when (target) {
            TARGET_PRESENT -> adView.adListener?.onAdFailedToShow(adView, error)
            else -> adView.adListener?.onAdFailedToLoad(adView, error)
        }
    }

    companion object {

        const val TARGET_PRESENT: Int = 0
        const val TARGET_LOAD: Int = 1
    }
}
