/*
 * Animates a scale value from press interactions, shrinking it on press and returning it to 1 on
 * release or cancel.
 */
package app.compose.clickable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

suspend fun Animatable<Float, AnimationVector1D>.pressScale(
    interaction: Interaction,
    variant: Int,
) {
    // Variant 0 shrinks to 0.8 and any other value to 0.9; other interaction types start no
    // animation.
    when (interaction) {
        is PressInteraction.Press -> animateTo(if (variant == 0) 0.8f else 0.9f)
        is PressInteraction.Release, is PressInteraction.Cancel -> animateTo(1f)
    }
}
