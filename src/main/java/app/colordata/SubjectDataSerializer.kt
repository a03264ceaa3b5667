/*
 * Reads and writes SubjectData as a four-field structure: paintId, colorBean, colorAttribute and
 * an optional source. Decoding loops over element indices until the decoder reports the end. It
 * stores each field and records it in a bit mask, then builds SubjectData from the mask and the
 * fields. Encoding casts the value to SubjectData and hands field output to that class's own write
 * method between the start and end of the structure.
 */
package app.colordata

import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.SubjectData
import app.colorattr.serializer.ColorAttributeEntitySerializer
import app.serializers.ColorBeanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as ClassDescriptorBuilder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubjectDataSerializer : GeneratedSerializer<Any> {
    override val descriptor: SerialDescriptor =
        ClassDescriptorBuilder("com.melnelia.shared.data.model.SubjectData", this, 4).apply {
            // Only source is marked optional; the other three are required elements.
            addElement("paintId", false)
            addElement("colorBean", false)
            addElement("colorAttribute", false)
            addElement("source", true)
        }

    /**
     * The order matches element indices 0 to 3, so index n in the descriptor maps to entry n here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), ColorBeanSerializer, ColorAttributeEntitySerializer, ColorSourceDataSerializer)
    }

    override fun deserialize(decoder: Decoder): Any {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit mask of decoded fields: 1 paintId, 2 colorBean, 4 colorAttribute, 8 source; a
        // payload without source ends at 7.
        var seen = 0
        var paintId: String? = null
        var colorBean: ColorBean? = null
        var colorAttribute: ColorAttributeEntity? = null
        var source: ColorSourceData? = null
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    paintId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    colorBean = input.decodeSerializableElement(descriptor, 1, ColorBeanSerializer, colorBean)
                    seen = seen or 2
                }
                2 -> {
                    colorAttribute = input.decodeSerializableElement(
                        descriptor,
                        2,
                        ColorAttributeEntitySerializer,
                        colorAttribute
                    )
                    seen = seen or 4
                }
                3 -> {
                    source = input.decodeSerializableElement(descriptor, 3, ColorSourceDataSerializer, source)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fields never seen stay null and are passed with the mask to the constructor.
        return SubjectData(seen, paintId, colorBean, colorAttribute, source, null)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val data = value as SubjectData
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        SubjectData.`write$Self$shared_gpRelease`(data, output, descriptor)
        output.endStructure(descriptor)
    }
}
