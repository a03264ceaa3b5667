/*
 * Serializes RelatedRecommendData as four elements: paintId, colorBean, colorAttribute and source.
 * Writing is handed to the class's own write$Self between beginStructure and endStructure. Reading
 * is done here: each element is decoded with its child serializer, and a bitmask records which
 * indices arrived. That mask and the decoded values, some possibly null, are then passed to
 * RelatedRecommendData's constructor. Indices 0 to 3 must agree across the descriptor,
 * childSerializers and the decode loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.colordata

import app.colorattr.serializer.ColorAttributeEntitySerializer
import app.serializers.ColorBeanSerializer
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.RelatedRecommendData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RelatedRecommendDataSerializer : GeneratedSerializer<RelatedRecommendData> {
    /**
     * The first three elements are flagged non-optional and only source is optional. The decode
     * loop itself never checks the flags.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.data.model.RelatedRecommendData", this, 4).apply {
            addElement("paintId", false)
            addElement("colorBean", false)
            addElement("colorAttribute", false)
            addElement("source", true)
        }

    /**
     * The order matches the indices. source reuses ColorSourceDataSerializer, which omits default
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ColorBeanSerializer,
        ColorAttributeEntitySerializer,
        ColorSourceDataSerializer
    )

    override fun serialize(encoder: Encoder, value: RelatedRecommendData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Which elements get written, and whether defaults are skipped, is decided inside
        // write$Self.
        RelatedRecommendData.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RelatedRecommendData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var paintId: String? = null
        var colorBean: ColorBean? = null
        var colorAttribute: ColorAttributeEntity? = null
        var source: ColorSourceData? = null
        // Bit i is set once element i is decoded. For example, input holding only paintId and
        // colorBean leaves the mask at 0b0011, which is 3.
        var seenMask = 0
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    paintId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                    // The previous value is passed so a format that repeats the element can merge
                    // into it.
                    colorBean = compositeDecoder.decodeSerializableElement(descriptor, 1, ColorBeanSerializer, colorBean)
                    seenMask = seenMask or (1 shl 1)
                }
                2 -> {
                    colorAttribute = compositeDecoder.decodeSerializableElement(
                        descriptor, 2, ColorAttributeEntitySerializer, colorAttribute
                    )
                    seenMask = seenMask or (1 shl 2)
                }
                3 -> {
                    source = compositeDecoder.decodeSerializableElement(descriptor, 3, ColorSourceDataSerializer, source)
                    seenMask = seenMask or (1 shl 3)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Absent elements stay null here. The mask tells the constructor which ones were present,
        // and the final argument is passed as null.
        return RelatedRecommendData(seenMask, paintId, colorBean, colorAttribute, source, null)
    }
}
