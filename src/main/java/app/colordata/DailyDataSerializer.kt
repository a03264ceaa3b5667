/*
 * Converts DailyData to and from any kotlinx.serialization format as a four-field structure. The
 * descriptor fixes each field's name and index, and childSerializers lists the matching field
 * serializers. Both deserialize and serialize open a structure on that descriptor, work inside it
 * and then close it. Decoding stores each field in a local nullable slot, in whatever order the
 * format returns them, and builds the object only after the structure is closed.
 */
package app.colordata

import app.colorattr.serializer.ColorAttributeEntitySerializer
import app.serializers.ColorBeanSerializer
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.DailyData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DailyDataSerializer : GeneratedSerializer<DailyData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.data.model.DailyData", this, 4).also {
            it.addElement("paintId", false)
            it.addElement("colorBean", false)
            it.addElement("colorAttribute", false)
            it.addElement("source", true)
        }

    /**
     * Entry i must describe the same field as descriptor element i, because formats look up
     * element types by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            ColorBeanSerializer,
            ColorAttributeEntitySerializer,
            ColorSourceDataSerializer
        )

    override fun deserialize(decoder: Decoder): DailyData {
        val composite = decoder.beginStructure(descriptor)
        var paintId: String? = null
        var colorBean: ColorBean? = null
        var colorAttribute: ColorAttributeEntity? = null
        var source: ColorSourceData? = null

        // Loops until the format signals DECODE_DONE; any index outside 0 to 3 throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> paintId = composite.decodeStringElement(descriptor, 0)
                // The value already decoded for this index is passed back, so a format may merge a
                // repeated field; otherwise the repeat replaces it.
                1 -> colorBean = composite.decodeSerializableElement(
                    descriptor,
                    1,
                    ColorBeanSerializer,
                    colorBean
                )

                2 -> colorAttribute = composite.decodeSerializableElement(
                    descriptor,
                    2,
                    ColorAttributeEntitySerializer,
                    colorAttribute
                )

                3 -> source = composite.decodeSerializableElement(
                    descriptor,
                    3,
                    ColorSourceDataSerializer,
                    source
                )

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // A missing source keeps the constructor's default
        return if (source != null) {
            // Each !! throws NullPointerException when that required field never appeared in the
            // input.
            DailyData(paintId!!, colorBean!!, colorAttribute!!, source)
        } else {
            DailyData(paintId!!, colorBean!!, colorAttribute!!)
        }
    }

    override fun serialize(encoder: Encoder, value: DailyData) {
        val composite = encoder.beginStructure(descriptor)
        // Writing the individual fields is handed to the model's write$Self, which receives the
        // open composite encoder.
        DailyData.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
