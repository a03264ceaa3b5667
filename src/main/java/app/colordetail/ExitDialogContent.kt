package app.colordetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.AppSpacing
import app.ui.dimens.scaledDp
import app.ui.theme.AppTheme
import compose.ui.ContentButton
import compose.ui.ToggleContainer

/** Body of the exit-colouring confirm: Exit hides the panel and leaves; Keep colouring only hides it. */
@Composable
fun ExitDialogContent(onExitClick: () -> Unit, dialogVisible: MutableState<Boolean>) {
    Column(
        modifier = Modifier
            .background(AppTheme.AppColors.pinkSoft, RoundedCornerShape(AppSpacing.dialogCorner))
            .padding(scaledDp(24)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Leave colouring? Your progress is saved.", style = AppTheme.titleMedium)
        ToggleContainer(
            onClick = {
                dialogVisible.value = false
                onExitClick()
            },
            modifier = Modifier.padding(top = scaledDp(24)).size(width = scaledDp(260f), height = scaledDp(52f))
        ) {
            Text(text = "Exit")
        }
        ContentButton(
            onClick = { dialogVisible.value = false },
            modifier = Modifier.padding(top = scaledDp(10)).size(width = scaledDp(260f), height = scaledDp(52f))
        ) {
            Text(text = "Keep colouring")
        }
    }
}
