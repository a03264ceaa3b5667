/*
 * Serializes and deserializes MyGalleryData, the type that GalleryDataMapper produces, as a
 * four-field kotlinx.serialization structure. The descriptor assigns the indices 0 to 3, and only
 * source is optional. deserialize accepts the fields in any order the format supplies them, keeps
 * them in nullable locals, and builds the object after closing the structure. serialize opens a
 * structure, lets the model write its own fields, then closes it.
 */
package app.colordata

import app.colorattr.serializer.ColorAttributeEntitySerializer
import app.serializers.ColorBeanSerializer
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.MyGalleryData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

object MyGalleryDataSerializer : GeneratedSerializer<MyGalleryData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.data.model.MyGalleryData", this, 4).also {
            it.addElement("paintId", false)
            it.addElement("colorBean", false)
            it.addElement("colorAttribute", false)
            it.addElement("source", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), ColorBeanSerializer, ColorAttributeEntitySerializer, ColorSourceDataSerializer)

    override fun deserialize(decoder: Decoder): MyGalleryData {
        val composite = decoder.beginStructure(descriptor)
        var paintId: String? = null
        var colorBean: ColorBean? = null
        var colorAttribute: ColorAttributeEntity? = null
        var source: ColorSourceData? = null

        // Runs until the format returns DECODE_DONE. An index the descriptor does not declare ends
        // decoding with UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> paintId = composite.decodeStringElement(descriptor, 0)
                // The earlier colorBean, if any, is given back to the decoder so a format that
                // merges repeated fields can combine the two.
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
            // A required field that never arrived makes its !! throw NullPointerException here.
            MyGalleryData(paintId!!, colorBean!!, colorAttribute!!, source)
        } else {
            MyGalleryData(paintId!!, colorBean!!, colorAttribute!!)
        }
    }

    override fun serialize(encoder: Encoder, value: MyGalleryData) {
        val composite = encoder.beginStructure(descriptor)
        // This call must come between beginStructure and endStructure, because write$Self writes
        // into the composite encoder opened above.
        MyGalleryData.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
