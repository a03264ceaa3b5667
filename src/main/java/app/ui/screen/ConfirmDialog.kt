/*
 * Shows a bottom-anchored modal panel with a single OK button while the caller's showDialog flag
 * is true. The panel starts hidden and is made visible after its first composition, so it animates
 * in. The OK button hides the panel and runs onConfirmClick, while showDialog is cleared only
 * through the panel's onDismiss.
 */
package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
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
import app.ui.dimens.scaledDp
import app.ui.theme.AppTheme
import compose.ui.ToggleContainer

@Composable
fun rememberShowConfirmDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    if (showDialog.value) {
        // Remembered inside the if block, so this state is forgotten whenever showDialog turns
        // false, and each reopening starts again from false.
        val visibleState = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { visibleState.value = true }
        AnimatedModalPanel(
            visible = visibleState.value,
            onDismiss = { showDialog.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.AppColors.pinkSoft,
                    shape = RoundedCornerShape(topStart = AppSpacing.dialogCorner, topEnd = AppSpacing.dialogCorner)
                ),
            properties = SwipeSettings(direction = DialogTransitionType.BOTTOM, enabled = false)
        ) {
            // Padding is applied before height, so 52 is the button's own height and the padding
            // adds 24 above and 24 below it, making a slot 100 scaled units tall.
            ToggleContainer(
                modifier = Modifier.padding(scaledDp(24)).fillMaxWidth().height(scaledDp(52f)),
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
