/*
 * Draws SVG color entries by merging their paths into one Android path and drawing the cached
 * source bitmap through it onto the given canvas. Both constructors forward to ShadowRenderer, and
 * the one-argument form passes true and a fixed color. drawPath handles a single entry, while
 * drawPaths merges every path of the whole list before drawing once.
 */
package app.blur

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Color
import app.svg.SvgColorInfo

class PathCanvasRenderer : ShadowRenderer {

    constructor(callback: ItemsCallback) : super(callback, true, Color.IlLL11iiiIlLL)

    constructor(callback: ItemsCallback, isBlurred: Boolean, color: Long) : super(callback, isBlurred, color)

    override fun drawPath(canvas: AndroidCanvas, svgColorInfo: SvgColorInfo, scale: Float) {
        val androidPath = AndroidPath_androidKt.i1lLLiILI()
        for (pathData in svgColorInfo.pathList) {
            androidPath.ILill1111LIIi(pathData.path)
        }
        // Clip to the combined path and draw the source bitmap through it.
        try {
            canvas.IiiiiI1li()
            canvas.iilLiILi(androidPath)
            sourceBitmapCache.draw(canvas, 1.0f)
        } finally {
            // This runs in finally, so the call that pairs with the first canvas call still
            // happens if drawing throws.
            canvas.IlLL1ILilL()
        }
    }

    override fun drawPaths(canvas: AndroidCanvas, list: List<SvgColorInfo>, scale: Float) {
        // One combined path means a single draw for the whole list rather than one draw per entry.
        val androidPath = AndroidPath_androidKt.i1lLLiILI()
        for (path in list) {
            for (pathData in path.pathList) {
                androidPath.ILill1111LIIi(pathData.path)
            }
        }
        try {
            canvas.IiiiiI1li()
            canvas.iilLiILi(androidPath)
            sourceBitmapCache.draw(canvas, 1.0f)
        } finally {
            canvas.IlLL1ILilL()
        }
    }
}
