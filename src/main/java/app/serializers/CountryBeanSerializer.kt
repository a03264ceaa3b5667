/*
 * Converts a CountryBean, made of three nullable strings, to and from a kotlinx.serialization
 * structure. The descriptor and childSerializers agree on index order. deserialize fills locals by
 * index with a bitmask of the keys it saw, then builds the bean through its mask-taking
 * constructor. serialize delegates element writing to CountryBean's own routine between
 * beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.melnelia.shared.bean.CountryBean
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Typed as Any, so the cast in serialize is the only type check.
 */
object CountryBeanSerializer : GeneratedSerializer<Any> {

    /**
     * All three elements are optional, so an empty structure decodes to a bean with every field
     * null and a mask of 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melnelia.shared.bean.CountryBean",
        this,
        3
    ).apply {
        // This order is important!
        addElement("ip_country", true)
        addElement("af_country", true)
        addElement("content_country", true)
    }

    /**
     * All three entries are nullable Strings, so an explicit null is accepted for any of them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = StringSerializer
        return arrayOf(
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
        )
    }

    /**
     * Elements are read until DECODE_DONE, in any order. An index above 2 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Any {
        return decoder.beginStructure(descriptor).run {
            // Element i sets bit 1 shl i. If only ip_country and content_country arrive, the mask
            // is 1 or 4 = 5.
            var input = 0
            var ipCountry: String? = null
            var afCountry: String? = null
            var contentCountry: String? = null
            var z = true
            while (z) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> z = false
                    0 -> {
                        // The previous value is passed as the prior value; a repeated key leaves
                        // the later result in ipCountry.
                        ipCountry = decodeNullableSerializableElement(descriptor, 0, StringSerializer, ipCountry)
                        input = input or 1
                    }
                    1 -> {
                        afCountry = decodeNullableSerializableElement(descriptor, 1, StringSerializer, afCountry)
                        input = input or 2
                    }
                    2 -> {
                        contentCountry = decodeNullableSerializableElement(descriptor, 2, StringSerializer, contentCountry)
                        input = input or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the object is built.
            endStructure(descriptor)
            // seen1 lets the constructor tell absent fields apart from fields decoded as null. The
            // final null fills its last parameter.
            CountryBean(
                seen1 = input,
                ipCountry = ipCountry,
                afCountry = afCountry,
                contentCountry = contentCountry,
                null
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Any) {
        // A non-CountryBean value throws ClassCastException here.
        val value = value as CountryBean
        encoder.beginStructure(descriptor).run {
            // CountryBean's own write routine emits the fields into this composite encoder using
            // the same descriptor.
            CountryBean.`write$Self$shared_gpRelease`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
