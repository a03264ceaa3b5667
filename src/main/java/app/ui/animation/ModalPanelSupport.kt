package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.delay

/** Shows or hides the panel as the caller asks; a panel being shown counts as animating. */
internal fun syncVisibility(
    visible: Boolean,
    shouldDisplay: MutableState<Boolean>,
    isAnimating: MutableState<Boolean>,
) {
    if (visible) isAnimating.value = true
    shouldDisplay.value = visible
}

/**
 * Fades the scrim in while the panel shows and out when it hides (snapping when the settings
 * disable the animation), then reports the dismissal. A panel that was never shown reports none.
 */
internal suspend fun animateBackdrop(
    properties: SwipeSettings,
    backdrop: Animatable<Color, AnimationVector4D>,
    shouldDisplay: MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    val scrim = Color.Black.copy(alpha = properties.overscrollFactor)
    if (shouldDisplay.value) {
        if (properties.enabled) {
            backdrop.animateTo(scrim, tween(properties.durationMillis))
        } else {
            backdrop.snapTo(scrim)
        }
    } else {
        if (backdrop.value == Color.Transparent) return
        if (properties.enabled) {
            backdrop.animateTo(Color.Transparent, tween(properties.durationMillis))
        } else {
            delay(properties.durationMillis.toLong())
            backdrop.snapTo(Color.Transparent)
        }
        onDismiss()
    }
}

/** A tap on the scrim closes the panel unless the settings keep it (mirrored). */
internal suspend fun PointerInputScope.detectTap(mirrored: Boolean, onClose: () -> Unit) {
    detectTapGestures { if (!mirrored) onClose() }
}

@Composable
internal fun ContentSlot(content: @Composable () -> Unit) {
    content()
}
