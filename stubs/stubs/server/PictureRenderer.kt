// Part of the app's server stand-in: turns a picture data file (shapes with their colours) into the picture
// archive the app downloads (detail.json, origin.png, region.png) and into its thumbnail.
package stubs.server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.awt.Polygon
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.math.sqrt

/**
 * Archive layout:
 * - region.png: each pixel holds (region index + 1) as its RGB value, 0 on outlines and outside every region.
 * - origin.png: the line art, black outlines on white.
 * - detail.json: the fields of BitmapColorDetailBean: size "W,H"; regions = group colours "RRGGBB,..." (one group
 *   per distinct colour, in order of first use); indices = the group of each region "g0,g1,..."; axis = per region
 *   "left,top,right,bottom,centerX,centerY,textSize" joined by ';' (the number label's box).
 */
class PictureRenderer(private val picture: AppServer.Picture) {
    private val w = picture.width
    private val h = picture.height

    /** Region index per pixel (-1 = none), later shapes over earlier ones, outlines cleared to -1. */
    private val regionMap: IntArray by lazy {
        val map = IntArray(w * h) { -1 }
        picture.regions.forEachIndexed { index, r ->
            val shape = r["shape"]!!.jsonPrimitive.content
            val poly = if (shape == "triangle") {
                val p = r["points"]!!.jsonArray.map { it.jsonPrimitive.int }
                Polygon(intArrayOf(p[0], p[2], p[4]), intArrayOf(p[1], p[3], p[5]), 3)
            } else null
            for (y in 0 until h) for (x in 0 until w) {
                val inside = when (shape) {
                    "rect" -> x >= r.i("x") && y >= r.i("y") && x < r.i("x") + r.i("w") && y < r.i("y") + r.i("h")
                    "circle" -> {
                        val dx = x - r.i("cx"); val dy = y - r.i("cy")
                        dx * dx + dy * dy <= r.i("r") * r.i("r")
                    }
                    else -> poly!!.contains(x + 0.5, y + 0.5)
                }
                if (inside) map[y * w + x] = index
            }
        }
        // A pixel whose right or lower neighbour lies in another region becomes outline.
        val outlined = map.copyOf()
        for (y in 0 until h) for (x in 0 until w) {
            val v = map[y * w + x]
            val right = if (x + 1 < w) map[y * w + x + 1] else v
            val down = if (y + 1 < h) map[(y + 1) * w + x] else v
            if (right != v || down != v) outlined[y * w + x] = -1
        }
        outlined
    }

    private val colors: List<Int> = picture.regions.map { it["color"]!!.jsonPrimitive.content.toInt(16) }
    private val groupColors: List<Int> = colors.distinct()

    fun detailJson(): String {
        val axis = picture.regions.indices.joinToString(";") { index ->
            var l = w; var t = h; var r = -1; var b = -1; var sx = 0L; var sy = 0L; var n = 0
            for (y in 0 until h) for (x in 0 until w) if (regionMap[y * w + x] == index) {
                if (x < l) l = x; if (x > r) r = x; if (y < t) t = y; if (y > b) b = y
                sx += x; sy += y; n++
            }
            if (n == 0) "0,0,0,0,0,0,0"
            else "$l,$t,$r,$b,${sx / n},${sy / n},${(sqrt(n.toDouble()) / 3).toInt().coerceIn(6, 48)}"
        }
        return buildJsonObject {
            put("size", "$w,$h")
            put("axis", axis)
            put("regions", groupColors.joinToString(",") { "%06X".format(it) })
            put("indices", colors.joinToString(",") { groupColors.indexOf(it).toString() })
        }.toString()
    }

    fun regionPng(): ByteArray = png(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply {
        for (y in 0 until h) for (x in 0 until w) setRGB(x, y, regionMap[y * w + x] + 1)
    })

    fun originPng(): ByteArray = png(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply {
        for (y in 0 until h) for (x in 0 until w) setRGB(x, y, if (regionMap[y * w + x] < 0) 0x000000 else 0xFFFFFF)
    })

    fun zip(): ByteArray = AppServer.zipOf(
        linkedMapOf(
            "detail.json" to detailJson().toByteArray(),
            "origin.png" to originPng(),
            "region.png" to regionPng(),
        )
    )

    /** The finished picture at half size. */
    fun thumbnail(): ByteArray = png(BufferedImage(w / 2, h / 2, BufferedImage.TYPE_INT_RGB).apply {
        for (y in 0 until h / 2) for (x in 0 until w / 2) {
            val index = regionMap[(y * 2) * w + x * 2]
            setRGB(x, y, if (index < 0) 0x202020 else colors[index])
        }
    })

    private fun png(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

    private fun kotlinx.serialization.json.JsonObject.i(key: String) = this[key]!!.jsonPrimitive.int
}
