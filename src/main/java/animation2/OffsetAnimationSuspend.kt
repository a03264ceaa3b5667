/*
 * Chooses a set of concurrent animations from two save states and launches each one in its own
 * child coroutine of the receiver scope. Primary Saving wins over secondary Saving. When neither
 * state is Saving but either is SaveSucceed, nothing is launched. The launched jobs are not
 * awaited here, so the function returns as soon as they have started.
 */
package animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.splash.ColorDismissEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.save.SaveSucceed
import app.save.Saving

// Launches the animations that fit the current primary and secondary states
internal suspend fun CoroutineScope.offsetAnimationSuspend(
    primaryState: State<Any?>,
    secondaryState: State<Any?>,
    startOffset: MutableState<Offset>,
    endOffset: MutableState<Offset>,
    alphaAnimatable: Animatable<Float, *>,
    scaleAnimatable: Animatable<Float, *>,
    rotationAnimatable: Animatable<Float, *>,
    thirdOffset: MutableState<Offset>,
    offsetAnimatable: Animatable<Float, *>
) {
    if (primaryState.value == Saving) {
        // Only the x component of ILill1111LIIi's result is used as the alpha target.
        val diff = startOffset.value.ILill1111LIIi(endOffset.value)
        launch { alphaAnimatable.animateTo(diff.x) }
        launch { ColorDismissEffect.ProgressAnimation(scaleAnimatable) }
        launch { ColorDismissEffect.ProgressAnimation(rotationAnimatable) }
    } else {
        if (secondaryState.value == Saving) {
            // This mirrors the primary case, but thirdOffset replaces endOffset and
            // offsetAnimatable replaces scaleAnimatable.
            val diff = startOffset.value.ILill1111LIIi(thirdOffset.value)
            launch { alphaAnimatable.animateTo(diff.x) }
            launch { ColorDismissEffect.ProgressAnimation(offsetAnimatable) }
            launch { ColorDismissEffect.ProgressAnimation(rotationAnimatable) }
        } else {
            // In the idle case, all four animatables run ProgressAnimation.
            if (primaryState.value != SaveSucceed && secondaryState.value != SaveSucceed) {
                launch { ColorDismissEffect.ProgressAnimation(alphaAnimatable) }
                launch { ColorDismissEffect.ProgressAnimation(scaleAnimatable) }
                launch { ColorDismissEffect.ProgressAnimation(offsetAnimatable) }
                launch { ColorDismissEffect.ProgressAnimation(rotationAnimatable) }
            }
        }
    }
}
