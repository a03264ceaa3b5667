package app.tasks3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

/** Keeps the keyed delayed tasks: the scope they run in, the table of pending ones, and its lock. */
object AdViewContainer {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val mutex = Mutex()

    val jobs = HashMap<String, TaskEntry>()
}
