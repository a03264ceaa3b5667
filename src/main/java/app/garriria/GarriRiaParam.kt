package app.garriria

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * 提示获取参数实体类 / Tips gain parameter entity class
 *
 * 存储场景的基本参数信息 / Stores basic parameter information of a scene
 *
 * @param scene 场景标识 / Scene identifier
 * @param position 场景在屏幕上的位置 / Position of the scene on the screen
 * @param size 场景大小 / Size of the scene
 * @param flipHorizontal 是否水平翻转 / Whether flipped horizontally
 */
data class GarriRiaParam(
    val scene: AdViewHolder,
    /** 场景位置坐标（左上角）/ Scene position coordinates (top-left corner) */
    val position: Offset,

    /** 场景尺寸大小（宽度和高度）/ Scene size dimensions (width and height) */
    val size: IntSize,

    val flipHorizontal: Boolean,
) {
    /** 场景中心点坐标（位置+大小的一半）/ Scene center point coordinates (position + half of size) */
    val center = Offset(
        position.x + size.width / 2,
        position.y + size.height / 2
    )
}
