/*
 * Represents one listed picture: its ids, size text, archive and thumbnail addresses, unlock and
 * corner values, audio link and online time in seconds. Derived getters pick the archive to
 * download (the v3 one unless it is null or blank) and tell portrait sizes apart. They also shift
 * onlineDate by the device zone offset at that instant, so UTC+8 adds 28800 seconds. The flagged
 * constructor and the companion writer share one thirteen-field order.
 */
package com.melnelia.shared.bean

import app.serializers.ColorBeanSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import java.util.TimeZone

/** One picture as the server lists it (/api/cate, /api/pages, /api/color). */
@Serializable(with = ColorBeanSerializer::class)
data class ColorBean(
    val id: Long? = null,
    val paintId: String = "",
    val colorSize: String? = null,
    val colorType: String? = null,
    val zipUrl: String? = null,
    val zipV3Url: String? = null,
    val thumbUrl: String? = null,
    val unlockType: Int? = null,
    var cornerMarker: Int? = null,
    val categoryNames: String? = null,
    val onlineDate: Long = 0L,
    val audioType: Int = 0,
    val audioId: Long? = null,
) {
    /**
     * seen is a bit set. 0x400 is bit 10 and 0x800 is bit 11, the positions of onlineDate and
     * audioType, so each is kept only when its bit is set and is otherwise 0. A null colorId
     * becomes an empty paintId.
     */
    constructor(
        seen: Int, id: Long?, colorId: String?, colorSize: String?, colorType: String?, zipUrl: String?,
        zipV3Url: String?, thumbUrl: String?, unlockType: Int?, cornerType: Int?, cateNames: String?,
        releaseTime: Long, audioType: Int, audioId: Long?,
    ) : this(
        id, colorId ?: "", colorSize, colorType, zipUrl, zipV3Url, thumbUrl, unlockType, cornerType, cateNames,
        if (seen and 0x400 != 0) releaseTime else 0L, if (seen and 0x800 != 0) audioType else 0, audioId,
    )

    /** The picture archive: the v3 archive where the server has one, else the older one. */
    val downloadUrl: String?
        get() = zipV3Url?.takeIf { it.isNotBlank() } ?: zipUrl

    /** color_size is "<width>x<height>"; a portrait size is shown as a 9:16 wallpaper. */
    val isWallPaperSize: Boolean
        get() {
            // Lowercasing lets an upper-case X split too, and pieces that are not integers are
            // dropped, so 1080x1920 gives [1080, 1920] and 9:16 gives [9, 16].
            val parts = colorSize?.lowercase()?.split('x', '*', ':')?.mapNotNull { it.trim().toIntOrNull() }
            // The size counts as portrait only when exactly two numbers remain and the second
            // exceeds the first. So 1080x1920 is true, 1024x1024 is false, and a null or
            // non-numeric size is false.
            return parts != null && parts.size == 2 && parts[1] > parts[0]
        }

    /** onlineDate (seconds, UTC) moved into the device time zone, so whole days group by local date. */
    val localOnlineDate: Long
        get() = onlineDate + TimeZone.getDefault().getOffset(onlineDate * 1000) / 1000

    companion object {
        @JvmStatic
        fun `write$Self`(self: ColorBean, output: CompositeEncoder, desc: SerialDescriptor) {
            // Elements 0 to 12 follow property order, and nullable fields go through
            // encodeNullableSerializableElement with their base serializer.
            output.encodeNullableSerializableElement(desc, 0, Long.serializer(), self.id)
            output.encodeStringElement(desc, 1, self.paintId)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.colorSize)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.colorType)
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), self.zipUrl)
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), self.zipV3Url)
            output.encodeNullableSerializableElement(desc, 6, String.serializer(), self.thumbUrl)
            output.encodeNullableSerializableElement(desc, 7, Int.serializer(), self.unlockType)
            output.encodeNullableSerializableElement(desc, 8, Int.serializer(), self.cornerMarker)
            output.encodeNullableSerializableElement(desc, 9, String.serializer(), self.categoryNames)
            output.encodeLongElement(desc, 10, self.onlineDate)
            output.encodeIntElement(desc, 11, self.audioType)
            output.encodeNullableSerializableElement(desc, 12, Long.serializer(), self.audioId)
        }
    }
}
