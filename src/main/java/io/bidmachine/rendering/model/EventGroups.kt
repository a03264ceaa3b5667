/*
 * Keeps per-instance collections for rendering events; addEvents files each non-empty event list
 * under an element name, which may be null, and then under a VideoEvent.
 */
package io.bidmachine.rendering.model

import android.graphics.Color
import params.HandlerParam
import java.util.EnumMap

/** Groups event lists by element name and event type. */
internal class EventGroups(val slotCount: Int) {

    val orderedEvents = ArrayList<Any>()

    val pendingItems = ArrayList<Any>()

    val itemList = ArrayList<Any>()

    val extras = ArrayList<Any>()

    val eventsByName = HashMap<String?, EnumMap<VideoEvent, ArrayList<Any>>>()
    val typesByName = HashMap<Any, Any>()

    val eventsByType = EnumMap<EventType, Any>(EventType::class.java)

    var callback: EventCallback? = null

    val backgroundColor: Int = Color.BLACK

    fun addEvents(eventParams: HandlerParam) {
        // The HandlerParam fields are cast directly: state must be a list, result a nullable
        // string and resource a VideoEvent, or the cast throws; an empty list returns before the
        // other two are read.
        val vastEvents = eventParams.state as List<Any>
        if (vastEvents.isEmpty()) {
            return
        }

        val elementName = eventParams.result as String?

        val eventMap = eventsByName.getOrPut(elementName) { EnumMap(VideoEvent::class.java) }

        val playerType = eventParams.resource as VideoEvent

        eventMap.getOrPut(playerType) { ArrayList() }.addAll(vastEvents)
    }
}
