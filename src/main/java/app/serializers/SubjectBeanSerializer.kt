/*
 * Converts SubjectBean to and from a thirteen-element structure: a Long id, eleven nullable
 * strings and an Int collection total. Input keys use the snake_case serial names registered in
 * the descriptor. Each key maps to a position that drives childSerializers, the when branches in
 * deserialize and the serialization constructor's argument list. Decoding loops until the decoder
 * signals the end, keeps one local per element and sets bit 1 shl index for each one read, then
 * builds the bean from the locals and that mask. Encoding brackets the bean's write$Self between
 * beginStructure and endStructure.
 */
package app.serializers

import com.melnelia.shared.bean.SubjectBean

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SubjectBeanSerializer : GeneratedSerializer<SubjectBean> {
    /**
     * Entries by index: 0 is Long, 11 is Int and every other index is a nullable String. Changing
     * a field's type means changing both its entry here and its branch in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SubjectBean {
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was present in the input
        var seen = 0
        // Locals hold placeholders until decoded. Presence is read from the mask, so a decoded 0
        // for id and an absent id differ only by bit 0x1.
        var id = 0L
        var collectionUid: String? = null
        var collectionLanguageName: String? = null
        var collectionLanguageDescription: String? = null
        var collectionName: String? = null
        var collectionDescription: String? = null
        var collectionBackgroundUrl: String? = null
        var collectionSquareImageUrl: String? = null
        var collectionImageUrl: String? = null
        var collectionImageUrlLanguage: String? = null
        var collectionBackgroundColor: String? = null
        var collectionTotal = 0
        var collectionCenter: String? = null
        var done = false
        while (!done) {
            // The decoder reports elements in the order they appear in the input. -1 ends the
            // loop, and any index other than -1 to 12 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = true
                }

                0 -> {
                    // Primitive elements use the typed decode call, while the nullable strings
                    // below go through decodeNullableSerializableElement instead.
                    id = input.decodeLongElement(descriptor, index)
                    seen = seen or 0x1
                }

                1 -> {
                    // Passing the current value as the previous one does not stop a repeated key
                    // from overwriting it; the variable takes the later read.
                    collectionUid = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), collectionUid)
                    seen = seen or 0x2
                }

                2 -> {
                    collectionLanguageName =
                        input.decodeNullableSerializableElement(descriptor, index, String.serializer(), collectionLanguageName)
                    seen = seen or 0x4
                }

                3 -> {
                    collectionLanguageDescription = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        collectionLanguageDescription
                    )
                    seen = seen or 0x8
                }

                4 -> {
                    collectionName =
                        input.decodeNullableSerializableElement(descriptor, index, String.serializer(), collectionName)
                    seen = seen or 0x10
                }

                5 -> {
                    collectionDescription =
                        input.decodeNullableSerializableElement(descriptor, index, String.serializer(), collectionDescription)
                    seen = seen or 0x20
                }

                6 -> {
                    collectionBackgroundUrl =
                        input.decodeNullableSerializableElement(descriptor, index, String.serializer(), collectionBackgroundUrl)
                    seen = seen or 0x40
                }

                7 -> {
                    collectionSquareImageUrl = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        collectionSquareImageUrl
                    )
                    seen = seen or 0x80
                }

                8 -> {
                    collectionImageUrl =
                        input.decodeNullableSerializableElement(descriptor, index, String.serializer(), collectionImageUrl)
                    seen = seen or 0x100
                }

                9 -> {
                    collectionImageUrlLanguage = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        collectionImageUrlLanguage
                    )
                    seen = seen or 0x200
                }

                10 -> {
                    collectionBackgroundColor = input.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        collectionBackgroundColor
                    )
                    seen = seen or 0x400
                }

                11 -> {
                    // Example: the key collection_total with value 7 resolves to index 11, stores
                    // 7 and sets bit 0x800 (1 shl 11).
                    collectionTotal = input.decodeIntElement(descriptor, index)
                    seen = seen or 0x800
                }

                12 -> {
                    collectionCenter =
                        input.decodeNullableSerializableElement(descriptor, index, String.serializer(), collectionCenter)
                    // 0x1000 is 1 shl 12, the highest bit this mask uses.
                    seen = seen or 0x1000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop has seen -1, and it closes the structure opened by
        // beginStructure.
        input.endStructure(descriptor)
        // Serialization constructor: the seen mask lets absent elements take their defaults
        return SubjectBean(
            seen,
            id,
            collectionUid,
            collectionLanguageName,
            collectionLanguageDescription,
            collectionName,
            collectionDescription,
            collectionBackgroundUrl,
            collectionSquareImageUrl,
            collectionImageUrl,
            collectionImageUrlLanguage,
            collectionBackgroundColor,
            collectionTotal,
            collectionCenter,
            null
        )
    }

    /**
     * Serialization uses the same descriptor as deserialization, so the output carries the
     * snake_case names registered below.
     */
    override fun serialize(encoder: Encoder, value: SubjectBean) {
        val output = encoder.beginStructure(descriptor)
        SubjectBean.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }


    /**
     * The count 13 must equal the number of addElement calls. This object is passed so the
     * descriptor can take element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.melnelia.shared.bean.SubjectBean",
            SubjectBeanSerializer,
            13,
        ).apply {
            // Every element is registered as optional, so input may omit any of them. The input
            // must use these serial names, not the Kotlin property names.
            addElement("id", true)
            addElement("collection_uid", true)
            addElement("collection_language_name", true)
            addElement("collection_language_description", true)
            addElement("collection_name", true)
            addElement("collection_description", true)
            addElement("collection_background_url", true)
            addElement("collection_square_image_url", true)
            addElement("collection_image_url", true)
            addElement("collection_image_url_language", true)
            addElement("collection_background_color", true)
            addElement("collection_total", true)
            addElement("collection_center", true)
        }
}
