/*
 * Draws SVG color groups onto an Android canvas by filling each path with its color and then
 * stroking it in the same color. The stroke width is the inverse of the painter value, never below
 * 0.15. The batch method regroups paths by color only when the incoming paint keys differ from the
 * cached set, so it can reuse the grouping across calls. The single-item method draws each path
 * directly from its own paint style.
 */
package app.blur

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import app.paths.collectGroups
import app.svg.SvgColorInfo

/**
 * ColoredPathRenderer - 着色渲染实现
 *
 * 图元按原始颜色填充，再以同色描边
 */
class ColoredPathRenderer(callback: BrokenCreativeDetector, enabled: Boolean, baseColor: Color) :
    ShadowRenderer(callback, enabled, baseColor) {

    constructor(callback: BrokenCreativeDetector) : this(callback, true, Color.IlLL11iiiIlLL)

    val seenColors = LinkedHashSet<Any?>()
    var groupedPaths: Map<Color, List<Path>> = emptyMap()

    /**
     * 在 Canvas 上绘制路径（缓存按颜色分组的路径，先填充再描边）
     */
    override fun drawPaths(canvas: AndroidCanvas, list: List<SvgColorInfo>, painter: Float) {
        // Regrouping happens when the list size differs from the key set's size or an unseen key
        // appears. A list with duplicate keys never matches the set's size, so it is regrouped on
        // every call.
        if (list.size != seenColors.size || list.any { it.paintKey !in seenColors }) {
            seenColors.clear()
            seenColors.addAll(list.map { it.paintKey })
            groupedPaths = list.collectGroups()
        }

        groupedPaths.forEach { (color, paths) ->
            resetPaint()
            paint.isAntiAlias = true
            paint.color = color

            // 填充
            paint.style = PaintingStyle.Fill
            paths.forEach { path ->
                canvas.drawPath(path, paint)
            }

            // 描边（按颜色分组，宽度不小于 0.15）
            paint.style = PaintingStyle.Stroke
            // The stroke width is 1 divided by painter, kept at least 0.15. For example, painter 4
            // gives 0.25, while painter 10 gives 0.1, which is raised to 0.15.
            paint.strokeWidth = (1f / painter).coerceAtLeast(0.15f)
            paths.forEach { path ->
                canvas.drawPath(path, paint)
            }
        }
    }

    // 单条着色路径绘制
    override fun drawPath(canvas: AndroidCanvas, svgColorInfo: SvgColorInfo, painter: Float) {
        // Each path takes its color from its own paint style. A path whose color is null is
        // neither filled nor stroked.
        svgColorInfo.pathList.forEach { paintPath ->
            val color = paintPath.paintStyle.value
            val path = paintPath.path

            resetPaint()
            paint.isAntiAlias = true

            // 填色
            color?.let {
                paint.color = it
                paint.style = PaintingStyle.Fill
                canvas.drawPath(path, paint)

                paint.style = PaintingStyle.Stroke
                paint.strokeWidth = (1f / painter).coerceAtLeast(0.15f)
                canvas.drawPath(path, paint)
            }
        }
    }
}
