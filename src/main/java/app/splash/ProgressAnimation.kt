package app.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.IlLL11iiiIlLL
import androidx.compose.animation.core.i1lLLiILI
import androidx.compose.animation.core.tween

/**
 * Runs the progress animation step selected by [currentFrame]: steps 2 and 4 animate to 99f
 * over 800 ms and 12500 ms, step 1 animates to 1f, steps 0, 3 and 5 animate back to 0f
 * (step 0 with a 500 ms tween), and every other step snaps to 0f.
 */
internal suspend fun playProgressAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    currentFrame: Int
) {
    // Steps 3 and 5 use the default animation spec, unlike step 0. Any step not listed, including
    // negative values, snaps to 0f without animating.
    when (currentFrame) {
        0 -> animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 500,
                easing = IlLL11iiiIlLL
            )
        )
        1 -> animatable.animateTo(1f)
        2 -> animatable.animateTo(
            targetValue = 99f,
            animationSpec = tween(
                durationMillis = 800,
                easing = i1lLLiILI
            )
        )
        3 -> animatable.animateTo(0f)
        // Same target and easing as step 2, but a 12500 ms tween, so reaching 99f takes 12.5 s
        // instead of 0.8 s.
        4 -> animatable.animateTo(
            targetValue = 99f,
            animationSpec = tween(
                durationMillis = 12500,
                easing = i1lLLiILI
            )
        )
        5 -> animatable.animateTo(0f)
        else -> animatable.snapTo(0f)
    }
}
