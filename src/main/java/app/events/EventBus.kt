package app.events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide load and paint events, collected from startup tasks 11 and 12. One slot each with
 * DROP_OLDEST: emit never suspends and only the newest uncollected event is kept.
 */
object EventBus {
    val loadEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val paintEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
