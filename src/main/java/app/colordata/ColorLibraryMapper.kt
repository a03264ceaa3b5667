/*
 * Turns color beans into library entries under one category, pairing each color with its looked-up
 * or newly created attribute record, and exposes the serializer used for those entries.
 */
package app.colordata

import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import app.colordb.open.ColorAttributeManager
import kotlinx.serialization.KSerializer

open class ColorLibraryMapper {
    // Builds library entries for the given colors, tagging each with the category's id and name.
    suspend fun toLibraryData(category: CategoryBean?, colorBeans: List<ColorBean>?): List<LibraryData> {
        // A null colorBeans list yields an empty list rather than null.
        return colorBeans?.map { colorBean ->
            val colorAttribute = ColorAttributeManager.findOrCreateColorAttribute(colorBean.paintId)
            // Attributes lacking an original value get original = 1 before they are wrapped.
            if (!colorAttribute.hasOriginal()) {
                colorAttribute.original = 1
            }
            val data = LibraryData(colorBean.paintId, colorBean, colorAttribute)
            data.categoryId = category?.id ?: 0L
            data.categoryName = category?.categoryName ?: ""
            data
        } ?: emptyList()
    }

    fun serializer(): KSerializer<*> = LibraryDataSerializer
}
