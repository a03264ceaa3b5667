/*
 * Converts CategoryBean to and from a kotlinx.serialization structure with five optional elements:
 * id, cate_uid, cate_name, lang_cate_name and attribute_type. serialize opens a structure and lets
 * CategoryBean's write$Self fill it. deserialize loops over the decoded element indices, stores
 * each value and sets bit n of a mask for element n, then passes the mask and the values to the
 * constructor. The three name elements accept an explicit null, while id and attribute_type are
 * read as plain primitives.
 */
package app.serializers

import com.melnelia.shared.bean.CategoryBean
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

@OptIn(InternalSerializationApi::class)
object CategoryBeanSerializer : GeneratedSerializer<CategoryBean> {
    /**
     * Passing this serializer lets the descriptor take its element types from childSerializers, so
     * both must list the same five elements in the same order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.bean.CategoryBean", this, 5).apply {
            addElement("id", true)
            addElement("cate_uid", true)
            addElement("cate_name", true)
            addElement("lang_cate_name", true)
            addElement("attribute_type", true)
        }

    /**
     * Only indices 1 to 3 are wrapped in nullable, matching the decodeNullableSerializableElement
     * branches below; indices 0 and 4 use the plain Long and Int decoders.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer()
    )

    override fun serialize(encoder: Encoder, value: CategoryBean) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        CategoryBean.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CategoryBean {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n is set once element n has been decoded.
        var fields = 0
        var id: Long = 0L
        var cateUid: String? = null
        var cateName: String? = null
        var langCateName: String? = null
        var attributeType: Int = 0
        var shouldContinue = true
        while (shouldContinue) {
            when (val idx = input.decodeElementIndex(desc)) {
                // DECODE_DONE is the only way out of the loop, and an index past 4 raises
                // UnknownFieldException instead of being skipped.
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                0 -> {
                    id = input.decodeLongElement(desc, 0)
                    fields = fields or 0x1
                }

                1 -> {
                    cateUid =
                        input.decodeNullableSerializableElement(desc, 1, String.serializer(), cateUid)
                    fields = fields or 0x2
                }

                2 -> {
                    cateName =
                        input.decodeNullableSerializableElement(desc, 2, String.serializer(), cateName)
                    fields = fields or 0x4
                }

                3 -> {
                    langCateName =
                        input.decodeNullableSerializableElement(
                            desc,
                            3,
                            String.serializer(),
                            langCateName
                        )
                    fields = fields or 0x8
                }

                4 -> {
                    attributeType = input.decodeIntElement(desc, 4)
                    fields = fields or 0x10
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // For example, input that holds only cate_name set to null takes branch 2. cateName stays
        // null, but fields becomes 0x4, which records that the element was present.
        input.endStructure(desc)
        return CategoryBean(
            fields,
            id,
            cateUid,
            cateName,
            langCateName,
            attributeType
        )
    }
}
