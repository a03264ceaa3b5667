/*
 * Two composables for a debug gate. LoginForm keeps the typed text in local state and hands it to
 * onLoginClick only when Confirm is pressed. ConfirmDialog shows a ModalPanel in two stages: the
 * caller's showDialog flag decides whether anything composes, then a local dialogVisible flag is
 * set after the first composition. Dismissing writes showDialog back to false, which removes the
 * panel.
 */
package app.debug.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.animation.DialogTransitionType
import app.ui.animation.ModalPanel
import app.ui.animation.SwipeSettings
import app.ui.screen.Actions.DialogContent
import app.ui.theme.AppTheme.AppColors

@Composable
fun LoginForm(onDebugClick: () -> Unit, onLoginClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .background(AppColors.colorWhite, RoundedCornerShape(8.dp))
            .padding(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The text starts empty, so Confirm with no input passes "". It resets whenever LoginForm
        // leaves composition.
        var email by remember { mutableStateOf("") }
        // KeyboardType.Number only asks for a number pad; onValueChange stores any text it gets,
        // so pasted non-digits are kept.
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.semantics { testTag = "debug_password_dialog_input_text" },
            label = {},
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row {
            // Cancel only calls onDebugClick and leaves the typed text untouched.
            Button(onClick = onDebugClick, modifier = Modifier.semantics { testTag = "debug_password_dialog_btn_cancel" }) { Text("Cancel") }
            Spacer(modifier = Modifier.width(12.dp))
            // The lambda reads email when clicked, so the latest typed value is sent.
            Button(onClick = { onLoginClick(email) }, modifier = Modifier.semantics { testTag = "debug_password_dialog_btn_confirm" }) { Text("Confirm") }
        }
    }
}

@Composable
fun ConfirmDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit,
    onDebugLog: () -> Unit
) {
    if (showDialog.value) {
        // Because this is remembered inside the if, closing the dialog forgets it. Each reopening
        // starts at false and the LaunchedEffect runs again.
        val dialogVisible = remember { mutableStateOf(false) }
        // The panel composes its content only once visible, so it is shown from here.
        LaunchedEffect(Unit) { dialogVisible.value = true }
        ModalPanel(
            visible = dialogVisible.value,
            onDismiss = { showDialog.value = false },
            properties = SwipeSettings(direction = DialogTransitionType.SCALE, enabled = false),
            modifier = Modifier
        ) {
            // Both flags go to the content, so it can change whether the dialog shows and whether
            // it is visible.
            DialogContent(showDialog, onConfirmClick, onDebugLog, dialogVisible)
        }
    }
}
