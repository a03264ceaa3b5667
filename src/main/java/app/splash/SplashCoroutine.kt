package app.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** The count badge's call for attention: it pulses twice, then the shimmer sweeps and [onFinished] runs. */
suspend fun SplashCoroutine(
    scale: Animatable<Float, AnimationVector1D>,
    shimmerVisible: MutableState<Boolean>,
    onFinished: (() -> Unit)?,
    frameIndex: MutableIntState
) {
    repeat(2) {
        frameIndex.intValue = it
        scale.animateTo(1.2f, tween(200))
        scale.animateTo(1f, tween(200))
    }
    shimmerVisible.value = true
    onFinished?.invoke()
}
