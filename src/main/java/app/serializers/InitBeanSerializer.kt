/*
 * Converts InitBean to and from a kotlinx.serialization structure of five optional, nullable
 * elements: banner, cates, config, countries and tag. Elements 0 and 1 use list serializers held
 * lazily in InitBean.$childSerializers, config uses JsonObject's serializer, countries uses
 * CountryBeanSerializer and tag uses a String serializer. serialize delegates the body to
 * InitBean.write$Self. deserialize reads elements by index into locals, records each one as a bit
 * in fields, and passes the mask and the values to the constructor.
 */
package app.serializers

import com.melnelia.shared.bean.CountryBean
import com.melnelia.shared.bean.InitBean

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
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class)
object InitBeanSerializer : GeneratedSerializer<InitBean> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.bean.InitBean", this, 5).apply {
            addElement("banner", true)
            addElement("cates", true)
            addElement("config", true)
            addElement("countries", true)
            addElement("tag", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions 0 and 1 of this holder must stay aligned with descriptor indices 0 (banner)
        // and 1 (cates), since deserialize reads the same positions.
        val lazySerializers = InitBean.`$childSerializers`
        return arrayOf(
            (lazySerializers[0].value as KSerializer<Any>).nullable,
            (lazySerializers[1].value as KSerializer<Any>).nullable,
            JsonObject.serializer().nullable,
            CountryBeanSerializer.nullable,
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: InitBean) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        InitBean.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): InitBean {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n is set once element n has been decoded.
        var fields = 0
        // The locals are all nullable and start as null, so any element the input omits reaches
        // the constructor as null with its bit clear.
        var banners: List<*>? = null
        var cates: List<*>? = null
        var config: JsonObject? = null
        var countries: CountryBean? = null
        var tag: String? = null
        var shouldContinue = true
        while (shouldContinue) {
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                // The serializer is fetched from the lazy holder again rather than from
                // childSerializers. It is cast to KSerializer<List<*>> to fit the local's type.
                0 -> {
                    banners =
                        input.decodeNullableSerializableElement(
                            desc,
                            0,
                            InitBean.`$childSerializers`[0].value as KSerializer<List<*>>,
                            banners
                        )
                    fields = fields or 0x1
                }

                1 -> {
                    cates =
                        input.decodeNullableSerializableElement(
                            desc,
                            1,
                            InitBean.`$childSerializers`[1].value as KSerializer<List<*>>,
                            cates
                        )
                    fields = fields or 0x2
                }

                2 -> {
                    config =
                        input.decodeNullableSerializableElement(
                            desc,
                            2,
                            JsonObject.serializer(),
                            config
                        )
                    fields = fields or 0x4
                }

                3 -> {
                    // CountryBeanSerializer decodes the countries element as a single CountryBean,
                    // and the cast narrows the decoded value to the local's type.
                    countries =
                        input.decodeNullableSerializableElement(
                            desc,
                            3,
                            CountryBeanSerializer,
                            countries
                        ) as CountryBean?
                    fields = fields or 0x8
                }

                4 -> {
                    tag =
                        input.decodeNullableSerializableElement(
                            desc,
                            4,
                            String.serializer(),
                            tag
                        )
                    fields = fields or 0x10
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        // For example, {"tag":"x","config":{}} yields index 4 and then index 2, so fields = 0x10
        // or 0x4 = 0x14, with banners, cates and countries left null.
        return InitBean(
            fields,
            banners,
            cates,
            config,
            countries,
            tag
        )
    }
}
