/*
 * Holds one library-grid picture as a PaintItem: four immutable constructor values plus mutable
 * category and For You fields set after construction. The properties' JVM getters are renamed so
 * the PaintItem getters can be overridden without a signature clash, and those overrides return
 * the properties. The companion writes the four constructor values to a composite encoder in a
 * fixed element order.
 */
package com.melnelia.shared.data.model

import app.colorattr.serializer.ColorAttributeEntitySerializer
import app.colordata.ColorSourceData
import app.colordata.ColorSourceDataSerializer
import app.colordata.PaintItem
import app.serializers.ColorBeanSerializer
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import app.colordata.ColorLibraryMapper

/** A picture in a library category grid. */
data class LibraryData(
    @get:JvmName("paintIdValue") val paintId: String,
    @get:JvmName("colorBeanValue") val colorBean: ColorBean,
    @get:JvmName("colorAttributeValue") val colorAttribute: ColorAttributeEntity,
    @get:JvmName("sourceValue") val source: ColorSourceData = ColorSourceData(),
) : PaintItem {
    /**
     * Declared in the body rather than the constructor, so it takes no part in equals, hashCode or
     * copy, and the encoder below does not write it; 0 until a caller sets it.
     */
    var categoryId: Long = 0L
    var categoryName: String = ""
    /** Set on the items For You merges into the New tab. */
    var forYou: Boolean = false

    override fun getPaintId() = paintId
    override fun getColorBean() = colorBean
    override fun getColorAttribute() = colorAttribute
    override fun getSource() = source

    companion object : ColorLibraryMapper() {
        @JvmStatic
        fun `write$Self`(self: LibraryData, output: CompositeEncoder, desc: SerialDescriptor) {
            // The indices must match the descriptor's element order: 0 paintId, 1 colorBean, 2
            // colorAttribute, 3 source.
            output.encodeStringElement(desc, 0, self.paintId)
            output.encodeSerializableElement(desc, 1, ColorBeanSerializer, self.colorBean)
            output.encodeSerializableElement(desc, 2, ColorAttributeEntitySerializer, self.colorAttribute)
            output.encodeSerializableElement(desc, 3, ColorSourceDataSerializer, self.source)
        }
    }
}
