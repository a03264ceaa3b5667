/*
 * Describes one revenue event with a key, behavior and platform codes and a condition list, all
 * non-null with defaults. The extra constructor turns null input into empty values. The companion
 * writer emits the four properties as elements 0 to 3, taking the list serializer from a lazily
 * built array.
 */
package com.melnelia.shared.bean.revenue

import app.revenue.serializers.RevenueConditionSerializer
import app.revenue.serializers.RevenueConfigSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * One custom_revenue event of the remote config: its key (the event name), behavior, platform code
 * and conditions.
 */
@Serializable(with = RevenueConfigSerializer::class)
data class RevenueConfig(
    val key: String = "",
    val behavior: Int = 0,
    val platform: Int = 0,
    val conditions: List<RevenueCondition> = emptyList(),
) {
    /**
     * A null key becomes an empty string and a null list becomes an empty list, so the writer
     * below can use non-null element calls.
     */
    constructor(seen: Int, key: String?, behavior: Int, platform: Int, conditions: List<RevenueCondition>?, marker: Any?) :
        this(key.orEmpty(), behavior, platform, conditions.orEmpty())

    companion object {
        @JvmField
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { Int.serializer() },
            lazy { Int.serializer() },
            lazy { ListSerializer(RevenueConditionSerializer) },
        )

        @JvmStatic
        fun `write$Self`(self: RevenueConfig, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeStringElement(desc, 0, self.key)
            output.encodeIntElement(desc, 1, self.behavior)
            output.encodeIntElement(desc, 2, self.platform)
            // conditions is never null, so the plain encodeSerializableElement is used; entry 3
            // wraps RevenueConditionSerializer in a list serializer.
            @Suppress("UNCHECKED_CAST")
            output.encodeSerializableElement(desc, 3, `$childSerializers`[3].value as KSerializer<List<RevenueCondition>>, self.conditions)
        }
    }
}
