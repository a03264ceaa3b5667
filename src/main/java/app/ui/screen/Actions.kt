package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ZalriNor.DebugConfig
import app.debug.ui.LoginForm
import com.melnelia.framework.jni.ColorJNI

object Actions {
    /**
     * The debug login panel's body: the code form. Confirm turns debug on only when the code is the
     * native library's debug password; without the library there is none and every code is refused.
     * Either button closes the panel.
     */
    @Composable
    fun DialogContent(
        showDialog: MutableState<Boolean>,
        onConfirmClick: () -> Unit,
        onDebugLog: () -> Unit,
        dialogVisible: MutableState<Boolean>
    ) {
        LoginForm(
            onDebugClick = { onDebugLog(); showDialog.value = false },
            onLoginClick = { code ->
                if (code == runCatching { ColorJNI.debugPassword() }.getOrNull()) {
                    DebugConfig.anyDebugState.value = true
                    onConfirmClick()
                }
                showDialog.value = false
            }
        )
    }
}
