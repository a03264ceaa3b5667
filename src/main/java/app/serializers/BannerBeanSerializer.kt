/*
 * Converts a BannerBean to and from an eight-element structure for kotlinx.serialization. The
 * descriptor fixes each element's name and index, and childSerializers gives the type for each
 * index in that same order. deserialize reads elements by index into locals and records a bitmask
 * of the ones it saw, then passes the mask and the values to BannerBean's mask-taking constructor.
 * serialize opens one structure and lets BannerBean's own write routine emit the elements inside
 * it.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.melnelia.shared.bean.BannerBean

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
import kotlinx.serialization.json.JsonObject

/**
 * The type parameter is Any, so the compiler checks nothing: serialize casts at runtime, and
 * deserialize returns a BannerBean typed as Any.
 */
object BannerBeanSerializer : GeneratedSerializer<Any> {
    /**
     * Passing this links the descriptor to this object, so element types come from
     * childSerializers. Every element is added as optional, so input may leave out any of the
     * eight keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melnelia.shared.bean.BannerBean",
        this,
        8
    ).apply {
        // This order is important!
        addElement("id", true)
        addElement("language_image", true)
        addElement("image", true)
        addElement("url", true)
        addElement("special_id", true)
        addElement("link_name", true)
        addElement("type", true)
        addElement("detail", true)
    }

    /**
     * Must follow descriptor order. Only id (Long) and type (Int) are non-nullable. Element 7 uses
     * JsonObject.serializer() wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            LongSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            IntSerializer,
            JsonObject.serializer().nullable,
        )
    }

    /**
     * The loop calls decodeElementIndex until DECODE_DONE, so elements may arrive in any order. An
     * absent element keeps its starting value: 0L for id, 0 for type and null for the rest.
     */
    override fun deserialize(decoder: Decoder): Any {
        return decoder.beginStructure(descriptor).run {
            // Element i sets bit 1 shl i. If only id and type arrive, the mask is 1 or 64 = 65; if
            // all eight arrive, it is 255.
            var input = 0
            var l = 0L
            var detail: JsonObject? = null
            var str: String? = null
            var str2: String? = null
            var str3: String? = null
            var str4: String? = null
            var str5: String? = null
            var i2 = 0
            var z = true
            while (z) {
                // Any index other than DECODE_DONE and 0..7 throws UnknownFieldException instead
                // of being skipped.
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> z = false
                    0 -> {
                        l = decodeLongElement(descriptor, 0)
                        input = input or 1
                    }
                    1 -> {
                        // The current value is passed as the previous one. A repeated key is
                        // decoded again and replaces the earlier value, and its mask bit stays
                        // set.
                        str = decodeNullableSerializableElement(descriptor, 1, StringSerializer, str)
                        input = input or 2
                    }
                    2 -> {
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
                        i2 = decodeIntElement(descriptor, 6)
                        input = input or 64
                    }
                    7 -> {
                        // detail stays a raw JsonObject tree instead of a typed class.
                        detail = decodeNullableSerializableElement(descriptor, 7, JsonObject.serializer(), detail)
                        input = input or 128
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the object is built, so each beginStructure is
            // matched by endStructure.
            endStructure(descriptor)
            // The arguments are the mask followed by the values in descriptor order; the final
            // null fills the constructor's last parameter.
            BannerBean(
                input,
                l,
                str,
                str2,
                str3,
                str4,
                str5,
                i2,
                detail,
                null
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // A value that is not a BannerBean throws ClassCastException here, before anything is
        // written.
        val value = value as BannerBean
        encoder.beginStructure(descriptor).run {
            // Writing the elements is left to BannerBean's own routine, which the file-level
            // visibility suppression makes callable. It gets this composite encoder and the same
            // descriptor, so its element indices must match the ones above.
            BannerBean.`write$Self$shared_gpRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
