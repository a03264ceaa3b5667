package app.revenue.serializers

import I1L1llI1llL.Ill1L1lILi1_2
import com.melnelia.shared.bean.revenue.RevenueCondition
import serialization2.IIL11iiiI1_2
import serialization2.ILIlLiLl1I
import serialization2.iILlIl1IilI1i_2
import serialization2.iLiili11III_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Four elements at fixed indices: action 0, value 1, equal 2, behavoir 3.
 */
object RevenueConditionSerializer : iILlIl1IilI1i_2<RevenueCondition> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // The array order must match the descriptor's element indices.
        return arrayOf(
            IIL11iiiI1_2, // action: Int
            ILIlLiLl1I, // value: Double
            IIL11iiiI1_2, // equal: Int
            IIL11iiiI1_2, // behavoir: Int
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: RevenueCondition,
    ) {
        encoder.i1iL1ILlll1lL(descriptor).apply {
            RevenueCondition.`write$Self`(value, this, descriptor)
            IIILLlIi1IilI(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): RevenueCondition {
        val dec = decoder.i1iL1ILlll1lL(descriptor)
        // Missing elements keep 0.0 or 0 and leave their mask bit clear.
        var value = 0.0
        var action = 0
        var equal = 0
        var behavoir = 0
        // One bit per decoded element, passed on as seen1
        var mask = 0
        // The loop reads until -1 in any order. Any other index outside 0..3 throws.
        loop@ while (true) {
            when (val index = dec.IliiL1LliI1i(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // deserialize action
                    action =
                        dec.II1IlLi1iL(descriptor, index)
                    mask = mask or (1 shl index)
                }

                1 -> {
                    // deserialize value
                    value = dec.Il1iIlL1L(descriptor, index)
                    mask = mask or (1 shl index)
                }

                2 -> {
                    // deserialize equal
                    equal = dec.II1IlLi1iL(descriptor, index)
                    mask = mask or (1 shl index)
                }

                3 -> {
                    // deserialize behavoir
                    behavoir =
                        dec.II1IlLi1iL(descriptor, index)
                    // For example, decoding all four elements gives mask 0b1111 = 15.
                    mask = mask or (1 shl index)
                }

                else -> throw Ill1L1lILi1_2(index)
            }
        }
        dec.IIILLlIi1IilI(descriptor)
        // Arguments follow element order, with action before value, not the order the locals are
        // declared in.
        return RevenueCondition(
            mask,
            action,
            value,
            equal,
            behavoir,
            null,
        )
    }

    /**
     * Unlike RevenueConfig, every element here is added with true.
     */
    override val descriptor: SerialDescriptor = iLiili11III_2(
        "com.melnelia.shared.bean.revenue.RevenueCondition",
        this,
        4,
    ).apply {
        iLIIL1IiL1i(
            "action",
            true,
        )
        iLIIL1IiL1i(
            "value",
            true,
        )
        iLIIL1IiL1i(
            "equal",
            true,
        )
        iLIIL1IiL1i(
            "behavoir",
            true,
        )
    }
}
