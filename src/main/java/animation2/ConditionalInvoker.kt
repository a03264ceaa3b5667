/*
 * Wraps an action as a no-argument function that reads both states on each call, so the check
 * always uses their current values rather than those held at construction.
 */
package animation2

import androidx.compose.runtime.State
import app.save.SaveSucceed
import app.save.Saving

// Runs the action only while neither state is Saving or SaveSucceed
internal class ConditionalInvoker(
    private val primaryState: State<Any?>,
    private val secondaryState: State<Any?>,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The primary state is checked first, and the secondary state is read only when the
        // primary is neither Saving nor SaveSucceed.
        if (primaryState.value != Saving) {
            if (primaryState.value != SaveSucceed) {
                if (secondaryState.value != Saving && secondaryState.value != SaveSucceed) {
                    action()
                }
            }
        }
    }
}
