/*
 * Converts EventCondition to and from kotlinx.serialization formats using a descriptor of three
 * required elements: action (Int), value (Long) and equal (Int). deserialize reads the elements in
 * whatever order the decoder yields them and records which ones arrived. It then hands that record
 * to EventCondition's constructor. serialize leaves the field writing to EventCondition's own
 * write$Self method.
 */
package app.event2

import com.melnelia.shared.bean.event.EventCondition
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as ClassDescriptorBuilder
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventConditionSerializer : GeneratedSerializer<EventCondition> {
    /**
     * Element positions 0, 1 and 2 here must match the branches in deserialize and the order in
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        ClassDescriptorBuilder("com.melnelia.shared.bean.event.EventCondition", this, 3).apply {
            addElement("action", false)
            addElement("value", false)
            addElement("equal", false)
        }

    override fun childSerializers() = arrayOf<KSerializer<*>>(
        IntSerializer,
        LongSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): EventCondition {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // bit mask of the elements that were read
        var seen = 0
        // Zero defaults stand in for any element the input lacks; the seen mask tells them apart
        // from real zeros.
        var action: Int = 0
        var value: Long = 0
        var equal: Int = 0

        loop@ while (true) {
            // -1 means no elements remain; any index past 2 is rejected.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    action = composite.decodeIntElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    value = composite.decodeLongElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    equal = composite.decodeIntElement(descriptor, index)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)

        // With only action and equal read, seen is 1 or 4, which is 5.
        return EventCondition(seen, action, value, equal, null)
    }

    override fun serialize(encoder: Encoder, value: EventCondition) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // beginStructure and endStructure around this call frame the object; only the field
        // writing is delegated.
        EventCondition.`write$Self$shared_gpRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
