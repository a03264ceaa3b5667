/*
 * Converts QuestionCondition to and from three Int elements: action, value and equal. Decoding
 * reads each reported index, stores the Int and sets bit 1 shl index in a mask, then passes the
 * values and the mask to the bean's serialization constructor. Encoding defers to the bean's
 * write$Self between beginStructure and endStructure.
 */
package app.serializers

import com.melnelia.shared.bean.QuestionCondition

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object QuestionConditionSerializer : GeneratedSerializer<QuestionCondition> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): QuestionCondition {
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was present in the input
        var seen = 0
        // Zero here is only a placeholder; the constructor judges presence from the mask, not from
        // these values.
        var action = 0
        var value = 0
        var equal = 0
        var done = false
        while (!done) {
            // Example: input with only action and equal gives seen 0x1 or 0x4 = 0x5, which leaves
            // bit 0x2 for value clear.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = true
                }

                0 -> {
                    action = input.decodeIntElement(descriptor, index)
                    seen = seen or 0x1
                }

                1 -> {
                    value = input.decodeIntElement(descriptor, index)
                    seen = seen or 0x2
                }

                2 -> {
                    equal = input.decodeIntElement(descriptor, index)
                    seen = seen or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Serialization constructor: the seen mask reports missing required elements
        return QuestionCondition(seen, action, value, equal, null)
    }

    override fun serialize(encoder: Encoder, value: QuestionCondition) {
        val output = encoder.beginStructure(descriptor)
        QuestionCondition.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }


    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.melnelia.shared.bean.QuestionCondition",
            QuestionConditionSerializer,
            3,
        ).apply {
            // false marks each element as required, unlike the optional elements of the other bean
            // serializers here. The order of these calls fixes the indices 0, 1 and 2 that
            // deserialize uses.
            addElement("action", false)
            addElement("value", false)
            addElement("equal", false)
        }
}
