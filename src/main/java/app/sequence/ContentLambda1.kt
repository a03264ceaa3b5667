/*
 * Picks its behavior by caseId: cases 0, 2 and 3 return the provider's value, case 1 casts it to
 * Offset, and any other id sets a semantics content description.
 */
package app.sequence

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentLambda1(
    val caseId: Int,
    val provider: () -> Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> provider()

            1 -> provider() as Offset

            2 -> provider()

            3 -> provider()
            else -> {
                // p1 must be a SemanticsPropertyReceiver and the provider must return a Boolean,
                // or the casts throw.
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription =
                    if (provider() as Boolean) "share_dialog_title" else "save_dialog_title"
                Unit
            }
        }
    }
}
