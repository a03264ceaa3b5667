package app.gl

import app.bitmap.BitmapColorInfo
import com.melnelia.color.model.ColoredInfo

/**
 * 待处理的上色信息：[coloredInfo]、是否动画 [anim] 以及可选的 [colorInfo]
 */
data class PendingInfo(
    val coloredInfo: ColoredInfo,
    val anim: Boolean,
    val colorInfo: BitmapColorInfo?
)
