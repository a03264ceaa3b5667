/*
 * Helpers that set Compose state flags, forward a purchase to a billing callback, render a vector
 * document into a saved bitmap file, and route a visibility lock to a controller element. The
 * render path takes the page size from the SVG view model. It then reuses or resizes the bitmap
 * cached on the AsyncVectorRenderer, draws into it, saves it, and reports the result to that
 * renderer's listener.
 */
package app.ui.animation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import com.android.billingclient.api.Purchase
import com.melnelia.billing.google.BillingGooglePlay
import app.gfx.BitmapIo
import io.bidmachine.rendering.internal.controller.IlLL1ILilL_2
import io.bidmachine.rendering.internal.controller.i1i1I11iii1_2
import storage.ExportPaths
import app.svg.SvgColorViewModel
import app.blur.AsyncVectorRenderer

/**
 * When ready is false nothing changes; otherwise shown is set before hidden is cleared.
 */
internal suspend fun revealWhenReady(
    ready: Boolean,
    hiddenState: MutableState<Boolean>,
    shownState: MutableState<Boolean>
) {
    if (ready) {
        shownState.value = true
        hiddenState.value = false
    }
}

internal suspend fun deliverPurchase(
    billing: BillingGooglePlay,
    purchase: Purchase,
    restored: Boolean
) {
    billing.callback.onPurchasesUpdated(true, purchase.products, restored, false, true)
}

internal suspend fun renderPaintOnce(
    canvasState: AsyncVectorRenderer,
    svgState: SvgColorViewModel,
    notifyListener: Boolean
) {
    val renderer = canvasState.renderer
    var outPath: String? = null
    if (renderer != null) {
        try {
            val pageWidth = svgState.document.width.toFloat()
            val pageHeight = svgState.document.height.toFloat()
            // A page whose width or height is zero or negative is not drawn, so outPath stays null
            // and the listener is told of a failure.
            if (pageWidth > 0f && pageHeight > 0f) {
                val targetWidth = canvasState.outputSize.toFloat()
                // The height keeps the page's aspect ratio at the output width: a 200 by 300 page
                // with outputSize 1000 gives height 1500, scale 5 and a 1000 by 1500 bitmap.
                val targetHeight = pageHeight / pageWidth * targetWidth
                val scale = targetWidth / pageWidth
                val bitmapWidth = targetWidth.toInt()
                val bitmapHeight = targetHeight.toInt()
                // Reuse the cached bitmap while its size still matches
                val bitmap = try {
                    var cached = canvasState.bitmap
                    if (cached == null) {
                        cached = ImageBitmap(bitmapWidth, bitmapHeight, ImageBitmapConfig.Rgb565)
                        canvasState.bitmap = cached
                    } else if (cached.width != bitmapWidth || cached.height != bitmapHeight) {
                        // The stale bitmap is dropped before the new one is allocated, so a failed
                        // allocation leaves no cached bitmap rather than one of the wrong size.
                        canvasState.bitmap = null
                        cached = ImageBitmap(bitmapWidth, bitmapHeight, ImageBitmapConfig.Rgb565)
                        canvasState.bitmap = cached
                    }
                    cached
                } catch (e: Throwable) {
                    null
                }
                if (bitmap != null) {
                    val path = ExportPaths.outputPath(svgState.document.uid)
                    val canvas = Canvas(bitmap)
                    val regions = svgState.regions.value
                    val strokePaths = svgState.strokePaths()
                    val fillPaths = svgState.fillPaths()
                    // The background is drawn first, then regions, then stroke and fill paths on
                    // top, all with the same scale.
                    renderer.drawBackground(canvas, Color.White, targetWidth, targetHeight)
                    renderer.drawRegions(canvas, regions, scale, canvasState.outputSize, bitmapHeight)
                    renderer.drawPaths(canvas, strokePaths, fillPaths, scale, canvasState.outputSize, bitmapHeight)
                    BitmapIo.save(bitmap, path)
                    // outPath is set only after the save returns, so a save that throws is
                    // reported as a failure.
                    outPath = path
                }
            }
        } catch (e: Throwable) {
            // A failed render is reported without an output path
        }
    }
    if (notifyListener) {
        val listener = canvasState.listener
        if (listener != null) {
            val uid = svgState.document.uid
            if (outPath != null) {
                listener.onRenderSaved(uid, outPath)
            } else {
                listener.onRenderFailed(uid)
            }
        }
    }
    // The pending count is cleared after any listener call, whether the render succeeded or
    // failed.
    canvasState.pendingCount.value = 0
}

internal suspend fun lockVisibility(
    controller: i1i1I11iii1_2,
    elementId: String,
    locked: Boolean
) {
    // A missing element, an element of the expected type, and any other element each take their
    // own branch; the last one also passes the label VisibilityChanger.
    val element = controller.ilLLiIilIIl(elementId)
    if (element == null) {
        i1i1I11iii1_2.II1IlLi1iL(controller, "lockVisibility", elementId)
    } else if (element is io.bidmachine.rendering.internal.adform.i1lLLiILI_2) {
        io.bidmachine.rendering.utils.IIILLlIi1IilI_2.i1iL1ILlll1lL(IlLL1ILilL_2(element, locked))
    } else {
        i1i1I11iii1_2.ILill1111LIIi(controller, "lockVisibility", elementId, "VisibilityChanger")
    }
}
