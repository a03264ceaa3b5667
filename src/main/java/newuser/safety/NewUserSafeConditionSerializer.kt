/*
 * Reads and writes NewUserSafeCondition as a four-element structure. The descriptor fixes the
 * element indices. Deserialize walks whatever indices the decoder reports until it signals done,
 * recording each one seen in a bit field, and then builds the condition. Writing is handed to
 * NewUserSafeCondition's own write method with the same descriptor.
 */
package newuser.safety

import com.melnelia.shared.analysis.newuser.NewUserSafeCondition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import serialization.UnknownFieldException
import serialization2.ChildSerializersProvider
import serialization2.ClassDescriptorBuilder
import serialization2.DurationUnitSerializer
import serializers.NanosecondsSerializer

/**
 * NewUserSafeCondition 的序列化器。
 */
object NewUserSafeConditionSerializer : ChildSerializersProvider<NewUserSafeCondition> {
    /**
     * Elements are added in index order, so deserialize reads index 0 as action, 1 as value, 2 as
     * equal and 3 as logic.
     */
    override val descriptor: SerialDescriptor = ClassDescriptorBuilder(
        "com.melnelia.shared.analysis.newuser.NewUserSafeCondition", this, 4
    ).apply {
        addElement("action", false)
        addElement("value", false)
        addElement("equal", false)
        addElement("logic", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DurationUnitSerializer,
        NanosecondsSerializer,
        DurationUnitSerializer,
        DurationUnitSerializer
    )

    override fun deserialize(decoder: Decoder): NewUserSafeCondition =
        decoder.decodeStructure(descriptor) {
            // Each decoded index sets its own bit: 1, 2, 4 and 8. Input holding only action and
            // logic leaves the field at 1 or 8 = 9, and the absent values keep their zero
            // defaults.
            var setterCallsBitField = 0
            var mutabilityFlag = 0
            var tensIndex = 0L
            var onesIndex = 0
            var ifUnequalJump = 0
            var endBracket = true

            while (endBracket) {
                // Indices may arrive in any order or not at all. The loop ends only on
                // DECODE_DONE, and any index above 3 throws UnknownFieldException.
                when (val element = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> endBracket = false
                    0 -> {
                        mutabilityFlag =
                            decodeIntElement(descriptor, 0)
                        setterCallsBitField = setterCallsBitField or 1
                    }

                    1 -> {
                        // Index 1 is the only element read as a Long.
                        tensIndex = decodeLongElement(descriptor, 1)
                        setterCallsBitField = setterCallsBitField or 2
                    }

                    2 -> {
                        onesIndex = decodeIntElement(descriptor, 2)
                        setterCallsBitField = setterCallsBitField or 4
                    }

                    3 -> {
                        ifUnequalJump = decodeIntElement(descriptor, 3)
                        setterCallsBitField = setterCallsBitField or 8
                    }

                    else -> throw UnknownFieldException(element)
                }
            }
            // The bit field goes first, the values follow in index order, and null is the last
            // argument.
            NewUserSafeCondition(setterCallsBitField, mutabilityFlag, tensIndex, onesIndex, ifUnequalJump, null)
        }

    override fun serialize(encoder: Encoder, value: NewUserSafeCondition) {
        encoder.encodeStructure(descriptor) {
            NewUserSafeCondition.`write$Self$shared_gpRelease`(value, this, descriptor)
        }
    }
}
