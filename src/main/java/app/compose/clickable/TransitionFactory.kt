/*
 * Builds tween-based enter and exit transitions with no start delay by default: a horizontal
 * slide-in, a linear fade-out and a linear fade-in, with all times in milliseconds.
 */
package app.compose.clickable

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.FastOutSlowInEasing

object TransitionFactory {

    /**
     * The offset lambda returns the full width, so content slides in from one whole width to the
     * right over 300 ms; the default easing is cast because the parameter accepts only
     * CubicBezierEasing.
     */
    fun enterTransition(
        easing: CubicBezierEasing = FastOutSlowInEasing as CubicBezierEasing,
    ): EnterTransition =
        slideInHorizontally(
            animationSpec = TweenSpec(
                durationMillis = 300,
                delay = 0,
                easing = easing
            )
        ) { it }

    fun exitTransition(duration: Int = 500): ExitTransition =
        fadeOut(
            animationSpec = TweenSpec(
                durationMillis = duration,
                delay = 0,
                easing = LinearEasing
            )
        )

    /**
     * Only this transition takes a start delay; for example, delay 200 with duration 500 finishes
     * the fade at 700 ms.
     */
    fun enterTransitionDelayed(
        duration: Int = 500,
        delay: Int = 0,
    ): EnterTransition =
        fadeIn(
            animationSpec = TweenSpec(
                durationMillis = duration,
                delay = delay,
                easing = LinearEasing
            )
        )
}
