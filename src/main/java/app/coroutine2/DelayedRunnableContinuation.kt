package app.coroutine2

import io.bidmachine.util.taskmanager.coroutine.i1lLLiILI_2
import io.bidmachine.util.taskmanager.i1iL1ILlll1lL_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs [runnable] after [millis] (when positive) and always removes it from [taskManager] afterwards.
 * Failures of the runnable itself are ignored; a failed delay is rethrown after the removal.
 */
fun invokeDelayed(
    millis: Long,
    runnable: Runnable,
    taskManager: i1lLLiILI_2,
): suspend CoroutineScope.() -> Unit = {
    try {
        // A zero or negative delay runs the runnable at once without suspending.
        if (millis > 0L) {
            delay(millis)
        }
        // Any throwable from the runnable, cancellation included, is swallowed here, so the
        // cleanup below still runs.
        runCatching {
            if (runnable is i1iL1ILlll1lL_2) {
                // Skipped once the runnable's flag is set
                if (!runnable.ILIlLiLl1I.get()) {
                    runnable.IlLL11iiiIlLL(coroutineContext)
                }
            } else {
                runnable.run()
            }
        }
    } finally {
        // Runs even when the delay is cancelled. A failing removal is swallowed, so the delay's
        // exception is the one rethrown.
        runCatching { taskManager.IlLL11iiiIlLL(runnable) }
    }
}

/**
 * Passes the scope, [callable] and [time] to [block]; its result is dropped.
 */
fun invokeTimed(
    block: suspend (CoroutineScope, Callable, Long) -> Any?,
    callable: Callable,
    time: Long,
): suspend CoroutineScope.() -> Unit = {
    block(this, callable, time)
}
