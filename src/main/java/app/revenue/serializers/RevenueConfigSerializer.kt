package app.revenue.serializers

import I1L1llI1llL.Ill1L1lILi1_2
import com.melnelia.shared.bean.revenue.RevenueCondition
import com.melnelia.shared.bean.revenue.RevenueConfig
import serialization2.IIL11iiiI1_2
import serialization2.iILlIl1IilI1i_2
import serialization2.iLiili11III_2
import serialization2.iilii1liilI1
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Four elements at fixed indices: key 0, behavoir 1, platform 2, conditions 3.
 */
object RevenueConfigSerializer : iILlIl1IilI1i_2<RevenueConfig> {
    /**
     * The array order must match the descriptor's element indices, which deserialize also switches
     * on.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            iilii1liilI1, // key: String
            IIL11iiiI1_2, // behavoir: Int
            IIL11iiiI1_2, // platform: Int
            RevenueConfig.`$childSerializers`[3].value, // conditions: List<RevenueCondition>
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: RevenueConfig,
    ) {
        // The structure is ended only after write$Self has written every field.
        encoder.i1iL1ILlll1lL(descriptor).apply {
            RevenueConfig.`write$Self`(value, this, descriptor)
            IIILLlIi1IilI(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): RevenueConfig {
        // Elements missing from the input keep these defaults and leave their mask bit clear.
        val dec = decoder.i1iL1ILlll1lL(descriptor)
        var key: String? = null
        var behavoir = 0
        var platform = 0
        var conditions: List<RevenueCondition>? = null
        // One bit per decoded element, passed on as seen1
        var mask = 0
        // Elements may arrive in any order. The loop runs until the decoder returns -1, and any
        // index outside 0..3 throws.
        loop@ while (true) {
            when (val index = dec.IliiL1LliI1i(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // deserialize key
                    key = dec.iLIIIIilI1ilI(descriptor, index)
                    // For example, decoding only key and platform gives mask 0b0101 = 5.
                    mask = mask or (1 shl index)
                }

                1 -> {
                    // deserialize behavoir
                    behavoir =
                        dec.II1IlLi1iL(descriptor, index)
                    mask = mask or (1 shl index)
                }

                2 -> {
                    // deserialize platform
                    platform =
                        dec.II1IlLi1iL(descriptor, index)
                    mask = mask or (1 shl index)
                }

                3 -> {
                    // deserialize conditions
                    conditions = dec.Il1LL1lLLIl(
                        descriptor,
                        index,
                        RevenueConfig.`$childSerializers`[3].value as KSerializer<List<RevenueCondition>?>,
                        conditions,
                    ) as List<RevenueCondition>?
                    mask = mask or (1 shl index)
                }

                else -> throw Ill1L1lILi1_2(index)
            }
        }
        // The structure is ended before the object is built.
        dec.IIILLlIi1IilI(descriptor)
        // Arguments follow element order, with mask first as seen1.
        return RevenueConfig(
            mask,
            key,
            behavoir,
            platform,
            conditions,
            null,
        )
    }

    /**
     * The element count of 4 and the name order must match childSerializers and the indices above.
     * Only platform is added with false.
     */
    override val descriptor: SerialDescriptor = iLiili11III_2(
        "com.melnelia.shared.bean.revenue.RevenueConfig",
        this,
        4,
    ).apply {
        iLIIL1IiL1i(
            "key",
            true,
        )
        iLIIL1IiL1i(
            "behavoir",
            true,
        )
        iLIIL1IiL1i(
            "platform",
            false,
        )
        iLIIL1IiL1i(
            "conditions",
            true,
        )
    }
}
