/*
 * Carries an image's uid, width, height, color entries and grouped index lists as a ColorDetail
 * value.
 */
package app.bitmap

import app.coloring.state.ColorDetail

data class BitmapColorDetailData(
    override val uid: String,
    override val width: Int,
    override val height: Int,
    override val colorList: ArrayList<BitmapColorInfo>,
    override val groupList: ArrayList<List<Int>>,
) : ColorDetail
