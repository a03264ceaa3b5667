package app.tasks3

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Schedules cancellable delayed tasks
 *
 * Why:
 * Guarantees single active job per key and 1500ms delay window.
 *
 * Risk:
 * - Tasks with side effects cannot rollback if cancelled
 */
suspend fun CoroutineScope.scheduleTask(
    key: String,
    block: suspend () -> Unit
) {

    AdViewContainer.mutex.withLock {

        // Cancel existing task
        AdViewContainer.jobs[key]?.job?.cancel()

        // Filled in after launch; the 1500 ms delay gives it time to be set before delayedTask
        // reads it.
        val entryRef = Ref.ObjectRef<TaskEntry?>()


        val job = launch {
            delayedTask(
                delayMs = 1500L,
                entryRef = entryRef,
                block = block
            )
        }


        job.invokeOnCompletion {
            // Completion handlers cannot suspend, so the mutex is taken in a new coroutine.
            launch {
                AdViewContainer.mutex.withLock {
                    // Only this job's own entry: a replaced job must not drop its successor's.
                    AdViewContainer.jobs.remove(key, entryRef.element)
                }
            }
        }

        val entry = TaskEntry(job, block).apply {
            entryRef.element = this
        }

        AdViewContainer.jobs[key] = entry
    }
}
