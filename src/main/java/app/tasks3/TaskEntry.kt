package app.tasks3

import kotlinx.coroutines.Job

/**
 * Represents one scheduled job
 */
data class TaskEntry(
    val job: Job,
    val task: suspend () -> Unit,
    var executed: Boolean = false
)
