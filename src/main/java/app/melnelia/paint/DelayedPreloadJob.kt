package app.melnelia.paint

import adsize.AdSizeConfig
import androidx.compose.material3.YearMonthIntermediate
import app.callbacks2.DispatchingLambda
import app.colorcache.ColorCacheStore
import app.colordata.PaintItem
import app.colorgame.stats.ColorGameStats
import app.device.WatermarkPosition
import app.premium.UiStateReducer
import app.tasks3.WatermarkComposer
import kotlinx.coroutines.delay
import launcher.CoroutineLauncher

/**
 * Delayed jobs that pass the colored image of [paint] on for watermarking.
 */
class DelayedPreloadJob(
    private val sink: ColorPaintViewModel,
    private val paint: PaintItem,
) {
    /**
     * Sets a pending action on [sink], waits 500 ms, then hands the colored image,
     * its packed size and the watermark flag to [AdSizeConfig].
     */
    suspend fun preloadWithPending() {
        // The pending action is set before the delay, so it is already in place for the whole 500
        // ms wait.
        sink.setPendingAction(UiStateReducer(19))
        delay(500L)
        // For example, a packed value of (1080 shl 32) or 1920 yields width 1080 and height 1920.
        // A low half above Int.MAX_VALUE would turn negative through toInt().
        val packedSize = ColorGameStats.getPicSize(paint)
        val premium = ColorGameStats.shouldShowWaterMark(paint)
        val coloredPath = ColorCacheStore.coloredPath(paint.paintId)
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        AdSizeConfig.doEnqueueAdSize(
            YearMonthIntermediate(
                DispatchingLambda(11, sink, paint),
                coloredPath,
                premium,
                (packedSize shr 32).toInt(),
                (packedSize and 0xFFFFFFFFL).toInt(),
                WatermarkPosition.BOTTOM_LEFT,
            ),
        )
    }

    /**
     * Waits 500 ms, then launches a [WatermarkComposer] job for the colored image of [paint].
     */
    suspend fun preload() {
        // Unlike preloadWithPending, this sets no pending action on sink before waiting.
        delay(500L)
        val packedSize = ColorGameStats.getPicSize(paint)
        val premium = ColorGameStats.shouldShowWaterMark(paint)
        // The image path is looked up by paintId only, after the delay.
        val coloredPath = ColorCacheStore.coloredPath(paint.paintId)
        CoroutineLauncher.launch(
            null,
            WatermarkComposer(
                coloredPath,
                PaintViewModelAction(this.sink, 0),
                premium,
                (packedSize shr 32).toInt(),
                (packedSize and 0xFFFFFFFFL).toInt(),
                WatermarkPosition.BOTTOM_LEFT,
                null,
            ),
            3,
        )
    }
}
