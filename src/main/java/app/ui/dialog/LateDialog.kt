/*
 * Composes a bottom modal panel only while the caller's showDialog flag is true. It passes panel
 * state into an AnimationTicker and a ScreenContentLambda. The show state is handed to both of
 * them, and revealContent is read here and also handed to the content.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings

/**
 * Shows a bottom modal panel while [showDialog] is true, with a late
 * option and a confirm option.
 */
@Composable
fun showLateDialog(
    showDialog: MutableState<Boolean>,
    onLateClick: () -> Unit,
    onConfirmClick: (Int) -> Unit
) {
    // Nothing is composed while the flag is false, so the remembered states below reset each time
    // the dialog opens again.
    if (showDialog.value) {
        val revealContent = remember { mutableStateOf(false) }
        val show = remember { mutableStateOf(true) }
        val int = remember { mutableIntStateOf(0) }

        val swipeSettings = SwipeSettings(DialogTransitionType.BOTTOM, dragToClose = false)

        // The ticker is remembered so one instance persists across recompositions while the dialog
        // stays shown.
        AnimatedModalPanel(
            revealContent.value,
            remember { AnimationTicker(showDialog, onLateClick, show) },
            swipeSettings,
            Modifier.fillMaxWidth(),
            ScreenContentLambda(
                onDismiss = onLateClick,
                onConfirmClick = onConfirmClick,
                countDownIsNotInProgress = show,
                revealContent = revealContent,
                animationDuration = int
            )
        )
    }
}
