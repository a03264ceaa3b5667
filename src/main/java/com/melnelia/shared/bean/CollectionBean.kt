/*
 * Models a picture collection with its uid, plain and language names, two image addresses and a
 * picture count. The seen/marker constructor normalises input, and the companion writer emits the
 * seven properties in order as elements 0 to 6.
 */
package com.melnelia.shared.bean

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A picture collection: name, cover image and picture count. */
data class CollectionBean(
    val id: Long = 0L,
    val collectionUid: String = "",
    val languageCollectionName: String? = null,
    val collectionName: String? = null,
    val languageImageUrlLanguage: String? = null,
    val imageUrl: String? = null,
    val count: Int = 0,
) {
    /**
     * Only collectionUid is forced non-null, becoming an empty string when absent. The names and
     * image addresses stay null, and seen1 and marker are unused.
     */
    constructor(
        seen1: Int, id: Long, collectionUid: String?, languageCollectionName: String?, collectionName: String?,
        languageImageUrlLanguage: String?, imageUrl: String?, count: Int, marker: Any?,
    ) : this(id, collectionUid ?: "", languageCollectionName, collectionName, languageImageUrlLanguage, imageUrl, count)

    companion object {
        @JvmStatic
        fun `write$Self$shared_gpRelease`(self: CollectionBean, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeLongElement(desc, 0, self.id)
            // collectionUid is written with the plain string writer because the constructor above
            // never leaves it null.
            output.encodeStringElement(desc, 1, self.collectionUid)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.languageCollectionName)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.collectionName)
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), self.languageImageUrlLanguage)
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), self.imageUrl)
            output.encodeIntElement(desc, 6, self.count)
        }
    }
}
