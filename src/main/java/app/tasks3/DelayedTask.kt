package app.tasks3

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Delays execution and marks task executed
 *
 * Risk:
 * - Exceptions are swallowed silently
 */
suspend fun CoroutineScope.delayedTask(
    delayMs: Long,
    entryRef: Ref.ObjectRef<TaskEntry?>,
    block: suspend () -> Unit
) {
    delay(delayMs)
    ensureActive()
    // Set before block runs, so executed stays true even when block throws or fails.
    entryRef.element?.executed = true
    runCatching { block() }
}
