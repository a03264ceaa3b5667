/*
 * Shows a confirm panel that slides in from the bottom while the caller's showDialog flag is true.
 * It renders nothing while the flag is false. A local visible flag starts false and flips to true
 * in a launched effect, so the panel first composes hidden and then animates in. Dismissing the
 * panel clears the caller's flag, which removes the block; the next opening starts again from a
 * hidden panel.
 */
package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import app.ui.dimens.AppSpacing
import app.ui.theme.AppTheme

@Composable
fun showConfirmDialog(showDialog: MutableState<Boolean>, onConfirmClick: () -> Unit) {
    if (showDialog.value) {
        // The state is remembered inside the if block, so it is dropped when showDialog turns
        // false and starts at false again on each reopen.
        val visible = remember { mutableStateOf(false) }
        // The Unit key runs this once per entry into composition, giving AnimatedModalPanel a
        // false-to-true change to animate.
        LaunchedEffect(Unit) { visible.value = true }
        val modifier = Modifier.fillMaxWidth().background(
            AppTheme.AppColors.pinkSoft,
            RoundedCornerShape(
                topStart = AppSpacing.dialogCorner,
                topEnd = AppSpacing.dialogCorner
            )
        )
        // With swipe disabled, the panel can only be dismissed through the dismiss lambda or the
        // content's own actions.
        val swipeSettings = SwipeSettings(direction = DialogTransitionType.BOTTOM, enabled = false)
        val isVisible = visible.value
        // remember keeps one dismiss lambda across recompositions; it clears the caller's flag,
        // which takes this whole branch out of composition.
        AnimatedModalPanel(isVisible, remember { { showDialog.value = false } }, swipeSettings, modifier) {
            ConfirmDialogContent(onConfirmClick, visible)
        }
    }
}
