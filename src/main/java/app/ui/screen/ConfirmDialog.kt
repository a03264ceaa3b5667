package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import app.ui.components.ActionChip
import app.ui.dimens.AppSpacing
import app.ui.theme.AppColors

@Composable
fun rememberShowConfirmDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    // As in the watch dialog, visibleState is recreated as false each time showDialog turns true
    // again.
    if (showDialog.value) {
        val visibleState = remember { mutableStateOf(false) }
        AnimatedModalPanel(
            visibleState = visibleState.value,
            onDismiss = { showDialog.value = false },
            panelModifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppColors.pinkSoft,
                    shape = RoundedCornerShape(topStart = AppSpacing.dialogCorner, topEnd = AppSpacing.dialogCorner)
                ),
            swipeSettings = SwipeSettings(transitionType = DialogTransitionType.BOTTOM, swipeEnabled = false)
        ) {
            // Unlike the watch dialog's buttons, this clears only visibleState. showDialog stays
            // true until onDismiss runs, and onConfirmClick is invoked straight after.
            ActionChip(
                onClick = {
                    visibleState.value = false
                    onConfirmClick.invoke()
                }
            ) {
                Text(text = "OK")
            }
        }
    }
}
