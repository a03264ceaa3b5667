/*
 * Describes a zoom-and-move animation starting at startTime around center. Its duration grows
 * linearly with maxDist clamped to 30..768, mapping onto 300..650.
 */
package app.svg

import androidx.compose.ui.geometry.Offset

// 放大缩小移动动画
data class SvgDrawingAnim(
    val startTime: Long,
    val maxDist: Float,
    val center: Offset, // 动画开始时的中心点
    val coloredInfo: SvgColorInfo
) {

    val duration: Long

    init {
        // 曲线(300到650之间)
        val minScale = 30f
        val maxScale = 768f
        val minTime = 300
        val maxTime = 650

        val md = when {
            maxDist <= minScale -> minScale
            maxDist >= maxScale -> maxScale
            else -> maxDist
        }
        // Example: maxDist 399 gives (369/738)*350 = 175, so duration = 475.
        duration = (((md - minScale) / (maxScale - minScale)) * (maxTime - minTime)).toLong() +
                minTime
    }
}
