package app.tasks3

import kotlinx.coroutines.sync.withLock

/**
 * Removes the pending delayed task for a key
 *
 * @param key task identifier
 * @param behaviour 0 = remove only, any other = remove + cancel its job
 */

suspend fun cancelTask(
    key: String,
    behaviour: Int = 1
) {

    // A missing key does nothing; cancelling happens after the mutex is released.
    val entry = AdViewContainer.mutex.withLock {
        AdViewContainer.jobs.remove(key)
    }

    if (behaviour != 0 && entry != null) {
        entry.job.cancel()
    }
}
