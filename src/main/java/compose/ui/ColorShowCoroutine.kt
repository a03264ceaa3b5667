/*
 * Runs one of nine suspend behaviours chosen by caseIndex, casting capturedValue to the type that
 * branch needs. Branches load an animation resource, feed the repository's flow into a collector
 * around the captured model, wait and then notify a banner host or save model, log an analytics
 * event, or wait for a captured Job.
 */
package compose.ui

import analytics.AnalyticsTracker
import banner.BannerHost
import collectors.ModelCollector
import color.ColorItem
import events.BannerDismissed
import gallery.GalleryCollector
import gallery.GalleryModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import library.CollectionModel
import library.LibraryModel
import library.ProgressModel
import lottie.DotLottieSpec
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import repository.ColorRepository
import save.SaveModel
import saving.SaveFinished
import services.AppServices

// 多个挂起 lambda 合并在同一个类中，由 caseIndex 决定执行哪一段逻辑
@OptIn(InternalResourceApi::class)
class ColorShowCoroutine(
    val capturedValue: Any?,
    val caseIndex: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // A capturedValue of the wrong type for its branch throws ClassCastException at the cast,
        // and every index above 7 goes to the Job branch.
        return when (caseIndex) {
            0 -> {
                // Returns a DotLottieSpec over the file's raw bytes rather than Unit.
                readResourceBytes("composeResources/com.melnelia.shared.resources/files/lottie/encourage.lottie").let { data ->
                    DotLottieSpec(data)
                }
            }
            1 -> {
                // The second argument selects the collector's own branch: 1 here, and 3, 4 and 5
                // below; these branches return only when the flow completes.
                ColorRepository.loadAllFlow()
                    .collect(GalleryCollector(capturedValue as GalleryModel, 1))
            }
            2 -> {
                // delay is cancellable, so cancelling during the wait skips the dismissal; the
                // save branch behaves the same.
                delay(2000L)
                (capturedValue as BannerHost).handle(BannerDismissed)
                Unit
            }
            3 -> {
                val effect = capturedValue as ColorItem
                val paintId = effect.paintId
                AppServices.paintTracker.startPerformanceTrace(paintId)
                // 上报 color_show 事件
                val params = mutableMapOf<String, Any?>().apply {
                    put("id", effect.paintId)
                    put("reason", effect.source.reason.value)
                    put("location", effect.source.location)
                    put("all_category_type", effect.colorBean.categoryNames)
                    put("sorting_type", effect.source.sortingType)
                    // An unlockType of 0 gives normal; any other value, e.g. 1, gives ad_reward.
                    put(
                        "specific_type",
                        if (effect.colorBean.unlockType == 0) "normal" else "ad_reward"
                    )
                }
                AnalyticsTracker.logEvent("color_show", params)
                Unit
            }
            4 -> {
                ColorRepository.loadAllFlow()
                    .collect(ModelCollector(capturedValue as LibraryModel, 3))
            }
            5 -> {
                ColorRepository.loadAllFlow()
                    .collect(ModelCollector(capturedValue as CollectionModel, 4))
            }
            6 -> {
                ColorRepository.loadAllFlow()
                    .collect(ModelCollector(capturedValue as ProgressModel, 5))
            }
            7 -> {
                delay(1000L)
                (capturedValue as SaveModel).finishSaving(SaveFinished)
                Unit
            }
            else -> {
                (capturedValue as Job).join()
                // Reached only after the captured Job completes.
                Unit
            }
        }
    }
}
