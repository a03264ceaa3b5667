/*
 * Converts AdsLayeringBean to and from a six-element structure: success, code, message, timestamp,
 * data and traceId. Decoding walks the indices the decoder reports, fills one local per element
 * and records each one in a bit mask, then hands the locals and the mask to the bean's
 * serialization constructor. Encoding opens the same descriptor and leaves the per-element writes
 * to the bean's write$Self. The addElement order, the childSerializers order, the when branches
 * and the constructor arguments all share one index numbering, so they must change together.
 */
package app.serializers

import com.melnelia.shared.bean.AdsLayeringBean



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
import kotlinx.serialization.json.JsonObject

/**
 * Element 4 uses JsonObject.serializer() made nullable. The decode branch for index 4 must use that
 * same serializer so the two stay in step.
 */
@OptIn(InternalSerializationApi::class)
object AdsLayeringBeanSerializer : GeneratedSerializer<AdsLayeringBean> {
    /**
     * Lists element serializers by index: position 0 is a plain Boolean, and positions 1 to 5
     * accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                Boolean.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                JsonObject.serializer().nullable,
                String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): AdsLayeringBean {
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was present in the input
        var seen = 0
        // These starting values stand in only until an element is decoded; for absent elements the
        // constructor decides from the mask, not from these values.
        var success = false
        var code: String? = null
        var message: String? = null
        var timestamp: String? = null
        var data: kotlinx.serialization.json.JsonObject? = null
        var traceId: String? = null
        var done = false
        while (!done) {
            // -1 is the decoder's end-of-structure signal. Indices arrive in input order, not
            // index order, so traceId may be read before success.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = true
                }

                0 -> {
                    success = input.decodeBooleanElement(descriptor, index)
                    seen = seen or 0x1
                }

                1 -> {
                    // The current value is passed back as the previous value; if the key appears
                    // twice, the variable is overwritten by the later read.
                    code = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), code)
                    seen = seen or 0x2
                }

                2 -> {
                    message = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), message)
                    seen = seen or 0x4
                }

                3 -> {
                    timestamp = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), timestamp)
                    seen = seen or 0x8
                }

                4 -> {
                    data = input.decodeNullableSerializableElement(descriptor, index, JsonObject.serializer(), data)
                    seen = seen or 0x10
                }

                5 -> {
                    traceId = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), traceId)
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Serialization constructor: the seen mask lets absent elements take their defaults
        return AdsLayeringBean(seen, success, code, message, timestamp, data, traceId, null)
    }

    override fun serialize(encoder: Encoder, value: AdsLayeringBean) {
        val output = encoder.beginStructure(descriptor)
        AdsLayeringBean.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }


    /**
     * Each element is registered as optional (true), so any of the six may be missing. For
     * example, input holding only success yields seen 0x1.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                    "com.melnelia.shared.bean.AdsLayeringBean",
                    AdsLayeringBeanSerializer,
                    6,
            ).apply {
                addElement("success", true)
                addElement("code", true)
                addElement("message", true)
                addElement("timestamp", true)
                addElement("data", true)
                addElement("traceId", true)
            }
}
