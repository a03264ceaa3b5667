package app.blur

import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Canvas
import app.ads.AdPlaybackAdapter
import app.coloring.state.DrawState
import app.render.CanvasPainter
import app.svg.BlurLayout
import app.svg.SvgColorViewModel
import app.util.HashUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders stroke outlines into a bitmap and blurs it once.
 *
 * Pipeline: pre-render stroke outlines -> blur ONCE
 */
internal class ShadowBlurNode(
        callback: ItemsCallback
) : AdPlaybackAdapter(callback) {
    var sourceData: BlurLayout? = null
    var layoutData: SvgColorViewModel? = null
    var renderParams: BlurLayout? = null
    var bitmap: AndroidImageBitmap? = null
    @Volatile
    var blurredBitmap: AndroidImageBitmap? = null
    /**
     * Must be set before blurShadow reaches the blur step, or it throws.
     */
    lateinit var blurFilter: CanvasPainter
    var offsetParams: BlurLayout? = null
    var drawState: DrawState? = null

    var bitmapProcessor: CanvasPainter? = null
    var drawer: ShadowRenderer? = null

    /**
     * Draws stroke outlines into the scratch bitmap and blurs it once.
     */
    suspend fun blurShadow() {
        // 1. Validate inputs
        val layout = layoutData ?: return
        // Any missing input returns without drawing or publishing, so the previous blurredBitmap
        // stays.
        val params = renderParams ?: return
        val widthPx = params.width
        val heightPx = params.height
        val source = sourceData ?: return
        val targetBitmap = bitmap ?: return

        // 2. Obtain the renderer
        val renderer = drawer ?: return
        // 3. Update shared source data parameters
        val paths = layout.paintsState.value
        val outlineAttrs = layout.colorMap
        val fillAttrs = layout.paintMap

        // These fields are written into params itself, so every holder of that BlurLayout sees
        // them.
        params.sizeRatio = source.currentScale

        params.baseOffsetX = source.posX
        params.baseOffsetY = source.posY
        // Runs after baseOffsetX and baseOffsetY are copied, since it reads them.
        params.pivotY = HashUtils.offsetFromCenter(widthPx, params.contentWidth, 2f, params.baseOffsetX)
        params.pivotX = HashUtils.offsetFromCenter(heightPx, params.contentHeight, 2f, params.baseOffsetY)

        // 4. Calculate standard dimensions for shadow generation
        // The shadow scale comes from the base radius times the source scale.
        params.alpha = params.baseRadius * source.currentScale
        // For example, minStep 10 at scale 2 gives 5.
        params.minStep = source.minStep / source.currentScale
        params.maxStep = source.maxStep / source.currentScale

        // 5. Render layers into the bitmap
        val scratchCanvas = Canvas(targetBitmap)
        // Filled before translate and scale, so it covers the whole untransformed bitmap.
        renderer.fillBackground(scratchCanvas, widthPx, heightPx)
        scratchCanvas.translate(params.pivotY, params.pivotX)
        scratchCanvas.scale(params.alpha, params.alpha)

        renderer.drawPaths(scratchCanvas, paths, params.alpha)
        // Drawn after the paths, so fills and strokes land on top.
        renderer.drawFillAndStrokes(scratchCanvas, outlineAttrs, fillAttrs, params.alpha)

        // 6. Apply blur filter, then hand the result over on the main thread
        blurFilter.blur(targetBitmap)
        // Both fields are assigned together on the main thread.
        withContext(Dispatchers.Main) {
            // Publish the blurred shadow for drawing
            offsetParams = params
            blurredBitmap = bitmap
        }
    }
}
