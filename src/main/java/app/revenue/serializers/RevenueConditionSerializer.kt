/*
 * Converts RevenueCondition to and from kotlinx.serialization formats as four elements, action,
 * value, equal and behavoir, at indexes 0 to 3. Writing is handed to the class's own write$Self.
 * Reading loops over element indexes, stores each value in a local and records its arrival as a
 * bit in a mask, which goes to the class constructor. The descriptor, childSerializers and the
 * when branches share one index order, so adding or moving a field means changing all three
 * together.
 */
package app.revenue.serializers

import kotlinx.serialization.UnknownFieldException
import com.melnelia.shared.bean.revenue.RevenueCondition
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
object RevenueConditionSerializer : GeneratedSerializer<RevenueCondition> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(), // action: Int
            Double.serializer(), // value: Double
            Int.serializer(), // equal: Int
            Int.serializer(), // behavoir: Int
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: RevenueCondition,
    ) {
        encoder.beginStructure(descriptor).apply {
            RevenueCondition.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): RevenueCondition {
        val dec = decoder.beginStructure(descriptor)
        // Absent elements keep these zero defaults; the descriptor registers all four as optional.
        var value = 0.0
        var action = 0
        var equal = 0
        var behavoir = 0
        // One bit per decoded element, passed on as seen1
        var mask = 0
        // Elements may arrive in any order. A repeated element overwrites the earlier value and
        // sets the same bit again.
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // deserialize action
                    action =
                        dec.decodeIntElement(descriptor, index)
                    // Bit n marks element n. For input holding only action and equal, the mask
                    // ends as 1 or 4, which is 5.
                    mask = mask or (1 shl index)
                }

                1 -> {
                    // deserialize value
                    value = dec.decodeDoubleElement(descriptor, index)
                    mask = mask or (1 shl index)
                }

                2 -> {
                    // deserialize equal
                    equal = dec.decodeIntElement(descriptor, index)
                    mask = mask or (1 shl index)
                }

                3 -> {
                    // deserialize behavoir
                    behavoir =
                        dec.decodeIntElement(descriptor, index)
                    mask = mask or (1 shl index)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask goes first so the constructor can tell present fields from absent ones, and the
        // trailing null fills the serialization constructor marker.
        return RevenueCondition(
            mask,
            action,
            value,
            equal,
            behavoir,
            null,
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melnelia.shared.bean.revenue.RevenueCondition",
        this,
        4,
    ).apply {
        addElement(
            "action",
            true,
        )
        addElement(
            "value",
            true,
        )
        addElement(
            "equal",
            true,
        )
        addElement(
            "behavoir",
            true,
        )
    }
}
