/*
 * Converts AudioBean to and from any kotlinx.serialization format as a structure of five optional
 * elements: id, audio_uid, audio_name, audio_duration and audio_url. The descriptor fixes the
 * element names and their index order, and childSerializers gives each index its element
 * serializer. serialize opens a structure and hands it to AudioBean's write$Self. deserialize
 * reads elements by index and records which ones arrived in a bitmask, which it passes as the
 * constructor's first argument. The indices must line up across the descriptor, childSerializers
 * and the when branches.
 */
package app.serializers

import com.melnelia.shared.bean.AudioBean
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the library's internal API.
 */
@OptIn(InternalSerializationApi::class)
object AudioBeanSerializer : GeneratedSerializer<AudioBean> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melnelia.shared.bean.AudioBean", this, 5).apply {
            addElement("id", true)
            addElement("audio_uid", true)
            addElement("audio_name", true)
            addElement("audio_duration", true)
            addElement("audio_url", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: AudioBean) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        AudioBean.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): AudioBean {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n is set once element n has been decoded.
        var fields = 0
        var id: Long = 0L
        var audioUid: String? = null
        var audioName: String? = null
        var audioDuration: Long = 0L
        var audioUrl: String? = null
        var shouldContinue = true
        // Elements arrive in whatever order the decoder reports them. For example,
        // {"audio_uid":"a","id":7} hits index 1 and then index 0, leaving fields = 0x3. A repeated
        // key overwrites the local and sets the same bit again.
        while (shouldContinue) {
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                0 -> {
                    id = input.decodeLongElement(desc, 0)
                    fields = fields or 0x1
                }

                1 -> {
                    audioUid = input.decodeStringElement(desc, 1)
                    fields = fields or 0x2
                }

                2 -> {
                    audioName = input.decodeStringElement(desc, 2)
                    fields = fields or 0x4
                }

                3 -> {
                    audioDuration = input.decodeLongElement(desc, 3)
                    fields = fields or 0x8
                }

                4 -> {
                    audioUrl = input.decodeStringElement(desc, 4)
                    fields = fields or 0x10
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        // Elements absent from the input keep the local defaults, 0L or null, and their bits stay
        // clear in fields.
        return AudioBean(
            fields,
            id,
            audioUid,
            audioName,
            audioDuration,
            audioUrl
        )
    }
}
