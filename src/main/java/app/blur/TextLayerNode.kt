/*
 * Fills a ShadowRenderer from the view model's paths and color maps, then draws its cached
 * bitmaps. layoutContent returns early unless layoutInput, layoutResult and layerNode are all set.
 * It passes the input's width and height, truncated to Int, as the view box. drawLayer returns
 * false when the input or the renderer is missing. Otherwise it paints the stroke cache and then
 * the fill cache under the input's translate and scale, so fills land over strokes.
 */
package app.blur

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import app.ads.AdPlaybackAdapter
import app.coloring.state.ColorDrawState
import app.painting.CanvasPainter
import app.svg.BlurLayout
import app.svg.SvgColorViewModel

class TextLayerNode(detector: BrokenCreativeDetector) : AdPlaybackAdapter(detector) {
    var layoutResult: SvgColorViewModel? = null
    var layoutInput: BlurLayout? = null
    var drawState: ColorDrawState? = null
    var startTime = 0L

    var layerNode: ShadowRenderer? = null

    suspend fun layoutContent() {
        val scale = this.layoutInput ?: return
        val height = scale.height
        val width = scale.width
        val node = this.layoutResult ?: return
        val renderer = layerNode ?: return

        // The path list goes first, then the color and paint maps, each with the same base radius
        // and view box.
        ShadowRenderer.drawPathList(
            node = renderer,
            viewBoxPaths = node.paintsState.paths,
            baseRadius = scale.baseRadius,
            viewBoxWidth = width.toInt(),
            viewBoxHeight = height.toInt()
        )

        ShadowRenderer.drawPathMaps(
            node = renderer,
            pathMap = node.colorMap,
            paintDataMap = node.paintMap,
            baseRadius = scale.baseRadius,
            viewBoxWidth = width.toInt(),
            viewBoxHeight = height.toInt()
        )
    }

    fun drawLayer(drawScope: DrawScope): Boolean {
        val layoutInput = this.layoutInput ?: return false
        val layerNode = this.layerNode ?: return false

        drawScope.withTransform({
            translate(layoutInput.offsetX, layoutInput.offsetY)
            scale(layoutInput.currentScale, layoutInput.currentScaleY)
        }) {
            val canvas = drawScope.drawContext.canvas

            CanvasPainter.paint(
                strokeBitmapCache = layerNode.strokeBitmapCache,
                canvas = canvas
            )

            layerNode.fillBitmapCache.draw(
                canvas = canvas,
                alpha = 1.0f
            )
        }
        return true
    }
}
