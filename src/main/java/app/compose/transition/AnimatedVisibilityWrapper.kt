/*
 * Shows content under a visibility flag, either through Compose's AnimatedVisibility with the
 * given enter and exit transitions or in a plain Box that appears and disappears at once,
 * depending on SharedTransitionFlags.isEnabled().
 */
package app.compose.transition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun animatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable () -> Unit
) {
    if (SharedTransitionFlags.isEnabled()) {
        // Skip the AnimatedVisibility: show the content only while visible
        if (visible) {
            // Here the modifier applies only while visible, and enter and exit go unused.
            Box(modifier = modifier) {
                content()
            }
        }
    } else {
        // Normal animated behavior
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = enter,
            exit = exit,
        ) {
            content()
        }
    }
}
