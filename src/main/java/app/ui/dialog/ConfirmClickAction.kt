package app.ui.dialog

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Confirm action of the dialog content: hides the content, sets [show]
 * and passes the current [selectedValue] to [onConfirmClick].
 */
class ConfirmClickAction(
    private val onConfirmClick: (Int) -> Unit,
    private val revealContent: MutableState<Boolean>,
    private val show: MutableState<Boolean>,
    private val selectedValue: MutableIntState,
) : () -> Unit {
    /**
     * Reads selectedValue when clicked, not when built, and updates both states before the
     * callback runs.
     */
    override fun invoke() {
        revealContent.value = false
        show.value = true
        onConfirmClick(selectedValue.intValue)
    }
}
