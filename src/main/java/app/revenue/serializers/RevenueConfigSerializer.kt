/*
 * Converts RevenueConfig to and from kotlinx.serialization formats as the elements key, behavoir,
 * platform and conditions, at indexes 0 to 3. Serializing defers to the class's write$Self.
 * Deserializing takes elements in whatever order the decoder gives them and tracks each arrival as
 * a bit in a mask. It then builds the object through the constructor that takes that mask. The
 * list of conditions is handled by the serializer stored at slot 3 of RevenueConfig's lazily
 * created child serializer array.
 */
package app.revenue.serializers

import kotlinx.serialization.UnknownFieldException
import com.melnelia.shared.bean.revenue.RevenueCondition
import com.melnelia.shared.bean.revenue.RevenueConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
object RevenueConfigSerializer : GeneratedSerializer<RevenueConfig> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), // key: String
            Int.serializer(), // behavoir: Int
            Int.serializer(), // platform: Int
            RevenueConfig.`$childSerializers`[3].value, // conditions: List<RevenueCondition>
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: RevenueConfig,
    ) {
        encoder.beginStructure(descriptor).apply {
            RevenueConfig.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): RevenueConfig {
        val dec = decoder.beginStructure(descriptor)
        // key and conditions stay null when their elements are absent, and the Int fields fall
        // back to 0.
        var key: String? = null
        var behavoir = 0
        var platform = 0
        var conditions: List<RevenueCondition>? = null
        // One bit per decoded element, passed on as seen1
        var mask = 0
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // deserialize key
                    key = dec.decodeStringElement(descriptor, index)
                    mask = mask or (1 shl index)
                }

                1 -> {
                    // deserialize behavoir
                    behavoir =
                        dec.decodeIntElement(descriptor, index)
                    mask = mask or (1 shl index)
                }

                2 -> {
                    // deserialize platform
                    platform =
                        dec.decodeIntElement(descriptor, index)
                    // With only key and platform present, the mask ends as 1 or 4, which is 5;
                    // with all four present it is 15.
                    mask = mask or (1 shl index)
                }

                3 -> {
                    // deserialize conditions
                    conditions = dec.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        RevenueConfig.`$childSerializers`[3].value as KSerializer<List<RevenueCondition>?>,
                        conditions,
                    ) as List<RevenueCondition>?
                    mask = mask or (1 shl index)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask is handed over as seen1 so the constructor can see which elements were read,
        // and the trailing null fills the serialization constructor marker.
        return RevenueConfig(
            mask,
            key,
            behavoir,
            platform,
            conditions,
            null,
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melnelia.shared.bean.revenue.RevenueConfig",
        this,
        4,
    ).apply {
        addElement(
            "key",
            true,
        )
        addElement(
            "behavoir",
            true,
        )
        // platform is the only element registered as not optional, unlike the other three.
        addElement(
            "platform",
            false,
        )
        addElement(
            "conditions",
            true,
        )
    }
}
