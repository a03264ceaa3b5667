/*
 * Converts a CollectionBean to and from a seven-element structure for kotlinx.serialization. The
 * descriptor gives the names and indices, and childSerializers gives the matching types.
 * deserialize collects the values by index together with a bitmask of the ones it saw, and passes
 * both to CollectionBean's mask-taking constructor through named arguments. serialize wraps
 * CollectionBean's own write routine in one begin/end structure pair. collection_uid is the only
 * string element without a nullable wrapper.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.melnelia.shared.bean.CollectionBean
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The type is Any, so type checks happen only at the cast in serialize.
 */
object CollectionBeanSerializer : GeneratedSerializer<Any> {

    /**
     * All seven elements are marked optional, so missing keys do not fail decoding by themselves.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melnelia.shared.bean.CollectionBean",
        this,
        7
    ).apply {
        // This order is important!
        addElement("id", true)
        addElement("collection_uid", true)
        addElement("language_collection_name", true)
        addElement("collection_name", true)
        addElement("language_image_url_language", true)
        addElement("image_url", true)
        addElement("count", true)
    }

    /**
     * The order must match the descriptor. id is a Long, count is an Int, collection_uid is a
     * plain String, and the other four strings accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            LongSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            IntSerializer,
        )
    }

    /**
     * The loop reads elements until DECODE_DONE in whatever order the input gives. Missing
     * elements keep their starting values: 0L, 0 or null.
     */
    override fun deserialize(decoder: Decoder): Any {
        return decoder.beginStructure(descriptor).run {
            // Element i sets bit 1 shl i. If only id and collection_uid arrive, the mask is 1 or 2
            // = 3; if all seven arrive, it is 127.
            var input = 0
            var l = 0L
            var str: String? = null
            var str2: String? = null
            var str3: String? = null
            var str4: String? = null
            var str5: String? = null
            var i = 0
            var z = true
            while (z) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> z = false
                    0 -> {
                        l = decodeLongElement(descriptor, 0)
                        input = input or 1
                    }
                    1 -> {
                        // collection_uid is read as a plain string, which matches its non-nullable
                        // entry in childSerializers.
                        str = decodeStringElement(descriptor, 1)
                        input = input or 2
                    }
                    2 -> {
                        // The previous value is passed along. A duplicated key replaces it, and
                        // the mask bit set by the first read is unchanged.
                        str2 = decodeNullableSerializableElement(descriptor, 2, StringSerializer, str2)
                        input = input or 4
                    }
                    3 -> {
                        str3 = decodeNullableSerializableElement(descriptor, 3, StringSerializer, str3)
                        input = input or 8
                    }
                    4 -> {
                        str4 = decodeNullableSerializableElement(descriptor, 4, StringSerializer, str4)
                        input = input or 16
                    }
                    5 -> {
                        str5 = decodeNullableSerializableElement(descriptor, 5, StringSerializer, str5)
                        input = input or 32
                    }
                    6 -> {
                        i = decodeIntElement(descriptor, 6)
                        input = input or 64
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The decoder's structure is closed before the constructor runs.
            endStructure(descriptor)
            // The mask goes in as seen1, so the constructor knows which properties were actually
            // decoded. The trailing null fills its last parameter.
            CollectionBean(
                seen1 = input,
                id = l,
                collectionUid = str,
                languageCollectionName = str2,
                collectionName = str3,
                languageImageUrlLanguage = str4,
                imageUrl = str5,
                count = i,
                null
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // Any other type fails with ClassCastException before encoding starts.
        val value = value as CollectionBean
        encoder.beginStructure(descriptor).run {
            // CollectionBean's own routine writes the elements against this descriptor; the
            // suppression at the top of the file allows this call.
            CollectionBean.`write$Self$shared_gpRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
