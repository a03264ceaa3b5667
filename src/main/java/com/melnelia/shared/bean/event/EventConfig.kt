/*
 * Holds one custom event: an optional key, behavior and platform codes, and an optional condition
 * list. A custom serializer owns it. The companion keeps an array of four lazy serializers, one
 * per property, and its writer takes the list serializer from that array while writing the other
 * three directly.
 */
package com.melnelia.shared.bean.event

import app.event2.EventConfigSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A custom event from the remote config ("custom_event"): its key, behaviour, platform and conditions. */
@Serializable(with = EventConfigSerializer::class)
data class EventConfig(
    val key: String?,
    val behavior: Int,
    val platform: Int,
    val conditions: List<EventCondition>?,
) {
    /**
     * The argument behavoir is stored as behavior, seen and marker are ignored, and a null key or
     * list is kept.
     */
    constructor(seen: Int, key: String?, behavoir: Int, platform: Int, conditions: List<EventCondition>?, marker: Any?) :
        this(key, behavoir, platform, conditions)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val `$childSerializers`: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazy { String.serializer() as KSerializer<Any> },
            lazy { Int.serializer() as KSerializer<Any> },
            lazy { Int.serializer() as KSerializer<Any> },
            lazy { ListSerializer(EventCondition.serializer()) as KSerializer<Any> },
        )

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `write$Self$shared_gpRelease`(self: EventConfig, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.key)
            output.encodeIntElement(desc, 1, self.behavior)
            output.encodeIntElement(desc, 2, self.platform)
            // Entry 3 is the condition-list serializer, cast back from KSerializer<Any>, and a
            // null list is written as a null element.
            output.encodeNullableSerializableElement(desc, 3, `$childSerializers`[3].value as KSerializer<List<EventCondition>?>, self.conditions)
        }
    }
}
