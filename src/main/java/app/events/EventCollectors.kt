package app.events

import kotlinx.coroutines.flow.FlowCollector

/** The collectors startup tasks 11 and 12 attach to [EventBus]; each keeps the latest event. */
object EventCollectors {
    @Volatile
    var lastLoadEvent: Any? = null

    @Volatile
    var lastPaintEvent: Any? = null

    val loadCollector = FlowCollector<Any> { lastLoadEvent = it }
    val paintCollector = FlowCollector<Any> { lastPaintEvent = it }
}
