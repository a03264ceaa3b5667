/*
 * Prepares a BlendPipelineEngine for drawing: it fits the image size to the viewport's aspect
 * ratio and stores the resulting layout on the engine. It then picks a renderer by color mode and,
 * when a layer is present, hands the engine that layer's saved colored bitmap, color map and paint
 * map. It reads and writes the engine's fields directly and ends by posting an EngineRefreshTask
 * to the engine's pathCache. The coroutine scope is used only to decide, through
 * CoroutineDelay.isActive, whether to go on before any engine field is written.
 */
package app.blur

import ContinuationHolder.CoroutineDelay
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmapKt
import app.coloring.state.ColorMode
import app.storage.MediaStorageManager
import app.svg.BlurLayout
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

class BitmapLoadJob(
    private val owner: BlendPipelineEngine,
    private val scope: CoroutineScope2
) {
    fun run() {
        val ctx = owner
        // Returns without changing any engine state when the engine is not renderable.
        if( !ctx.isRenderable() ) return

        val surfaceAspect = ctx.viewportWidth.toFloat() / ctx.viewportHeight
        val imageAspect = ctx.scaleX/ ctx.scaleY

        var renderWidth = ctx.scaleX
        var renderHeight = ctx.scaleY
        // The full image stays inside the render box and the shorter side is stretched to the
        // viewport's shape. With a 1000x500 viewport (aspect 2) and a 300x300 image (aspect 1),
        // renderWidth becomes 2*300 = 600 and scale = 600/1000 = 0.6. With a 500x1000 viewport
        // (aspect 0.5), renderHeight becomes 300/0.5 = 600.
        if( surfaceAspect > imageAspect ) {
            renderWidth = surfaceAspect * renderHeight
        } else {
            renderHeight = renderWidth / surfaceAspect
        }

        val scale = renderWidth / ctx.viewportWidth
        // This check comes after the math but before the first write, so a job stopped here leaves
        // sourceInfo and renderer as they were.
        if( !CoroutineDelay.isActive(scope) ) return

        ctx.sourceInfo = BlurLayout(
            renderWidth,
            renderHeight,
            ctx.scaleX,
            ctx.scaleY,
            ctx.viewportWidth.toFloat(),
            ctx.viewportHeight.toFloat(),
            scale,
            1
        )

        ctx.renderer = if( ctx.renderMode == ColorMode.Colored ) {
            PathCanvasRenderer(ctx, false, Color.IlLL11iiiIlLL)
        } else {
            ColoredPathRenderer(ctx, false, Color.IlLL11iiiIlLL)
        }

        val layer = ctx.layer

        if( layer != null ) {
            if (ctx.renderMode == ColorMode.Colored) {
                // runCatching turns any failure in reading or decoding into a null bitmap, and
                // that null is still passed to setSourceBitmap.
                val bmp = runCatching {
                    val filePath = MediaStorageManager.coloredFilePath( layer.item.uid )

                    var bitmapBytes: ByteArray? = null
                    try {
                        val source = FileSystem.SYSTEM.source(filePath.toPath()).buffer()
                        try {
                            bitmapBytes = source.readByteArray()
                        } catch (e: Throwable) {
                            try {
                                source.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            source.close()
                        } catch (ignored: Throwable) {
                        }
                    } catch (e: Exception) {
                        // an unreadable file leaves no bytes and thus no bitmap
                    }
                    bitmapBytes?.let { ImageBitmapKt.i1iL1ILlll1lL(it) }
                }.getOrNull()
                ctx.renderer?.setSourceBitmap( bitmap = bmp )
            }

            ctx.colorMap = layer.colorMap

            val source = layer.paintMap
            ctx.pathMap = source
        }

        // Posted last so the refresh sees the new layout, renderer and maps; it is skipped when
        // pathCache is null.
        ctx.pathCache?.post(EngineRefreshTask(ctx, null, 3))
    }
}
