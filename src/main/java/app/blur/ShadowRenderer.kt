/*
 * Keeps three CanvasPainter caches for a shadow layer: a source image, a path layer built from
 * SvgColorInfo entries, and a fill layer built from style-keyed path maps. renderPathList and
 * renderPathMaps each own an offscreen bitmap. That bitmap is recreated when the requested size
 * changes and is redrawn only when its dirty flag is set. renderPathList can also append just the
 * new entries. Subclasses supply drawPath and drawPaths. setSourceBitmap marks the path layer
 * dirty, and reset drops every bitmap and clears all three caches.
 */
package app.blur

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.AndroidPaint_androidKt
import androidx.compose.ui.graphics.CanvasKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapKt
import androidx.compose.ui.graphics.Path
import app.ads.AdPlaybackAdapter
import app.config.InstallPrefs
import app.painter.CanvasPainter
import app.svg.PaintStyle
import app.svg.SvgColorInfo

abstract class ShadowRenderer : AdPlaybackAdapter {

    val color: Long
    val paint: AndroidPaint
    val sourceBitmapCache: CanvasPainter
    val strokeBitmapCache: CanvasPainter
    val fillBitmapCache: CanvasPainter
    val useAlphaBitmap: Boolean

    /**
     * This is the number of list entries already painted onto pathBitmap, and it decides between a
     * full redraw and an append.
     */
    var cachedPathCount = 0
    var fillDirty = true
    var pathsDirty = true
    var pathBitmap: AndroidImageBitmap? = null
    var fillBitmap: AndroidImageBitmap? = null
    var sourceBitmap: ImageBitmap? = null

    abstract fun drawPath(canvas: AndroidCanvas, svgColorInfo: SvgColorInfo, scale: Float)
    abstract fun drawPaths(canvas: AndroidCanvas, list: List<SvgColorInfo>, scale: Float)

    constructor(callback: ItemsCallback, isRecycle: Boolean, color: Long) : super(callback) {
        this.color = color
        InstallPrefs.ensureSaveLoaded()
        // useAlphaBitmap is the inverse of isRecycle and chooses the bitmap config and the
        // background in renderPathList.
        useAlphaBitmap = !isRecycle
        paint = AndroidPaint_androidKt.i1lLLiILI().apply {
            IliiL1LliI1i(true)
        }
        sourceBitmapCache = CanvasPainter(3)
        strokeBitmapCache = CanvasPainter(3)
        fillBitmapCache = CanvasPainter(3)
    }

    fun fillBackground(canvas: AndroidCanvas, width: Float, height: Float) {
        resetPaint()
        paint.IlLL11iiiIlLL(0)
        canvas.i1lLLiILI.drawRect(0f, 0f, width, height, paint.ILill1111LIIi())
    }

    fun renderPathMaps(
        strokePaths: Map<PaintStyle, List<Path>>,
        fillPaths: Map<PaintStyle, List<Path>>,
        layoutOffset: Float,
        layoutWidth: Int,
        layoutHeight: Int
    ) {
        var bitmap = fillBitmap
        // The bitmap is created on first use or when the size differs, and a new bitmap always
        // forces a redraw.
        if (bitmap == null || bitmap.i1lLLiILI.width != layoutWidth || bitmap.i1lLLiILI.height != layoutHeight) {
            bitmap = ImageBitmapKt.i1lLLiILI(layoutWidth, layoutHeight)
            fillBitmap = bitmap
            fillDirty = true
        }
        if (fillDirty) {
            fillDirty = false
            val canvas = CanvasKt.i1lLLiILI(bitmap!!)
            fillBackground(canvas, layoutWidth.toFloat(), layoutHeight.toFloat())
            // The same layoutOffset is passed for both axes before the styles are drawn.
            canvas.iILLIILii(layoutOffset, layoutOffset)
            drawFillAndStrokes(canvas, strokePaths, fillPaths, layoutOffset)
            fillBitmapCache.setImage(bitmap!!)
        }
    }

    fun renderPathList(list: List<SvgColorInfo>, layoutOffset: Float, layoutWidth: Int, layoutHeight: Int) {
        var bitmap = pathBitmap
        if (bitmap == null || bitmap.i1lLLiILI.width != layoutWidth || bitmap.i1lLLiILI.height != layoutHeight) {
            bitmap = ImageBitmapKt.i1lLLiILI(layoutWidth, layoutHeight, if (useAlphaBitmap) 2 else 0)
            pathBitmap = bitmap
            cachedPathCount = 0
            pathsDirty = true
        }
        // A shorter list means entries were removed, which appending cannot reproduce, so a full
        // redraw is forced: with 5 cached and a list of 3, the bitmap is redrawn.
        if (list.size < cachedPathCount) {
            pathsDirty = true
        }
        if (pathsDirty) {
            pathsDirty = false
            val canvas = CanvasKt.i1lLLiILI(bitmap!!)
            // Without the alpha bitmap the background comes from fillBackground; otherwise the
            // whole area is filled with the renderer's color.
            if (!useAlphaBitmap) {
                fillBackground(canvas, layoutWidth.toFloat(), layoutHeight.toFloat())
            } else {
                resetPaint()
                paint.Ill1L1lILi1(color)
                canvas.i1lLLiILI.drawRect(0f, 0f, layoutWidth.toFloat(), layoutHeight.toFloat(), paint.ILill1111LIIi())
            }
            canvas.iILLIILii(layoutOffset, layoutOffset)
            drawPaths(canvas, list, layoutOffset)
            cachedPathCount = list.size
            strokeBitmapCache.setImage(bitmap!!)
        } else {
            // Only the entries added since the last draw are painted onto the cached bitmap.
            if (list.size > cachedPathCount) {
                // With 3 cached and a list of 5, subList(3, 5) paints only the entries at index 3
                // and 4. A list of equal size leaves the bitmap untouched.
                val newPaths = list.subList(cachedPathCount, list.size)
                val canvas = CanvasKt.i1lLLiILI(bitmap!!)
                canvas.iILLIILii(layoutOffset, layoutOffset)
                for (path in newPaths) {
                    drawPath(canvas, path, layoutOffset)
                }
                cachedPathCount = list.size
                strokeBitmapCache.setImage(bitmap!!)
            }
        }
    }

    /**
     * Every draw routine calls this first so that settings from a previous style do not carry over
     * to the next one.
     */
    fun resetPaint() {
        paint.IlLL11iiiIlLL(3)
        paint.Ill1L1lILi1(Color.iLIIIIilI1ilI)
        paint.iLIIIIilI1ilI(0)
        paint.iLIIL1IiL1i(1.0f)
        paint.IiiiiI1li(0)
        paint.Iililli1lI(0)
        paint.IiLlLiL(0.0f)
        paint.ilLLiIilIIl(null)
        paint.ILIi1L11I1l(1)
    }

    fun drawFillAndStrokes(
        canvas: AndroidCanvas,
        strokePaths: Map<PaintStyle, List<Path>>,
        fillPaths: Map<PaintStyle, List<Path>>,
        layoutOffset: Float
    ) {
        // Fills are drawn before strokes on the same canvas, so strokes end up on top.
        for ((fillStyle, paths) in fillPaths) {
            resetPaint()
            paint.IliiL1LliI1i(true)
            // A style without a fill colour is skipped, but the paint has already been reset.
            val fillColor = fillStyle.fillColor ?: continue
            paint.Ill1L1lILi1(fillColor.i1lLLiILI)
            paint.iLIIIIilI1ilI(0)
            for (path in paths) {
                canvas.IiLlLiL(path, paint)
            }
        }
        for ((strokeStyle, paths) in strokePaths) {
            resetPaint()
            paint.IliiL1LliI1i(true)
            val strokeColor = strokeStyle.strokeColor ?: continue
            paint.Ill1L1lILi1(strokeColor.i1lLLiILI)
            paint.iLIIIIilI1ilI(1)
            val strokeWidth = strokeStyle.strokeWidth
            // The extra width is 1/layoutOffset with a floor of 0.15: a layoutOffset of 4 adds
            // 0.25, and a layoutOffset of 10 adds 0.15 instead of 0.1.
            var scaledWidth = 1.0f / layoutOffset
            if (scaledWidth < 0.15f) {
                scaledWidth = 0.15f
            }
            paint.iLIIL1IiL1i(scaledWidth + strokeWidth)
            paint.IiiiiI1li(strokeStyle.strokeCap)
            paint.Iililli1lI(strokeStyle.strokeJoin)
            paint.IiLlLiL(strokeStyle.strokeMiter)
            for (path in paths) {
                canvas.IiLlLiL(path, paint)
            }
        }
    }

    fun setSourceBitmap(image: ImageBitmap?) {
        // This is a reference check, so passing the same instance again does nothing. A different
        // image marks the path layer dirty so the next renderPathList redraws fully.
        if (sourceBitmap !== image) {
            sourceBitmap = image
            pathsDirty = true
            if (image != null) {
                sourceBitmapCache.setImage(image)
            } else {
                sourceBitmapCache.clear()
            }
        }
    }

    /**
     * Nulling both bitmaps forces them to be recreated, and fully redrawn, on the next render
     * call.
     */
    fun reset() {
        pathBitmap = null
        cachedPathCount = 0
        pathsDirty = true
        strokeBitmapCache.clear()
        fillBitmap = null
        fillDirty = true
        fillBitmapCache.clear()
        sourceBitmap = null
        sourceBitmapCache.clear()
    }
}
