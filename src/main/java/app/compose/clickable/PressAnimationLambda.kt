/*
 * Collects the interaction source's stream with collectLatest, handing each interaction to a
 * PressScaleLambda built from the animatable and variant. A newer interaction cancels work still
 * running for the previous one.
 */
package app.compose.clickable

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PressAnimationLambda(
    private val interactionSource: MutableInteractionSource,
    private val pressAnimatable: Animatable<*, *>,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; collection suspends until the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.interactions.collectLatest(
            PressScaleLambda(
                pressAnimatable,
                null,
                variant
            )
        )
    }
}
