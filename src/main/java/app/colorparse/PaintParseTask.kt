package app.colorparse

import app.bitmap.BitmapColorInfoAdapter
import app.colorcache.ColorCacheStore
import app.colorgame.stats.ColorPaletteViewModel
import app.coloring.state.ColorDetail
import app.coloring.state.ColorItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File

/**
 * Reads an unpacked picture into the coloring model of a view model and puts back the regions
 * already filled. detail.json holds {"width", "height", "regions": [{"index", "group",
 * "textSize"}]}; each group is one numbered colour.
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
        override val groupList: ArrayList<List<Int>>
    ) : ColorDetail

    @JvmStatic
    fun parse(paintId: String, viewModel: ColorPaletteViewModel): Boolean {
        val detail = read(paintId) ?: return false
        val model = BitmapColorInfoAdapter(detail)
        val filled = ColorCacheStore.loadColoredInfo(paintId)
        if (filled.isNotEmpty()) {
            model.colorInfos(ArrayList(filled))
        }
        viewModel.paletteModel = model
        return true
    }

    @JvmStatic
    fun read(paintId: String): ColorDetail? {
        return try {
            val root = Json.parseToJsonElement(File(ColorCacheStore.detailJsonPath(paintId)).readText()).jsonObject
            val regions = ArrayList<Region>()
            for (element in root["regions"]!!.jsonArray) {
                val region = element.jsonObject
                regions.add(
                    Region(
                        region["group"]!!.jsonPrimitive.int,
                        region["index"]!!.jsonPrimitive.int,
                        region["textSize"]?.jsonPrimitive?.float ?: 0f
                    )
                )
            }
            val groups = ArrayList<List<Int>>(regions.groupBy { it.groupIndex }.values.map { list -> list.map { it.index } })
            Detail(
                paintId,
                root["width"]!!.jsonPrimitive.int,
                root["height"]!!.jsonPrimitive.int,
                regions,
                groups
            )
        } catch (e: Exception) {
            null
        }
    }
}
