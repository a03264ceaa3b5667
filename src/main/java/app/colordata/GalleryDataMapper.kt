/*
 * Turns stored color progress rows into MyGalleryData entries, and also supplies the serializer
 * used for those entries.
 */
package app.colordata

import app.colordb.open.ColorAttributeManager
import com.melnelia.shared.data.db.entity.ColorProgressEntity
import com.melnelia.shared.data.model.MyGalleryData
import kotlinx.serialization.KSerializer

open class GalleryDataMapper {
    suspend fun toGalleryData(list: List<ColorProgressEntity>?): List<MyGalleryData> {
        // A null list gives an empty list. Each entity, in list order, suspends on one attribute
        // lookup by its paintId and has its colorJson parsed into a ColorBean.
        return list?.map { entity ->
            val colorAttribute = ColorAttributeManager.findOrCreateColorAttribute(entity.paintId)
            MyGalleryData(
                paintId = entity.paintId,
                colorBean = entity.jsonToColorBean(entity.colorJson),
                colorAttribute = colorAttribute
            )
        } ?: emptyList()
    }

    fun serializer(): KSerializer<MyGalleryData> {
        return MyGalleryDataSerializer
    }
}
