package com.melnelia.shared.bean.revenue

import app.revenue.serializers.RevenueConditionSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * One condition of a custom_revenue event: what it counts (action 1 revenue .. 8 active time), the
 * threshold, how it compares (equal) and its behavior; a negative behavior takes the event's.
 */
@Serializable(with = RevenueConditionSerializer::class)
data class RevenueCondition(
    val action: Int = 0,
    val value: Double = 0.0,
    val equal: Int = 0,
    var behavior: Int = 0,
) {
    constructor(seen: Int, action: Int, value: Double, equal: Int, behavior: Int, marker: Any?) :
        this(action, value, equal, behavior)

    companion object {
        @JvmStatic
        fun `write$Self`(self: RevenueCondition, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeIntElement(desc, 0, self.action)
            output.encodeDoubleElement(desc, 1, self.value)
            output.encodeIntElement(desc, 2, self.equal)
            output.encodeIntElement(desc, 3, self.behavior)
        }
    }
}
