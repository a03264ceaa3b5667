/*
 * Describes a themed subject: uid, names and descriptions in two forms, several image addresses, a
 * background colour text, a picture total and a centre text. A custom serializer uses it. The
 * fifteen-argument constructor passes values through unchanged, and the companion writer emits the
 * thirteen properties as elements 0 to 12, most of them through one loop.
 */
package com.melnelia.shared.bean

import app.serializers.SubjectBeanSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A themed subject (collection page): names, descriptions, images and its picture total. */
@Serializable(with = SubjectBeanSerializer::class)
data class SubjectBean(
    val id: Long = 0L,
    val collectionUid: String? = null,
    val collectionLanguageName: String? = null,
    val collectionLanguageDescription: String? = null,
    val collectionName: String? = null,
    val collectionDescription: String? = null,
    val collectionBackgroundUrl: String? = null,
    val collectionSquareImageUrl: String? = null,
    val collectionImageUrl: String? = null,
    val collectionImageUrlLanguage: String? = null,
    val collectionBackgroundColor: String? = null,
    val collectionTotal: Int = 0,
    val collectionCenter: String? = null,
) {
    /**
     * seen and marker are ignored and nulls are kept, so every text property can stay null.
     */
    constructor(
        seen: Int, id: Long, collectionUid: String?, collectionLanguageName: String?, collectionLanguageDescription: String?,
        collectionName: String?, collectionDescription: String?, collectionBackgroundUrl: String?,
        collectionSquareImageUrl: String?, collectionImageUrl: String?, collectionImageUrlLanguage: String?,
        collectionBackgroundColor: String?, collectionTotal: Int, collectionCenter: String?, marker: Any?,
    ) : this(
        id, collectionUid, collectionLanguageName, collectionLanguageDescription, collectionName, collectionDescription,
        collectionBackgroundUrl, collectionSquareImageUrl, collectionImageUrl, collectionImageUrlLanguage,
        collectionBackgroundColor, collectionTotal, collectionCenter,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: SubjectBean, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeLongElement(desc, 0, self.id)
            // The ten nullable texts are listed in property order because their list index decides
            // the element. Index 0 becomes element 1 (collectionUid) and index 9 becomes element
            // 10 (collectionBackgroundColor).
            val texts = listOf(
                self.collectionUid, self.collectionLanguageName, self.collectionLanguageDescription, self.collectionName,
                self.collectionDescription, self.collectionBackgroundUrl, self.collectionSquareImageUrl,
                self.collectionImageUrl, self.collectionImageUrlLanguage, self.collectionBackgroundColor,
            )
            texts.forEachIndexed { i, text -> output.encodeNullableSerializableElement(desc, i + 1, String.serializer(), text) }
            // Element 11 comes right after the ten texts, so adding a text to the list above would
            // push its index onto this one.
            output.encodeIntElement(desc, 11, self.collectionTotal)
            output.encodeNullableSerializableElement(desc, 12, String.serializer(), self.collectionCenter)
        }
    }
}
