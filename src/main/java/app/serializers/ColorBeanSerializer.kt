/*
 * Converts ColorBean to and from a kotlinx.serialization structure of thirteen optional elements,
 * from id through audio_id. serialize places ColorBean's write$Self between beginStructure and
 * endStructure. deserialize reads whatever elements the decoder yields, in any order, into typed
 * locals and records each index as a bit in fields. It then builds the bean from the mask plus all
 * thirteen values. The descriptor, childSerializers and the when branches share one index
 * numbering, so adding or moving an element means changing all three and its mask bit.
 */
package app.serializers

import com.melnelia.shared.bean.ColorBean
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opting in is needed because this object implements GeneratedSerializer and builds a
 * PluginGeneratedSerialDescriptor, both of which are internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
object ColorBeanSerializer : GeneratedSerializer<ColorBean> {
    /**
     * The 13 here must equal the number of addElement calls and the length of the childSerializers
     * array.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.bean.ColorBean", this, 13).apply {
            addElement("id", true)
            addElement("color_id", true)
            addElement("color_size", true)
            addElement("color_type", true)
            addElement("zip_url", true)
            addElement("zip_v3_url", true)
            addElement("thumb_url", true)
            addElement("unlock_type", true)
            addElement("corner_type", true)
            addElement("cate_names", true)
            addElement("release_time", true)
            addElement("audio_type", true)
            addElement("audio_id", true)
        }

    /**
     * Only three entries are non-null: color_id at index 1, release_time at 10 and audio_type at
     * 11. Each of these is read with a direct primitive decoder instead of
     * decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Long.serializer(),
        Int.serializer(),
        Long.serializer().nullable
    )

    /**
     * serialize does not write fields itself; which elements appear in the output is left to
     * ColorBean.write$Self.
     */
    override fun serialize(encoder: Encoder, value: ColorBean) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        ColorBean.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ColorBean {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n is set once element n has been decoded.
        var fields = 0
        var id: Long? = null
        var colorId: String? = null
        var colorSize: String? = null
        var colorType: String? = null
        var zipUrl: String? = null
        var zipV3Url: String? = null
        var thumbUrl: String? = null
        var unlockType: Int? = null
        var cornerType: Int? = null
        var cateNames: String? = null
        // releaseTime and audioType default to 0L and 0 rather than null. When omitted, they reach
        // the constructor as zero with bits 0x400 and 0x800 clear.
        var releaseTime: Long = 0L
        var audioType: Int = 0
        var audioId: Long? = null
        var shouldContinue = true
        while (shouldContinue) {
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                // Nullable elements go through decodeNullableSerializableElement, with the local's
                // current value as the previous value. An explicit null still sets the element's
                // bit.
                0 -> {
                    id =
                        input.decodeNullableSerializableElement(desc, 0, Long.serializer(), id)
                    fields = fields or 0x1
                }

                1 -> {
                    colorId = input.decodeStringElement(desc, 1)
                    fields = fields or 0x2
                }

                2 -> {
                    colorSize =
                        input.decodeNullableSerializableElement(desc, 2, String.serializer(), colorSize)
                    fields = fields or 0x4
                }

                3 -> {
                    colorType =
                        input.decodeNullableSerializableElement(desc, 3, String.serializer(), colorType)
                    fields = fields or 0x8
                }

                4 -> {
                    zipUrl =
                        input.decodeNullableSerializableElement(desc, 4, String.serializer(), zipUrl)
                    fields = fields or 0x10
                }

                5 -> {
                    zipV3Url =
                        input.decodeNullableSerializableElement(desc, 5, String.serializer(), zipV3Url)
                    fields = fields or 0x20
                }

                6 -> {
                    thumbUrl =
                        input.decodeNullableSerializableElement(desc, 6, String.serializer(), thumbUrl)
                    fields = fields or 0x40
                }

                // unlock_type and corner_type are nullable Int elements, so they are decoded
                // through Int.serializer() inside the nullable decode call rather than with
                // decodeIntElement.
                7 -> {
                    unlockType =
                        input.decodeNullableSerializableElement(
                            desc,
                            7,
                            Int.serializer(),
                            unlockType
                        )
                    fields = fields or 0x80
                }

                8 -> {
                    cornerType =
                        input.decodeNullableSerializableElement(
                            desc,
                            8,
                            Int.serializer(),
                            cornerType
                        )
                    fields = fields or 0x100
                }

                9 -> {
                    cateNames =
                        input.decodeNullableSerializableElement(
                            desc,
                            9,
                            String.serializer(),
                            cateNames
                        )
                    fields = fields or 0x200
                }

                10 -> {
                    releaseTime = input.decodeLongElement(desc, 10)
                    fields = fields or 0x400
                }

                11 -> {
                    audioType = input.decodeIntElement(desc, 11)
                    fields = fields or 0x800
                }

                // Index 12 maps to bit 1 shl 12 = 0x1000, so with all thirteen elements present,
                // fields ends as 0x1FFF.
                12 -> {
                    audioId =
                        input.decodeNullableSerializableElement(
                            desc,
                            12,
                            Long.serializer(),
                            audioId
                        )
                    fields = fields or 0x1000
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure runs only after DECODE_DONE, matching the beginStructure call at the top of
        // the method.
        input.endStructure(desc)
        // For example, input that carries only color_id and release_time sets bits 0x2 and 0x400.
        // That makes fields 0x402, and every other value keeps its local default.
        return ColorBean(
            fields,
            id,
            colorId,
            colorSize,
            colorType,
            zipUrl,
            zipV3Url,
            thumbUrl,
            unlockType,
            cornerType,
            cateNames,
            releaseTime,
            audioType,
            audioId
        )
    }
}
