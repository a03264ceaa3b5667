/*
 * Ad callback that watches for the "watermark" placement and ignores every other placement. On a
 * match it reports the removewatermark reward and utilization to analytics, then sends a
 * remove-watermark intent to the target view model.
 */
package app.ads.actions

import analytics.stats.PaintAnalytics
import ads.events.AdCallbacks
import app.base.DownloadState
import app.callback.ShareViewModel
import SyroRel.ColorDetailViewModel
import TelvoTec.RemoveWaterMark

/** Ad callback that removes the watermark when the "watermark" placement reports, on the paint or the detail screen. */
class WatermarkSelectionListener(
    private val target: ShareViewModel<*>,
    private val kind: Int
) : AdCallbacks() {
    override fun onAdLoaded(placement: String) {
        // kind must match the target's real type: kind 0 casts to ColorPaintViewModel, and any
        // other kind casts to ColorDetailViewModel, so a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                if (placement == "watermark") {
                    PaintAnalytics.reportPropertyReward("removewatermark")
                    PaintAnalytics.reportPropertyUtilization("removewatermark")
                    (target as ColorPaintViewModel).handleIntent(RemoveWaterMark.INSTANCE)
                }
            }

            else -> {
                if (placement == "watermark") {
                    PaintAnalytics.reportPropertyReward("removewatermark")
                    PaintAnalytics.reportPropertyUtilization("removewatermark")
                    (target as ColorDetailViewModel).handleIntent(DownloadState.RemoveWaterMark)
                }
            }
        }
    }
}
