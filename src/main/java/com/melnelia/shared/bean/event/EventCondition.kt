package com.melnelia.shared.bean.event

import app.event2.EventConditionSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** One condition of a custom event from the remote config: what is counted (action), the value and how it compares. */
@Serializable(with = EventConditionSerializer::class)
data class EventCondition(
    val action: Int,
    val value: Long,
    val equal: Int,
) {
    constructor(seen: Int, action: Int, value: Long, equal: Int, marker: Any?) : this(action, value, equal)

    companion object {
        @JvmStatic
        fun `write$Self$shared_gpRelease`(self: EventCondition, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeIntElement(desc, 0, self.action)
            output.encodeLongElement(desc, 1, self.value)
            output.encodeIntElement(desc, 2, self.equal)
        }
    }
}
