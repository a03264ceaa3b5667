/*
 * Converts EventConfig to and from kotlinx.serialization formats with four required elements: a
 * nullable key string, the Int values behavoir and platform, and a nullable conditions list. The
 * list's serializer is taken from entry 3 of EventConfig.$childSerializers, both when describing
 * children and when decoding, so the two match. deserialize collects elements in any order with a
 * presence mask and builds EventConfig from them. serialize delegates to EventConfig's write$Self
 * method.
 */
package app.event2

import kotlinx.serialization.builtins.nullable
import com.melnelia.shared.bean.event.EventCondition
import com.melnelia.shared.bean.event.EventConfig
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as ClassDescriptorBuilder
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventConfigSerializer : GeneratedSerializer<EventConfig> {
    override val descriptor: SerialDescriptor =
        ClassDescriptorBuilder("com.melnelia.shared.bean.event.EventConfig", this, 4).apply {
            addElement("key", false)
            // The element name is spelled behavoir and is the key used in encoded data, so
            // renaming it changes the format.
            addElement("behavoir", false)
            addElement("platform", false)
            addElement("conditions", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val list = EventConfig.`$childSerializers`
        return arrayOf(
            StringSerializer.nullable,
            IntSerializer,
            IntSerializer,
            list[3].value.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EventConfig {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // bit mask of the elements that were read
        var seen = 0
        var key: String? = null
        var behavoir: Int = 0
        var platform: Int = 0
        var conditions: List<EventCondition>? = null

        val list = EventConfig.`$childSerializers`
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // The current key is passed as the previous value for the decoder to use.
                    key = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, key)
                    seen = seen or 1
                }
                1 -> {
                    behavoir = composite.decodeIntElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    platform = composite.decodeIntElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> {
                    // The result is cast to a list of EventCondition without a runtime element
                    // check, which is why UNCHECKED_CAST is suppressed above.
                    conditions = composite.decodeNullableSerializableElement(
                        descriptor, index, list[3].value, conditions
                    ) as List<EventCondition>?
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)

        // Reading only key and conditions gives seen = 1 or 8 = 9; behavoir and platform then stay
        // 0.
        return EventConfig(seen, key, behavoir, platform, conditions, null)
    }

    override fun serialize(encoder: Encoder, value: EventConfig) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        EventConfig.`write$Self$shared_gpRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

}
