/*
 * Keeps a zoomable, pannable colored layout in sync with its shadow fill, color data and redraw
 * requests. Pan deltas and transform calls update blurredData first, then mirror the change onto
 * drawState.blurredLayout and blur, and call onFinished to ask the callback for a new frame.
 * shouldRefreshBlur decides whether a LayoutUpdateLambda is dispatched to the current renderer,
 * using lastTouchTime and the needsRefresh flag that the companion helpers set after
 * drawState.awaitFrame. Color items arrive through onItemsReady, which merges them into colorState
 * before passing them to the renderer.
 */
package app.blur

import android.graphics.BitmapShader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.i1iL1ILlll1lL
import androidx.compose.ui.graphics.toAndroidTileMode
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import app.dalvobex.DalvoBexController
import app.coloring.state.BlurMode
import app.coloring.state.ShadowType
import app.tasks4.DispatchSuspendLambda
import app.geometry.ScaleMath
import app.media.cache.MediaCacheLoadCoroutine
import app.painter.CanvasPainter
import app.svg.BlurLayout
import app.svg.SvgColorInfo
import app.svg.SvgColorViewModel
import app.util.atomic.AtomicIntHolder
import app.util.atomic.AtomicLongHolder
import i1ILIllllI.ilLLiIilIIl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

class BlurredShadowController(
    private val textMeasurer: TextMeasurer,
    private val density: Density,
    private val coroutineScope: CoroutineScope,
    private val callback: RedrawCallback
) : ItemsCallback {

    /**
     * Built on first access, so onInvalidate can call onFinished on this controller, whose
     * callback is already set by then.
     */
    val blurState: TextLayerNode by lazy {
        TextLayerNode(
            textMeasurer,
            density,
            onInvalidate = { onFinished() })
    }
    val drawState: ActionButton by lazy {
        ActionButton(density) { onFinished() }
    }
    val paintState: PathHighlightNode by lazy { PathHighlightNode() }

    val rendererHolder: HighlightDrawer by lazy { HighlightDrawer() }
    var renderer: CanvasPainter? = null

    val shadowState: CachedPathRenderer by lazy { CachedPathRenderer() }
    val blur: TextLayer by lazy { TextLayer() }
    val colorSet: AsyncVectorRenderer by lazy { AsyncVectorRenderer() }

    var colorState: SvgColorViewModel? = null
    private var colorJob: Job? = null
    private var blurJob: Job? = null

    var blurredData: BlurLayout? = null

    var viewWidth = 0f
    var viewHeight = 0f

    @Volatile
    var released = false

    /**
     * Does nothing until colorState is set and the view and container sizes are all positive, so
     * calls made during early layout are dropped rather than queued.
     */
    fun restartBlurJob() {
        if (isReadyToBlur()) {
            setupColorObserver()
        }
    }

    private fun setupColorObserver() {
        val colorManager = colorState ?: return

        // The old renderer and color job are cancelled before a new job starts, so only one
        // observer feeds this controller. renderer stays null until something assigns it again,
        // and dispatches made until then are skipped.
        renderer?.cancel()
        renderer = null
        colorJob?.cancel()

        colorJob = coroutineScope.launch(
            block = MediaCacheLoadCoroutine(this, colorManager, null, 1)
        )
    }

    /**
     * Dispatching to the renderer happens even when the merge is skipped for a null colorState or
     * an empty list.
     */
    override fun onItemsReady(coloredList: ArrayList<SvgColorInfo>) {
        val manager = colorState
        if (manager != null && coloredList.isNotEmpty()) {
            // Lock-free merge of the new items into the shared map and list.
            val colorsById = manager.colorsById
            // Each pass copies the current snapshot, adds every item by id (a later item with the
            // same id replaces an earlier one) and publishes it with compareAndSet; if another
            // thread changed the value in between, the loop retries from the fresh snapshot.
            while (true) {
                val current = colorsById.value
                val builder = current.builder()
                for (item in coloredList) {
                    builder.put(item.id, item)
                }
                if (colorsById.compareAndSet(current, builder.build())) break
            }
            val colors = manager.colors
            while (true) {
                val current = colors.value
                if (colors.compareAndSet(current, current.addAll(coloredList))) break
            }
        }
        renderer?.dispatch(DispatchSuspendLambda(this, coloredList, null, 6))
    }

    private fun isReadyToBlur(): Boolean {
        return colorState != null && viewWidth > 0 && viewHeight > 0 && containerWidth > 0 && containerHeight > 0
    }

    @OptIn(InternalResourceApi::class)
    suspend fun updateShadowBitmap(type: ShadowType) {
        var color: Color? = null
        // Ordinals 0 and 1 load a bundled mosaic drawable; 2 and 3 pick a flat color. A failed
        // read gives a null bitmap with no color, which falls through to the default color below.
        val bmp: ImageBitmap? = when (type.ordinal) {
            0 -> runCatching {
                i1iL1ILlll1lL(readResourceBytes("composeResources/com.melnelia.color.resources/drawable/shadow_mosaic_blue"))
            }.getOrNull()

            1 -> runCatching {
                i1iL1ILlll1lL(readResourceBytes("composeResources/com.melnelia.color.resources/drawable/shadow_mosaic_grey"))
            }.getOrNull()

            2 -> {
                color = Color(0xFFCEE4F5)
                null
            }

            3 -> {
                color = Color(0xFFD0D0D0)
                null
            }

            else -> throw NoWhenBranchMatchedException()
        }

        val shaderState = paintState
        shaderState.bitmap = bmp
        shaderState.color = color

        val paint: AndroidPaint = paintState.paint

        paint.IIILLlIi1IilI(0f)

        // A mosaic bitmap is tiled as a shader; otherwise the plain color is used.
        if (bmp != null) {
            // The mosaic is tiled unsmoothed and repeats on both axes, so a small bitmap covers
            // the whole shape.
            paint.isAntiAlias = false
            paint.ILIi1L11I1l(0)
            val shader: BitmapShader = BitmapShader(
                bmp.asAndroidBitmap(),
                TileMode.Repeated.toAndroidTileMode(),
                TileMode.Repeated.toAndroidTileMode()
            )
            paint.shader = shader
        } else {
            paint.isAntiAlias = true
            paint.shader = null
            paint.ILIi1L11I1l(1)
            // Only reached with a null color when a mosaic read failed.
            paint.color = color ?: Color.IlLL11iiiIlLL
        }

    }

    var blurRadius = 32f
    var blurMode: BlurMode = BlurMode.Normal
    private var needsRefresh = false

    fun applyBlurTransform(scale: Float, posX: Float, posY: Float, animate: Boolean, clampRefreshCount: Long) {
        val layout = blurredData ?: return
        if (animate) {
            // dragState 1 makes onDragDelta ignore input while the animation runs. The animation
            // receives the start values and the per-axis distances, e.g. scale 1 to 3 gives
            // targetScale 2.
            dragState.value = 1
            val initialScale = layout.currentScale
            val initialX = layout.posX
            val initialY = layout.posY
            val targetScale = scale - initialScale
            val isWarning = posX - initialX
            val tab = posY - initialY
            blurJob?.cancel()
            blurJob = coroutineScope.launch(
                block = BlurAnimationCoroutine(
                    this,
                    isWarning,
                    tab,
                    clampRefreshCount,
                    layout,
                    initialScale,
                    targetScale,
                    initialX,
                    initialY,
                    scale,
                    posX,
                    posY,
                    null
                )
            )
        } else {
            // The instant path mirrors the transform onto drawState's layout and the blur layer,
            // then requests a frame and a forced refresh check, which ignores the time gate.
            layout.setTransform(scale, posX, posY)
            val blurredLayout = drawState.blurredLayout
            if (blurredLayout != null) {
                blurredLayout.updateFrom(layout)
            }
            blur.updateLayout()
            onFinished()
            if (shouldRefreshBlur(true)) {
                renderer?.dispatch(LayoutUpdateLambda(this, null, 5))
            }
        }
    }

    // Zooms out around the container center by dragFactor.
    fun zoomOut(animate: Boolean) {
        val layout = blurredData ?: return
        val currentScale = layout.currentScale
        // The target is taken from currentScale, so ratio always equals dragFactor.
        // Example: currentScale 2 and dragFactor 0.9 give 1.8 and a ratio of 0.9.
        val targetScale = currentScale * dragFactor
        val ratio = targetScale / currentScale
        val divisor = 2f
        val centerX = layout.containerWidth / divisor
        val centerY = layout.containerHeight / divisor
        applyBlurTransform(
            targetScale,
            ScaleMath.scaleAround(layout.offsetX, centerX, ratio, centerX),
            ScaleMath.scaleAround(layout.offsetY, centerY, ratio, centerY),
            animate,
            350L
        )
    }

    /**
     * position packs two floats: the high 32 bits are x and the low 32 bits are y. Touches farther
     * than touchSlop outside the current bounds return null. Otherwise the point is normalised to
     * 0..1 across the scaled size. Example: posX 100, width 200, scale 2 and touch x 300 give 200
     * / 400 = 0.5.
     */
    fun mapTouchToOffset(touchSlop: Float, position: Long): Offset? {
        val blurLayout = blurredData ?: return null
        val maskScale = (position shr 32).toInt()
        val s2 = Float.fromBits(maskScale)
        if (s2 < blurLayout.currentX - touchSlop || s2 > blurLayout.currentRight + touchSlop) {
            return null
        }
        val maskScaleY = (position and 0xFFFFFFFF).toInt()
        val y = Float.fromBits(maskScaleY)
        if (y < blurLayout.currentY - touchSlop || y > blurLayout.currentBottom + touchSlop) {
            return null
        }
        val rawX = s2 - blurLayout.posX
        val rawY = y - blurLayout.posY
        val blurScaleX = rawX / (blurLayout.width * blurLayout.currentScale)
        val blurScaleY = rawY / (blurLayout.height * blurLayout.currentScaleY)
        val clampedX = blurScaleX.coerceIn(0f, 1f)
        val clampedY = blurScaleY.coerceIn(0f, 1f)
        return Offset(clampedX, clampedY)
    }

    var containerWidth = 0f
    var containerHeight = 0f
    /**
     * Fraction of the container used as the edge band in onDragDelta.
     */
    private val blurLimitX = 0.5f
    private val blurLimitY = 0.5f
    var minScale = 1f
    var activePointer = -1
    var dragFactor = 0.9f
    /**
     * Stamped each time shouldRefreshBlur grants a refresh, so non-forced checks within 300 of it
     * return false.
     */
    val lastTouchTime = AtomicLongHolder().apply { value = 0L }
    val dragState = AtomicIntHolder().apply { value = 0 }

    fun onDragDelta(deltaX: Long, deltaY: Long, animationPkg: Float) {
        if (dragState.value != 0) return

        // Each delta is halved once the layout has moved past half the container toward that side.
        // Example: containerWidth 1000 gives limitW 500; with currentRight 400, a delta of -20
        // becomes -10.
        var x1 = Float.fromBits((deltaY shr 32).toInt())

        val layout = blurredData
        if (layout != null) {
            val limitW = blurLimitX * containerWidth
            if (layout.currentRight <= limitW && x1 < 0) x1 /= 2f
            if (layout.currentX >= containerWidth - limitW && x1 > 0) x1 /= 2f
        }

        var y1 = Float.fromBits((deltaY and 0xFFFFFFFFL).toInt())

        val layoutY = blurredData
        if (layoutY != null) {
            val limitH = blurLimitY * containerHeight
            if (layoutY.currentBottom <= limitH && y1 < 0) y1 /= 2f
            if (layoutY.currentY >= containerHeight - limitH && y1 > 0) y1 /= 2f
            // deltaX is passed as clampRefreshCount; the same adjusted deltas then move the
            // drawState layout, so both layouts stay aligned.
            layoutY.animate(x1, y1, animationPkg, clampRefreshCount = deltaX)
        }

        drawState.blurredLayout?.animate(x1, y1, animationPkg, clampRefreshCount = deltaX)
        blur.updateLayout()

        onFinished()
        if (shouldRefreshBlur(false)) {
            renderer?.dispatch(LayoutUpdateLambda(this, null, 3))
        }
    }

    private fun shouldRefreshBlur(force: Boolean): Boolean {
        // Only forced checks skip the 300 gap measured from the value returned by this call chain.
        if (!force && (ilLLiIilIIl.i1lLLiILI.II1IlLi1iL().i1lLLiILI() - lastTouchTime.value <= 300)) {
            return false
        }

        val layout = blurredData ?: return false

        // needsRefresh is set by the companion helpers after a frame is awaited. When the layout
        // is back at or below minScale, the flag is cleared and a frame is requested without
        // dispatching.
        if (needsRefresh) {
            if (layout.currentScale <= minScale) {
                needsRefresh = false
                onFinished()
                return false
            }
            if (force) {
                lastTouchTime.value = ilLLiIilIIl.i1lLLiILI.II1IlLi1iL().i1lLLiILI()
                return true
            }
            val safeLayout = drawState.blurredLayout
            var needsUpdate = false
            if (safeLayout != null) {
                val sc = safeLayout.currentScale
                // Above scale 2 a refresh is always granted. Otherwise it is granted when any edge
                // comes within a margin of a quarter of the overflow. Example: width 1000, scale
                // 1.5 and containerWidth 1000 give a margin of 125, so currentX -100 triggers it.
                if (!(sc > 2.0f)) {
                    val sw = safeLayout.width * sc
                    val mHalf = (sw - safeLayout.containerWidth) / 4
                    if (safeLayout.currentX > -mHalf || safeLayout.currentRight < safeLayout.containerWidth + mHalf ||
                        safeLayout.currentY > -mHalf || safeLayout.currentBottom < safeLayout.containerHeight + mHalf
                    ) {
                        needsUpdate = true
                    }
                } else {
                    needsUpdate = true
                }
            }
            if (needsUpdate) {
                lastTouchTime.value = ilLLiIilIIl.i1lLLiILI.II1IlLi1iL().i1lLLiILI()
            }
            return needsUpdate
        }

        // Without the flag, any zoom above minScale grants a refresh and restarts the gap.
        if (layout.currentScale > minScale) {
            lastTouchTime.value = ilLLiIilIIl.i1lLLiILI.II1IlLi1iL().i1lLLiILI()
            return true
        }

        return false
    }

    /**
     * Throws ClassCastException if callback is not a DalvoBexController.
     */
    override fun onFinished() {
        (callback as DalvoBexController).bumpFrameState()
    }

    companion object {
        @JvmStatic
        suspend fun waitAndNotify(controller: BlurredShadowController) {
            // Waits for drawState's frame before setting needsRefresh, so later refresh checks use
            // the edge test in shouldRefreshBlur.
            controller.drawState.awaitFrame()
            controller.needsRefresh = true
            controller.onFinished()
        }

        @JvmStatic
        suspend fun processBlurFrames(controller: BlurredShadowController) {
            // Lays out the text content first and awaits a frame only when a refresh is pending; a
            // frame is requested in both cases.
            controller.blurState.layoutContent()
            if (controller.needsRefresh) {
                controller.drawState.awaitFrame()
            }
            controller.onFinished()
        }
    }

}
