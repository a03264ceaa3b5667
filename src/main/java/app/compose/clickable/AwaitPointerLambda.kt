/*
 * Consumes every pointer change in the Initial pass, endlessly, so later passes and child handlers
 * receive them already consumed.
 */
package app.compose.clickable

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun AwaitPointerEventScope.awaitPointerEvents() {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        event.changes.forEach { it.consume() }
    }
}
