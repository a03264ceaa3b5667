package app.colordata

import kotlinx.serialization.Serializable

/**
 * 颜色来源数据
 * 
 * 包含来源类型、位置、分类和分享来源
 * 
 * @property type 来源类型
 * @property location 位置信息
 * @property category 分类信息
 * @property shareSource 分享来源
 */
@Serializable(with = ColorSourceDataSerializer::class)
data class ColorSourceData(
    val type: DeepLinkSource = DeepLinkSource.Library,
    val location: Int = 0,
    val category: String = "",
    val shareSource: String = ""
)
