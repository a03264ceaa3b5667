/*
 * Yields a Float ratio that follows the animatable only while state is Saving.
 */
package animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import app.save.Saving

internal class AlphaRatioProvider(
    private val state: State<Any?>,
    private val animatable: Animatable<Float, *>
) : () -> Float {
    /**
     * For example, an iilLiILi() value of 50 gives 0.5, and any other state gives 1.
     */
    override fun invoke(): Float =
        if (state.value == Saving) animatable.iilLiILi() / 100f else 1f
}
