/*
 * Runs a two-stage animation when the visibility scope's transition is in the Visible state and
 * the controller is selected: the first animatable moves to startValue over 350 ms, then
 * onMidpoint runs, color and alpha are cleared, and the second animatable falls to 0 over 500 ms.
 * Because it suspends through both stages, the controller reset happens only after both animations
 * complete.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.IlLL11iiiIlLL
import androidx.compose.animation.core.i1iL1ILlll1lL
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import compose.ui.SelectionState
import app.ui.theme.AppColors

suspend fun AnimatedVisibilityEffect(
        scope: AnimatedVisibilityScope,
        controller: SelectionState,
        startAnimatable: Animatable<Float, AnimationVector1D>,
        startValue: Float,
        onMidpoint: () -> Unit,
        endAnimatable: Animatable<Float, AnimationVector1D>,
        visibleFlag: MutableState<Boolean>,
        colorState: MutableState<Color>,
        alphaState: MutableFloatState
) {
    // Requiring selected means that once this runs to completion and clears the flag, a repeat
    // call returns at once.
    if (scope.transition.currentState == EnterExitState.Visible && controller.selected.value) {
        visibleFlag.value = true
        // animateTo suspends until the target is reached, so onMidpoint runs only after the full
        // 350 ms stage.
        startAnimatable.animateTo(startValue, tween(350, easing = i1iL1ILlll1lL))
        onMidpoint()
        colorState.value = AppColors.transparent
        alphaState.value = 0f
        endAnimatable.animateTo(
            0f,
            animationSpec = tween(500, easing = IlLL11iiiIlLL)
        )
        // The navigator is cancelled and then cleared so that later checks find no job. Clearing
        // selected blocks the guard from running again, and pointerBlock, if set, is invoked last.
        controller.navigator?.cancel(null)
        controller.navigator = null
        controller.selected.value = false
        controller.pointerBlock?.invoke()
    }
}
