/*
 * Handles a click on a picture item. Every call first sends ContentClick to the SplashViewModel,
 * then caseId picks the path. Ids 0 and 1 cast the argument to DailyData, record the press and the
 * gallery report, and log a first-day event while CategoryState.firstDayFlag is set. They then
 * report the click and either show the finished dialog or open the colour detail screen. Id 2 and
 * any other id cast the argument to MyGalleryData, record and report the press, then show the
 * finished or the continue dialog.
 */
package app.daily

import analytics.stats.CategoryState
import analytics.stats.PaintAnalytics
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.colorgame.stats.ColorGameStats
import app.paint.callback.ShowContinueDialogAction
import app.paint.callback.ShowFinishedDialogAction
import app.splash.ContentClick
import app.splash2.SplashViewModel
import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.data.model.MyGalleryData
import com.melnelia.shared.main.MainNavigator

/**
 * 每日图片与作品条目的点击处理，按 caseId 区分。
 */
class DetailClickHandler(
    private val eventSink: SplashViewModel,
    private val caseId: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // ContentClick is sent before the cast, so it still goes out if the cast below throws on
        // an argument of the wrong type.
        eventSink.handleIntent(ContentClick)
        when (caseId) {
            0 -> {
                val data = p1 as DailyData
                    ColorGameStats.recordPicPress(data)
                    CategoryState.reportPictureGallery(data)
                    if (CategoryState.firstDayFlag) {
                        // This event is logged only while firstDayFlag is true.
                        Analytics.logAction(
                            "day1_click_daily_1pic",
                            4,
                            EventBehavior.AppLifecycle,
                        )
                    }
                    PaintAnalytics.reportPictureLifeClick(data)
                    // Completed pictures get the finished dialog instead of navigating to the
                    // detail screen.
                    if (data.getColorAttribute().finished) {
                        eventSink.handleIntent(ShowFinishedDialogAction(data))
                    } else {
                        MainNavigator.openColorDetail(data)
                    }
                }
            // Case 1 runs the same steps as case 0.
            1 -> {
                val data = p1 as DailyData
                ColorGameStats.recordPicPress(data)
                CategoryState.reportPictureGallery(data)
                if (CategoryState.firstDayFlag) {
                    Analytics.logAction(
                        "day1_click_daily_1pic",
                        4,
                        EventBehavior.AppLifecycle,
                    )
                }
                PaintAnalytics.reportPictureLifeClick(data)
                if (data.getColorAttribute().finished) {
                    eventSink.handleIntent(ShowFinishedDialogAction(data))
                } else {
                    MainNavigator.openColorDetail(data)
                }
            }
            2 -> {
                val data = p1 as MyGalleryData
                ColorGameStats.recordPicPress(data)
                CategoryState.reportPictureGallery(data)
                // Case 2 shows the finished dialog without checking completion.
                eventSink.handleIntent(ShowFinishedDialogAction(data))
            }
            else -> {
                val data = p1 as MyGalleryData
                ColorGameStats.recordPicPress(data)
                CategoryState.reportPictureGallery(data)
                // Any caseId other than 0, 1 or 2 shows the continue dialog.
                eventSink.handleIntent(ShowContinueDialogAction(data))
            }
        }
    }
}
