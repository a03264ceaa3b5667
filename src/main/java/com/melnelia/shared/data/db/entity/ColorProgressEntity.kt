package com.melnelia.shared.data.db.entity

import com.melnelia.shared.bean.ColorBean
import kotlinx.serialization.json.Json

/** A row of ColorProgressEntity: a picture in My Gallery, with its bean kept as JSON. */
data class ColorProgressEntity(
    val paintId: String,
    val lastModified: Long,
    val finished: Boolean,
    var colorJson: String = "",
) {
    fun colorBeanToJson(bean: ColorBean) {
        colorJson = json.encodeToString(ColorBean.serializer(), bean)
    }

    fun jsonToColorBean(text: String): ColorBean =
        runCatching { json.decodeFromString(ColorBean.serializer(), text) }.getOrElse { ColorBean(paintId = paintId) }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
