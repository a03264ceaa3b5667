/*
 * Writes one animatable's iilLiILi() value to a graphics layer property, choosing it from the save
 * states of two sources. If the primary is Saving or SaveSucceed, it takes precedence and
 * scaleAnimatable is written. Otherwise, alphaAnimatable is written if the secondary is Saving or
 * SaveSucceed. When neither state matches, the layer is left untouched.
 */
package animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.save.SaveSucceed
import app.save.Saving

// Mode 0 and any other mode write the two animatables to swapped layer properties
internal class GraphicsLayerUpdate(
    private val primaryState: State<Any?>,
    private val scaleAnimatable: Animatable<Float, *>,
    private val secondaryState: State<Any?>,
    private val alphaAnimatable: Animatable<Float, *>,
    private val mode: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Only mode 0 takes this branch, and every nonzero mode goes to the else branch.
        if (mode == 0) {
            if (primaryState.value != Saving) {
                if (primaryState.value != SaveSucceed) {
                    // This is reached only when the primary is idle, so the secondary state alone
                    // decides whether alpha is written.
                    if (secondaryState.value == Saving || secondaryState.value == SaveSucceed) {
                        scope.IiIIL11IIlL1l(alphaAnimatable.iilLiILi())
                    }
                } else {
                    with(scope) { IIILLlIi1IilI(scaleAnimatable.iilLiILi()) }
                }
            } else {
                with(scope) { IIILLlIi1IilI(scaleAnimatable.iilLiILi()) }
            }
        } else {
            // This branch has the same decision tree as mode 0, with IIILLlIi1IilI and
            // IiIIL11IIlL1l exchanged.
            if (primaryState.value != Saving) {
                if (primaryState.value != SaveSucceed) {
                    if (secondaryState.value == Saving || secondaryState.value == SaveSucceed) {
                        scope.IIILLlIi1IilI(alphaAnimatable.iilLiILi())
                    }
                } else {
                    with(scope) { IiIIL11IIlL1l(scaleAnimatable.iilLiILi()) }
                }
            } else {
                with(scope) { IiIIL11IIlL1l(scaleAnimatable.iilLiILi()) }
            }
        }
    }
}
