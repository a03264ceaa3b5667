/*
 * Carries one category (id, uid, two names and an attribute type) and is read and written by a
 * custom serializer. The extra constructor and the companion writer follow the same five-field
 * order, elements 0 to 4.
 */
package com.melnelia.shared.bean

import app.serializers.CategoryBeanSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/** A library category from the init response (cates). */
@Serializable(with = CategoryBeanSerializer::class)
data class CategoryBean(
    val id: Long = 0L,
    val categoryUid: String? = null,
    val categoryName: String? = null,
    val displayName: String? = null,
    val attributeType: Int = 0,
) {
    /**
     * Arguments map by position: cateUid to categoryUid, cateName to categoryName and langCateName
     * to displayName. The seen argument is ignored and nulls are kept.
     */
    constructor(seen: Int, id: Long, cateUid: String?, cateName: String?, langCateName: String?, attributeType: Int) :
        this(id, cateUid, cateName, langCateName, attributeType)

    companion object {
        @JvmStatic
        fun `write$Self`(self: CategoryBean, output: CompositeEncoder, desc: SerialDescriptor) {
            // id and attributeType are never null, so they use the primitive long and int writers.
            output.encodeLongElement(desc, 0, self.id)
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.categoryUid)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.categoryName)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.displayName)
            output.encodeIntElement(desc, 4, self.attributeType)
        }
    }
}
