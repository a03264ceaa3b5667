package app.ui.update

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.actions.ActionLambda
import app.colordetail.StartupTaskLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The update dialog: shown when VersionUpdateChecker emits; showing it logs upgrade_dialog_show,
 * records the prompt time and stops further prompts (StartupTaskLambda 2). Upgrade starts the
 * store's update flow.
 */
@Composable
fun AdViewContainer() {
    val showDialog = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        VersionUpdateChecker.updateFlow.collect { if (it) showDialog.value = true }
    }
    if (showDialog.value) {
        LaunchedEffect(Unit, StartupTaskLambda(2, null, 2) as suspend CoroutineScope.() -> Unit)
    }
    // AppHost composes this before its screens: the raised zIndex draws the dialog over them
    Box(Modifier.zIndex(1f)) {
        ConfirmDialog(showDialog) {
            VersionUpdateChecker.trackDialogClose(true)
            ActionLambda(0).invoke()
        }
    }
}
