/*
 * Wraps content in an AnimatedVisibility that is always visible and has no enter or exit
 * transition, so composables that need that scope can run outside an animation.
 */
package transition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable

/** Gives content that needs one an AnimatedVisibilityScope, always visible. */
@Composable
fun WithAnimatedVisibilityScope(content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(visible = true, enter = EnterTransition.None, exit = ExitTransition.None, content = content)
}
