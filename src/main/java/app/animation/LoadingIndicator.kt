/*
 * Draws a timed indicator whose dots are computed once in the background and then revealed by a
 * linear 0-to-1 animation. The coroutine computes dot positions from the brightness color, the
 * packed indicator center and the touch point converted to pixels. It then sets the flag that
 * starts both the animation and the canvas drawing. The end callback runs from the animation's
 * finish listener, or from disposal if the composable leaves before finishing, but not from both.
 */
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.dimens.AppDimens2
import app.resources.strings.AppResources.DrawableResources
import app.resources.strings.AppResources.Singletons
import app.util.interop.CommonUtils
import graphics.packFloatsToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.imageResource

@Composable
internal fun IndicatorContent(
    indicatorCenterXDp: Float,
    indicatorCenterYDp: Float,
    indicatorDurationMs: Int,
    brightnessColor: Long,
    onAnimationEnd: (() -> Unit)? = null
) {
    with(Singletons.DEFAULT_INSTANCE) {
        val basePaintBitmap: ImageBitmap = imageResource(DrawableResources.primaryDrawable10.value)

        val density = LocalDensity.current

        // Indicator size in pixels
        val indicatorSizePx = CommonUtils.dpToPx(
            dp = AppDimens2.Dimens.indicatorSize(80),
            density = density
        ).toInt()

        // Dividing by 2f keeps the half pixel, so a 161px indicator has its center at 80.5f on
        // both axes.
        val indicatorCenterX = indicatorSizePx / 2f
        val indicatorCenterY = indicatorSizePx / 2f
        // The center x goes into the high 32 bits and y into the low 32 bits, so one Long carries
        // both coordinates.
        val colorPaintKey = packFloatsToLong(floatArrayOf(indicatorCenterX, indicatorCenterY))
        // The dp to pixel result is truncated, so at density 2 a value of 12.5dp becomes 25px.
        val indicatorTouchXPx = with(density) { indicatorCenterXDp.dp.toPx().toInt() }
        val indicatorTouchYPx = with(density) { indicatorCenterYDp.dp.toPx().toInt() }
        val indicatorBrightnessPositions = remember { mutableStateOf(emptyList<DotPosition>()) }
        // Set only by the finish listener, and read on disposal so the end callback is not called
        // a second time.
        val isPositionFilled = remember { mutableStateOf(false) }
        val isAnimate = remember { mutableStateOf(false) }

        // Animate from 0f -> 1f over indicatorDurationMs
        val targetValue = if (isAnimate.value) 1f else 0f
        val animationSpec: FiniteAnimationSpec<Float> =
            tween(durationMillis = indicatorDurationMs, easing = LinearEasing)
        // The target stays 0f until the flag flips, so nothing animates and the listener cannot
        // fire before the dots exist.
        val animatedValue = animateFloatAsState(
            targetValue = targetValue,
            animationSpec = animationSpec,
            finishedListener = {
                isPositionFilled.value = true
                onAnimationEnd?.invoke()
            }
        )

        // Launch the dot-calculation only once
        LaunchedEffect(Unit) {
            withContext(Dispatchers.Default) {
                indicatorBrightnessPositions.value = calculateOptimalDotPositions(
                    brightnessColor = brightnessColor,
                    center = colorPaintKey,
                    touchX = indicatorTouchXPx,
                    touchY = indicatorTouchYPx
                )

                // The positions are assigned before this flag is set, so the first frame drawn
                // already has them.
                withContext(Dispatchers.Main) {
                    isAnimate.value = true
                }
            }
        }

        // If the animation has not finished, onAnimationEnd is called on disposal instead.
        DisposableEffect(Unit) {
            onDispose {
                if (!isPositionFilled.value) {
                    onAnimationEnd?.invoke()
                }
            }
        }

        // Only draw the indicator once the animation has started
        if (isAnimate.value) {
            // The canvas fills the available space, while the indicator's own size comes from the
            // computed pixel size passed below.
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                drawIndicator(
                    indicatorBrightnessPositions = indicatorBrightnessPositions,
                    indicatorSizePx = indicatorSizePx,
                    basePaintBitmap = basePaintBitmap,
                    animatedValue = animatedValue.value
                )
            }
        }
    }
}
