/*
 * One SVG colour entry, with its group, index, text size, centre, bounds and the paths it paints.
 */
package app.svg

import app.coloring.state.ColorItem

data class SvgColorInfo(
    override val groupIndex: Int,
    override val index: Int,
    override val textSize: Float,
    val centerX: Float,
    val centerY: Float,
    val left: Float,
    val right: Float,
    val top: Float,
    val bottom: Float,
    val pathList: ArrayList<PathInfo>
) : ColorItem
