/*
 * Describes one audio track by id, uid, name, duration and address, every field non-null with a
 * default, and is read and written by a custom serializer. The extra constructor builds an
 * instance from possibly null text, and the companion writer emits the five fields as elements 0
 * to 4.
 */
package com.melnelia.shared.bean

import app.serializers.AudioBeanSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A music track a picture can play while it is coloured. */
@Serializable(with = AudioBeanSerializer::class)
data class AudioBean(
    val id: Long = 0L,
    val audioUid: String = "",
    val audioName: String = "",
    val audioDuration: Long = 0L,
    val audioUrl: String = "",
) {
    /**
     * The seen argument is not read, and each null text becomes an empty string so the properties
     * keep their non-null type.
     */
    constructor(seen: Int, id: Long, audioUid: String?, audioName: String?, audioDuration: Long, audioUrl: String?) :
        this(id, audioUid ?: "", audioName ?: "", audioDuration, audioUrl ?: "")

    companion object {
        @JvmStatic
        fun `write$Self`(self: AudioBean, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeLongElement(desc, 0, self.id)
            output.encodeStringElement(desc, 1, self.audioUid)
            output.encodeStringElement(desc, 2, self.audioName)
            output.encodeLongElement(desc, 3, self.audioDuration)
            output.encodeStringElement(desc, 4, self.audioUrl)
        }
    }
}
