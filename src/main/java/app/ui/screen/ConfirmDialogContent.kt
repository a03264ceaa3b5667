/*
 * Lays out the delete confirmation body as a centred column: a title, a primary Delete button and
 * a secondary Cancel button, both 304 by 52 scaled dp. Both buttons write false into the caller's
 * visibility state, and only Delete then calls the confirm callback.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.scaledDp
import app.ui.theme.AppTheme
import compose.ui.ContentButton
import compose.ui.ToggleContainer

/** Body of the delete confirm sheet: the question, Delete (hands on, then hides) and Cancel (hides). */
@Composable
fun ConfirmDialogContent(onConfirmClick: () -> Unit, visible: MutableState<Boolean>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Delete this artwork?",
            modifier = Modifier.padding(top = scaledDp(24)),
            style = AppTheme.titleMedium
        )
        // Delete hides the sheet before it confirms, so the sheet starts closing even if the
        // callback navigates away or throws.
        ToggleContainer(
            onClick = {
                visible.value = false
                onConfirmClick()
            },
            modifier = Modifier.padding(top = scaledDp(24)).size(width = scaledDp(304f), height = scaledDp(52f))
        ) {
            Text(text = "Delete")
        }
        // Cancel only hides the sheet and never calls onConfirmClick.
        ContentButton(
            onClick = { visible.value = false },
            modifier = Modifier.padding(top = scaledDp(10)).size(width = scaledDp(304f), height = scaledDp(52f))
        ) {
            Text(text = "Cancel")
        }
        // Leaves a bottom margin under Cancel that matches the 24 scaled dp above the title.
        Spacer(modifier = Modifier.height(scaledDp(24)))
    }
}
