/*
 * Converts VersionBean to and from four elements: Int os, Int level, String latest_version and
 * nullable String critical_versions. Decoding collects each reported element into a local and a
 * presence mask, then builds the bean through its serialization constructor. Encoding hands the
 * per-element writes to the bean's write$Self.
 */
package app.serializers

import com.melnelia.shared.bean.VersionBean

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
object VersionBeanSerializer : GeneratedSerializer<VersionBean> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): VersionBean {
        val input = decoder.beginStructure(descriptor)
        // One bit per element index that was present in the input
        var seen = 0
        var os = 0
        var level = 0
        // Starts as null as a placeholder; once index 2 is read it holds a non-null string, and
        // bit 0x4 records that.
        var latestVersion: String? = null
        var criticalVersions: String? = null
        var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = true
                }

                0 -> {
                    os = input.decodeIntElement(descriptor, index)
                    // Example: input with os and latest_version gives seen 0x1 or 0x4 = 0x5.
                    seen = seen or 0x1
                }

                1 -> {
                    level = input.decodeIntElement(descriptor, index)
                    seen = seen or 0x2
                }

                2 -> {
                    latestVersion = input.decodeStringElement(descriptor, index)
                    seen = seen or 0x4
                }

                3 -> {
                    criticalVersions =
                        input.decodeNullableSerializableElement(descriptor, index, String.serializer(), criticalVersions)
                    seen = seen or 0x8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after -1 ends the loop, so every element the input holds
        // has been consumed first.
        input.endStructure(descriptor)
        // Serialization constructor: the seen mask lets absent elements take their defaults
        return VersionBean(seen, os, level, latestVersion, criticalVersions, null)
    }

    override fun serialize(encoder: Encoder, value: VersionBean) {
        val output = encoder.beginStructure(descriptor)
        VersionBean.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }


    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.melnelia.shared.bean.VersionBean",
            VersionBeanSerializer,
            4,
        ).apply {
            // Registration order fixes the indices 0 to 3. The snake_case names are the keys the
            // input must use, and all four elements are optional.
            addElement("os", true)
            addElement("level", true)
            addElement("latest_version", true)
            addElement("critical_versions", true)
        }
}
