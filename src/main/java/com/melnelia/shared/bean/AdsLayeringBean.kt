/*
 * Holds the server's ads layering reply and is serialized through AdsLayeringBeanSerializer. Every
 * field has a default, so a bean can be built with none of them set.
 */
package com.melnelia.shared.bean

import app.serializers.AdsLayeringBeanSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonObject

/** The ads layering answer: which ad units this user gets (data), with the server's status fields. */
@Serializable(with = AdsLayeringBeanSerializer::class)
data class AdsLayeringBean(
    val success: Boolean = false,
    val code: String? = null,
    val message: String? = null,
    val timestamp: String? = null,
    val data: JsonObject? = null,
    val traceId: String? = null,
) {
    /**
     * Takes a leading int and a trailing marker, and discards both. The six fields pass through in
     * order.
     */
    constructor(
        seen: Int, success: Boolean, code: String?, message: String?, timestamp: String?, data: JsonObject?,
        traceId: String?, marker: Any?,
    ) : this(success, code, message, timestamp, data, traceId)

    companion object {
        // Writes the six properties as elements 0 to 5 in declaration order, each one even when it
        // holds its default. code, message, timestamp and traceId use the nullable String
        // serializer, and data uses the nullable JsonObject serializer.
        @JvmStatic
        fun `write$Self`(self: AdsLayeringBean, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeBooleanElement(desc, 0, self.success)
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.code)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.message)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.timestamp)
            output.encodeNullableSerializableElement(desc, 4, JsonObject.serializer(), self.data)
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), self.traceId)
        }
    }
}
