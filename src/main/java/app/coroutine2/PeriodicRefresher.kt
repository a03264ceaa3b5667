package app.coroutine2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Waits one interval, then lets the client consume an empty batch into the queue.
fun refreshOnce(queue: TaskQueue): suspend CoroutineScope.(ClientApi, Long) -> Unit = { client, intervalMs ->
    delay(intervalMs)
    client.consumeAll(emptyList(), queue)
}

// Repeats delay -> consume while the calling coroutine stays active.
fun refreshPeriodically(queue: TaskQueue): suspend CoroutineScope.(ClientApi, Long) -> Unit = { client, intervalMs ->
    while (currentCoroutineContext().isActive) {
        // Waiting comes first, so the first consume runs one interval after start. Cancellation
        // during the wait throws and ends the loop.
        delay(intervalMs)
        client.consumeAll(emptyList(), queue)
    }
}
