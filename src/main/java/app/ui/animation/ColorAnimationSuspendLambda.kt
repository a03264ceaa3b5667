package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

/**
 * Suspends for about durationMillis either way. onFinished checks visibleState after the wait, so
 * its value at the end decides.
 */
suspend fun animateSwipeColor(
    settings: SwipeSettings,
    visibleState: MutableState<Boolean>,
    animatable: Animatable<Color, AnimationVector4D>,
    onFinished: () -> Unit
) {
    if (settings.enabled) {
        // Animate color between the dimmed scrim color and transparent
        val targetColor =
            if (visibleState.value) Color.Black.copy(alpha = settings.overscrollFactor) else Color.Transparent
        animatable.animateTo(
            targetValue = targetColor,
            animationSpec = tween(durationMillis = settings.durationMillis)
        )
    } else {
        // If animation disabled, simply wait for duration
        delay(settings.durationMillis.toLong())
    }

    // Notify only once the content is hidden
    if (!visibleState.value) {
        onFinished()
    }
}
