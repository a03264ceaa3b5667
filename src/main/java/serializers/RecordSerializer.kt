/*
 * Encodes and decodes RecordData as a structure of four optional elements, holding a VersionInfo,
 * two strings and an Int. The descriptor fixes the element indexes 0 to 3 that childSerializers,
 * deserialize and serialize all share, so the order of the four entries must match across them.
 * Decoding accepts elements in any order the format yields them and builds the record once the
 * structure ends. Encoding writes each field under the same index.
 */
package serializers

import annotations.ClassAnnotation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import versioning.VersionInfo

@OptIn(InternalSerializationApi::class)
internal object RecordSerializer : GeneratedSerializer<RecordData> {

    /**
     * Every element is flagged optional, so a missing key leaves its field null instead of failing
     * the decode.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("7", this, 4).apply {
            addElement("v", true)
            addElement("nm", true)
            addElement("mn", true)
            addElement("ix", true)
            pushClassAnnotation(ClassAnnotation(17))
        }

    /**
     * Entry i must describe element i of the descriptor, and every entry is nullable to match the
     * record's fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            VersionInfo.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): RecordData {
        return decoder.beginStructure(descriptor).run {
            var name1: VersionInfo? = null
            var name2: String? = null
            var name3: String? = null
            var name4: Int? = null
            var i = true
            while (i) {
                // An index outside 0 to 3 throws UnknownFieldException. The current value is
                // passed in as the previous one, so a repeated key keeps the later decode.
                when (val field = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> i = false
                    0 -> name1 = decodeNullableSerializableElement(
                        descriptor, 0, VersionInfo.serializer(), name1,
                    )
                    1 -> name2 = decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), name2,
                    )
                    2 -> name3 = decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), name3,
                    )
                    3 -> name4 = decodeNullableSerializableElement(
                        descriptor, 3, Int.serializer(), name4,
                    )
                    else -> throw UnknownFieldException(field)
                }
            }
            // Absent elements stay null. For example, input holding only "nm" yields
            // RecordData(null, thatName, null, null).
            endStructure(descriptor)
            RecordData(name1, name2, name3, name4)
        }
    }

    override fun serialize(encoder: Encoder, value: RecordData) {
        val output = encoder.beginStructure(descriptor)
        // Null fields are left out unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.version != null) {
            output.encodeNullableSerializableElement(
                descriptor, 0, VersionInfo.serializer(), value.version,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            output.encodeNullableSerializableElement(
                descriptor, 1, String.serializer(), value.name,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.mn != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.mn)
        }
        // With default settings, ix = null skips index 3 entirely, while ix = 0 is still written,
        // because only null counts as the default here.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.ix != null) {
            output.encodeNullableSerializableElement(
                descriptor, 3, Int.serializer(), value.ix,
            )
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
