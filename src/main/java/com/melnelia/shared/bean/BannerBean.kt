/*
 * Holds one banner of the init data: images, a link, a type and an optional raw JSON detail
 * object. Its extra constructor and companion writer follow the eight properties in declaration
 * order, so element indices 0 to 7 must stay in step with the descriptor passed in.
 */
package com.melnelia.shared.bean

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonObject

/** A splash/home banner from the init response. */
data class BannerBean(
    val id: Long = 0L,
    val languageImage: String? = null,
    val image: String? = null,
    val url: String? = null,
    val specialId: String? = null,
    val linkName: String? = null,
    val type: Int = 0,
    val detail: JsonObject? = null,
) {
    /**
     * Neither seen1 nor marker is read, and the other arguments pass straight through, nulls
     * included.
     */
    constructor(
        seen1: Int, id: Long, languageImage: String?, image: String?, url: String?, specialId: String?,
        linkName: String?, type: Int, detail: JsonObject?, marker: Any?,
    ) : this(id, languageImage, image, url, specialId, linkName, type, detail)

    companion object {
        @JvmStatic
        fun `write$Self$shared_gpRelease`(self: BannerBean, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeLongElement(desc, 0, self.id)
            // Nullable strings go through encodeNullableSerializableElement, which can write an
            // explicit null element, unlike the primitive calls used for id and type.
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.languageImage)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.image)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.url)
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), self.specialId)
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), self.linkName)
            output.encodeIntElement(desc, 6, self.type)
            output.encodeNullableSerializableElement(desc, 7, JsonObject.serializer(), self.detail)
        }
    }
}
