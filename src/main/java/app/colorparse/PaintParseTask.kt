package app.colorparse

import app.bitmap.BitmapColorInfoAdapter
import app.colorcache.ColorCacheStore
import app.coloring.state.ColorDetail
import app.coloring.state.ColorItem
import app.coloring.state.ColorRegionTracker
import app.coloring.state.ColoringState
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File

/**
 * Reads an unpacked picture into its coloring model and puts back the regions already filled. detail.json holds the BitmapColorDetailBean fields: size "W,H", regions the
 * group colours "RRGGBB,...", indices the group of each region, axis per region
 * "left,top,right,bottom,centerX,centerY,textSize" joined by ';'.
 */
object PaintParseTask {

    private class Region(
        override val groupIndex: Int,
        override val index: Int,
        override val textSize: Float
    ) : ColorItem

    private class Detail(
        override val uid: String,
        override val width: Int,
        override val height: Int,
        override val colorList: ArrayList<Region>,
        override val groupList: ArrayList<List<Int>>,
        private val groupColors: List<Int>
    ) : ColorDetail {
        // each group is filled with its own colour
        override val regions: List<ColorRegionTracker>
            get() = groupList.mapIndexed { group, members -> ColorRegionTracker(ArrayList(members), group, groupColors[group]) }
    }

    /** The coloring model of a picture on the device with the fills written last, or null. */
    @JvmStatic
    fun load(paintId: String): ColoringState? {
        val detail = read(paintId) ?: return null
        val model = BitmapColorInfoAdapter(detail)
        val filled = ColorCacheStore.loadColoredInfo(paintId)
        if (filled.isNotEmpty()) {
            model.colorInfos(ArrayList(filled))
        }
        return model
    }

    @JvmStatic
    fun read(paintId: String): ColorDetail? {
        return try {
            val root = Json.parseToJsonElement(File(ColorCacheStore.detailFilePath(paintId)).readText()).jsonObject
            val size = root["size"]!!.jsonPrimitive.content.split(',').map { it.trim().toInt() }
            val colors = root["regions"]!!.jsonPrimitive.content.split(',').map { (0xFF000000L or it.trim().toLong(16)).toInt() }
            val groups = root["indices"]!!.jsonPrimitive.content.split(',').map { it.trim().toInt() }
            val axis = root["axis"]?.jsonPrimitive?.content?.split(';').orEmpty()
            val regions = ArrayList<Region>(groups.size)
            groups.forEachIndexed { index, group ->
                val textSize = axis.getOrNull(index)?.split(',')?.getOrNull(6)?.trim()?.toFloatOrNull() ?: 0f
                regions.add(Region(group, index, textSize))
            }
            val groupList = ArrayList<List<Int>>(colors.size)
            for (group in colors.indices) {
                groupList.add(regions.filter { it.groupIndex == group }.map { it.index })
            }
            Detail(paintId, size[0], size[1], regions, groupList, colors)
        } catch (e: Exception) {
            null
        }
    }
}
