/*
 * Reacts to a finished result for the current paint by sending a UI event to the view model and
 * hiding its loader. A positive outcome also logs a day-one analytics event when that flag is set,
 * and then launches the load job. On the DeepLinkRouter path, a positive outcome also reports a
 * picture download.
 */
package app.melnelia.paint

import app.analysis.Analytics
import app.analysis.EventBehavior
import app.tasks3.DeepLinkRouter

/**
 * caseIndex picks the payload type: 0 expects a Boolean, any other value expects a DeepLinkRouter. Any
 * other payload type throws ClassCastException.
 */
class ShareResultHandler(
    private val viewModel: ColorPaintViewModel,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val loaded = p1 as Boolean
                if (loaded) {
                    viewModel.sendUiEvent(app.save.ShareEvent)
                    // The loader is cleared on both outcomes of each branch here.
                    viewModel.updateState { copy(showLoader = false) }
                    // The flag is read when each result arrives, so the day-one event is logged
                    // for every positive result while the flag stays set.
                    if (analytics.stats.CategoryState.firstDayFlag) {
                        Analytics.logEvent("day1_share_1pic", 4, EventBehavior.AppLifecycle)
                    }
                    viewModel.launchLoadJob()
                } else {
                    viewModel.sendUiEvent(app.save.AdEventSource)
                    viewModel.updateState { copy(showLoader = false) }
                }
            }
            else -> {
                val result = p1 as DeepLinkRouter
                // Only Success counts as positive, and every other DeepLinkRouter value takes the
                // failure path.
                if (result == DeepLinkRouter.Success) {
                    viewModel.sendUiEvent(app.save.ByteReadChannel)
                    viewModel.updateState { copy(showLoader = false) }
                    analytics.stats.PaintAnalytics.reportPictureDownload(viewModel.paint, false, "video")
                    if (analytics.stats.CategoryState.firstDayFlag) {
                        Analytics.logEvent("day1_share_1pic", 4, EventBehavior.AppLifecycle)
                    }
                    viewModel.launchLoadJob()
                } else {
                    viewModel.sendUiEvent(app.save.SplashViewModel)
                    viewModel.updateState { copy(showLoader = false) }
                }
            }
        }
    }
}
