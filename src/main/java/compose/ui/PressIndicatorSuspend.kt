package compose.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Marks the state pressed on the first down, or released once the pointer goes up or is cancelled.
suspend fun AwaitPointerEventScope.pressIndicatorSuspend(pressedState: MutableState<Boolean>) {
    // Handles one transition per call, chosen by the current state, so callers must repeat it.
    if (!pressedState.value) {
        // Downs already consumed by other handlers still count.
        awaitFirstDown(requireUnconsumed = false)
        pressedState.value = true
    } else {
        waitForUpOrCancellation(PointerEventPass.Main)
        pressedState.value = false
    }
}
