/*
 * Writes and reads ColorSourceData as a four-element structure (type, location, category,
 * shareSource) against kotlinx.serialization's internal generated-serializer interfaces, which the
 * file-level suppressions make reachable. serialize skips each field that equals its constructor
 * default unless the format asks for defaults. deserialize accepts elements in any order, fills
 * absent ones with those same defaults, and throws on unknown indices. Indices 0 to 3 must stay
 * aligned across descriptor, childSerializers, serialize and deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.colordata

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.serializer

/**
 * ColorSourceData Serializer
 */
@OptIn(InternalSerializationApi::class)
object ColorSourceDataSerializer : GeneratedSerializer<ColorSourceData> {
    /**
     * DeepLinkSource's serializer is resolved on first use. Under PUBLICATION, racing first calls
     * may each compute it, but all of them then read one published instance.
     */
    private val typeSerializer: KSerializer<DeepLinkSource> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer<DeepLinkSource>()
    }

    /**
     * Every element is flagged optional (true), so input missing any of the four still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.data.model.ColorSourceData", this, 4).apply {
            addElement("type", true)
            addElement("location", true)
            addElement("category", true)
            addElement("shareSource", true)
        }

    /**
     * The order must match the descriptor indices: type, location, category, shareSource.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        typeSerializer,
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: ColorSourceData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        
        // Each field is written only when it differs from its default or the format forces
        // defaults. For example, ColorSourceData(location = 3) without forced defaults writes only
        // element 1.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.type != DeepLinkSource.Library) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, typeSerializer, value.type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.location != 0) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.location)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.category != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.category)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.shareSource != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.shareSource)
        }
        
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ColorSourceData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var typeValue: DeepLinkSource? = null
        var location: Int = 0
        var category: String? = null
        var shareSource: String? = null
        // Keep reading until decodeElementIndex returns -1, meaning no more elements.
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The earlier typeValue is passed as the old value for formats that merge
                    // repeated elements.
                    typeValue = compositeDecoder.decodeSerializableElement(descriptor, 0, typeSerializer, typeValue)
                }
                1 -> {
                    location = compositeDecoder.decodeIntElement(descriptor, 1)
                }
                2 -> {
                    category = compositeDecoder.decodeStringElement(descriptor, 2)
                }
                3 -> {
                    shareSource = compositeDecoder.decodeStringElement(descriptor, 3)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        
        // Elements never seen fall back to Library, "" and "", the same values serialize omits.
        // location already starts at 0.
        return ColorSourceData(
            type = typeValue ?: kotlin.run { DeepLinkSource.Library },
            location = location,
            category = category ?: kotlin.run { "" },
            shareSource = shareSource ?: kotlin.run { "" }
        )
    }

}
