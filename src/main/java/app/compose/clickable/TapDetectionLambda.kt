/*
 * Runs a pointer-input loop that reads presses in the Initial pass, before descendants see them,
 * and follows only presses whose changes are all already consumed. It then waits in the Main pass
 * for a release where every pointer went up and compares the first pointer's up and down
 * positions. The outer loop stops once the coroutine context is no longer active.
 */
package app.compose.clickable

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.isActive

// Calls onClick when a consumed press is released within the touch slop.
class TapDetectionLambda(
    private val context: CoroutineContext,
    private val onClick: () -> Unit
) : suspend AwaitPointerEventScope.() -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        while (context.isActive) {
            val event = scope.awaitPointerEvent(PointerEventPass.Initial)
            // Only the first change's position is kept, so a multi-touch press is judged by its
            // first pointer alone.
            if (event.type == PointerEventType.Press && event.changes.all { it.isConsumed }) {
                val touchDown = event.changes[0].position
                
                // Moves and other non-release events are skipped; a release whose pointers are not
                // all up also keeps the loop waiting.
                while (true) {
                    val currentEvent = scope.awaitPointerEvent(PointerEventPass.Main)
                    if (currentEvent.type == PointerEventType.Release && currentEvent.changes.all { it.changedToUp() }) {
                        val touchUp = currentEvent.changes[0].position
                        val touchDelta = touchUp - touchDown
                        // The touch slop is in pixels, matching the position delta
                        val touchSlop = scope.viewConfiguration.touchSlop
                        // Both axes must stay strictly under the slop: with a slop of 8, a delta
                        // of (5, 7) clicks but (5, 8) does not.
                        if (abs(touchDelta.x) < touchSlop && abs(touchDelta.y) < touchSlop) {
                            currentEvent.changes[0].consume()
                            onClick()
                        }
                        // The inner loop ends on that release whether or not it clicked, and the
                        // outer loop then waits for the next press.
                        break
                    }
                }
            }
        }
    }
}
