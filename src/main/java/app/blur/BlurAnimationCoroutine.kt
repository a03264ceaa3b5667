/*
 * Runs a timed transform animation on a BlurLayout and pushes every frame to the shadow
 * controller, then applies a separate final transform. Each loop pass reads the frame clock and
 * turns the elapsed time into a clamped progress ratio. It sets the layout transform, copies it
 * into the active draw state's blur data, invalidates the blur and calls onFinished. After the
 * loop the same four steps run with the final values, a layout update may be launched, and the
 * drag mode is cleared.
 */
package app.blur

import app.config.InstallPrefs
import app.svg.BlurLayout
import app.time.TimeSource
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.min

internal suspend fun blurAnimationCoroutine(
    shadowView: BlurredShadowController,
    startX: Float,
    startY: Float,
    durationMillis: Long,
    blurData: BlurLayout,
    position: Float,
    offset: Float,
    finalX: Float,
    finalY: Float,
    opacity: Float,
    scale: Float,
    rotation: Float
) {
    val containerWidth = shadowView.containerWidth
    val containerHeight = shadowView.containerHeight
    // The limit is a quarter of the container size: with a width of 800 it is 200, so a startX of
    // 250 clears needsRefresh.
    if (abs(startX) > (containerWidth * 0.5f) / 2.0f || abs(startY) > (containerHeight * 0.5f) / 2.0f) {
        shadowView.needsRefresh = false
    }
    val startTime = TimeSource.FrameClock.now().toMillis()
    var elapsedTime = 0L
    // A durationMillis of zero or less skips the loop, so only the final transform below is
    // applied.
    while (elapsedTime < durationMillis) {
        elapsedTime = abs(TimeSource.FrameClock.now().toMillis() - startTime)
        // With durationMillis 300 and 450 ms elapsed, the ratio is clamped to 1.0 rather than 1.5.
        val progressRatio = min(1.0f, elapsedTime.toFloat() / durationMillis)
        // Each value is a linear ramp from its base: with offset 10, position 2 and a ratio of
        // 0.5, interpolatedX is 7.
        val interpolatedX = (offset * progressRatio) + position
        val interpolatedY = (startX * progressRatio) + finalX
        val interpolatedRotation = (startY * progressRatio) + finalY
        blurData.setTransform(interpolatedX, interpolatedY, interpolatedRotation)
        shadowView.drawState.activeBlurData?.updateFrom(blurData)
        shadowView.blur.invalidate()
        shadowView.onFinished()
        // The stored setting chooses between a 16 ms and a 12 ms frame step.
        delay(if (InstallPrefs.cacheStore.reducedFrameRate) 16L else 12L)
    }
    // The final transform uses opacity, scale and rotation, not the end values of the ramps above.
    blurData.setTransform(opacity, scale, rotation)
    shadowView.drawState.activeBlurData?.updateFrom(blurData)
    shadowView.blur.invalidate()
    shadowView.onFinished()
    if (shadowView.shouldRefreshBlur(true)) {
        shadowView.renderer?.launch(LayoutUpdateLambda(shadowView, null, 4))
    }
    shadowView.dragState.mode = 0
}
