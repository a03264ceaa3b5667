package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.debug.ui.LoginForm

object Actions {
    /** The debug login panel's body: the code form; either button hands on and closes the panel. */
    @Composable
    fun DialogContent(
        showDialog: MutableState<Boolean>,
        onConfirmClick: () -> Unit,
        onDebugLog: () -> Unit,
        dialogVisible: MutableState<Boolean>
    ) {
        LoginForm(
            onDebugClick = { onDebugLog(); showDialog.value = false },
            onLoginClick = { onConfirmClick(); showDialog.value = false }
        )
    }
}
