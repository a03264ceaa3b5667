/*
 * Holds everything needed to draw an svg: its size, the color and group lists for colored regions,
 * and lines for the uncolored parts. It also exposes two lazy values built on first access by
 * PathGroupSupplier with selectors 0 and 1.
 */
package app.svg

import app.coloring.state.ColorDetail

/**画svg所需的完整参数集合*/
data class SvgColorDetailData(
    override val uid: String,
    override val width: Int,
    override val height: Int,
    override val colorList: ArrayList<*>, // 着色区域 颜色列表
    override val groupList: ArrayList<*>, // 着色区域 按颜色分组的 分组列表
    val lineList: ArrayList<*>, // 非着色区域 需要画的线条
) : ColorDetail {

    val colorIndex = lazy(PathGroupSupplier(this, 0))
    val groupIndex = lazy(PathGroupSupplier(this, 1))
}
