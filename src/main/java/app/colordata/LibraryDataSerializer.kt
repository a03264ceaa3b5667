/*
 * Reads and writes LibraryData through kotlinx.serialization as a structure with four indexed
 * fields: paintId, colorBean, colorAttribute and an optional source. The descriptor and
 * childSerializers must agree on field order, because decoding dispatches on the index the format
 * reports. Fields are buffered in nullable locals until the structure ends, and only then is the
 * object built. Encoding wraps the model's own field writer between beginStructure and
 * endStructure.
 */
package app.colordata

import app.colorattr.serializer.ColorAttributeEntitySerializer
import app.serializers.ColorBeanSerializer
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.LibraryData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LibraryDataSerializer : GeneratedSerializer<LibraryData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.data.model.LibraryData", this, 4).also {
            it.addElement("paintId", false)
            it.addElement("colorBean", false)
            it.addElement("colorAttribute", false)
            it.addElement("source", true)
        }

    /**
     * The array order has to match the descriptor indices 0 to 3. Reordering either one would pair
     * fields with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            ColorBeanSerializer,
            ColorAttributeEntitySerializer,
            ColorSourceDataSerializer
        )

    override fun deserialize(decoder: Decoder): LibraryData {
        val composite = decoder.beginStructure(descriptor)
        var paintId: String? = null
        var colorBean: ColorBean? = null
        var colorAttribute: ColorAttributeEntity? = null
        var source: ColorSourceData? = null

        // Field order in the input does not matter here. Decoding stops at DECODE_DONE, and an
        // undeclared index raises UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> paintId = composite.decodeStringElement(descriptor, 0)
                // Passing the current colorBean as the previous value lets a format merge a
                // repeated field instead of simply overwriting it.
                1 -> colorBean =
                    composite.decodeSerializableElement(descriptor, 1, ColorBeanSerializer, colorBean)

                2 -> colorAttribute = composite.decodeSerializableElement(
                    descriptor,
                    2,
                    ColorAttributeEntitySerializer,
                    colorAttribute
                )

                3 -> source = composite.decodeSerializableElement(descriptor, 3, ColorSourceDataSerializer, source)

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // A missing source keeps the constructor's default
        return if (source != null) {
            // If paintId, colorBean or colorAttribute was absent, the matching !! throws
            // NullPointerException.
            LibraryData(paintId!!, colorBean!!, colorAttribute!!, source)
        } else {
            LibraryData(paintId!!, colorBean!!, colorAttribute!!)
        }
    }

    override fun serialize(encoder: Encoder, value: LibraryData) {
        val composite = encoder.beginStructure(descriptor)
        // The model's write$Self writes each field into the composite encoder that was opened just
        // above.
        LibraryData.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
