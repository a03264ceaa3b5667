/*
 * Renders SVG coloring data onto an Android Surface for the video recorder. setData and setSurface
 * both call requestDecode, which starts a render only once data and both sizes are known. The
 * render computes a fill-and-crop layout, builds a path drawer, draws through drawFrame, then
 * paints the resulting bitmaps in onFinished. onFinished also restarts the recorder's loader after
 * a data change and ends the stream once frameReady is set.
 */
package app.animation.render

import android.graphics.Paint
import android.view.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.decodeToImageBitmap
import androidx.compose.ui.graphics.toArgb
import app.blur.ColoredPathRenderer
import app.blur.ItemsCallback
import app.blur.PathCanvasRenderer
import app.blur.ShadowRenderer
import app.collections.PathList
import app.coloring.state.AdViewContainer
import app.coloring.state.ColoringState
import app.creative.BrokenCreativeDetector
import app.daily.TaskContinuation2
import recorder.VideoEncoder
import app.media.MediaUtils
import app.painter.CanvasPainter
import app.storage.ImagePaths
import app.svg.BlurLayout
import app.svg.SvgColorViewModel
import app.viewmodel.ViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

/**
 * Svg 帧渲染器
 */
class SurfaceRenderer() : BrokenCreativeDetector, ItemsCallback {
    /**
     * Canvas size comes from the SVG detail in setData and surface size from setSurface, and all
     * four must be positive for isReady.
     */
    var canvasWidth: Float = 0f
    var surfaceWidth: Float = 0f
    var imageHeight: Float = 0f
    var surfaceHeight: Float = 0f

    var transform: BlurLayout? = null
    var currentData: SvgColorViewModel? = null
    /**
     * Holds the path list that drawFrame reads, and release puts it back to ViewModel2.sentinel.
     */
    val stateRef = MediaUtils.createTrace(ViewModel2.sentinel)

    val durationMs: Int = 12000
    var frames: List<*> = emptyList<Any?>()
    var loaderCallback: VideoEncoder? = null
    var dirty: Boolean = false
    var running: Boolean = false
    var frameSkip: Int = 10
    var frameCursor: Int = 0
    var loading: Boolean = false
    var frameReady: Boolean = false
    var decodeJob: Job? = null
    private var renderJob: Job? = null

    var drawState: CanvasPainter? = null
    var surface: Surface? = null
    val backgroundColor: Color = Color.IlLL11iiiIlLL

    var imageDrawer: ShadowRenderer? = null
    var scaleType: AdViewContainer = AdViewContainer.Normal
    var sourceInfo: Map<*, *> = emptyMap<Any?, Any?>()
    var pathInfo: Map<*, *> = emptyMap<Any?, Any?>()
    val scope by lazy { CoroutineScope(Dispatchers.Default) }

    override fun setData(data: ColoringState) {
        // The same data object is ignored, and anything but SvgColorViewModel is dropped without
        // changing state.
        if (data == currentData) return
        if (data !is SvgColorViewModel) return

        currentData = data
        val svgData = data.detail
        // dirty makes the next onFinished restart the recorder's loader, and clearing frameReady
        // keeps onFinished from ending the stream until it is set again.
        dirty = true
        frameReady = false

        scaleType = data.scaleType
        canvasWidth = svgData.width
        imageHeight = svgData.height
        imageDrawer?.fillDirty = true
        imageDrawer?.pathsDirty = true

        requestDecode()
    }

    override fun setCallback(callback: VideoEncoder?) {
        this.loaderCallback = callback
    }

    override fun start() {
        // Calls made while running are ignored, and running is cleared in onFinished after end of
        // stream and in release.
        if (running) return
        running = true
        frameReady = false
        frames = currentData?.colors ?: emptyList<Any?>()
        // denom is 12000 / 30 = 400, so 1000 colors give 2.5, truncated to a frameSkip of 2, while
        // 300 colors give 0.75, which truncates to 0 and is raised to 1.
        val denom = (durationMs.toFloat() / 30f)
        frameSkip = (frames.size / denom).toInt().coerceAtLeast(1)
        frameCursor = 0
        loading = false
        // The decode job runs a TaskContinuation2 with task index 11 in scope, and release cancels
        // it without waiting.
        decodeJob = scope.launch(block = TaskContinuation2(this, null, taskIndex = 11))
    }

    fun isReady(): Boolean =
        currentData != null && canvasWidth > 0f && imageHeight > 0f &&
                surfaceWidth > 0f && surfaceHeight > 0f

    override fun setSurface(width: Int, height: Int, output: Any?) {
        if (output !is Surface) return
        surface = output
        surfaceWidth = width.toFloat()
        surfaceHeight = height.toFloat()
        requestDecode()
    }

    fun requestDecode() {
        if (!isReady()) return
        if (drawState == null) drawState = CanvasPainter(scope)

        // Each call cancels the previous render and waits for it to finish before going on, so
        // renders run one after another and do not overlap on the shared fields.
        val previous = renderJob
        renderJob = scope.launch {
            previous?.cancelAndJoin()
            // Readiness is checked again because release may have cleared the data while the
            // previous job was being joined.
            if (!isReady()) return@launch

            val fillRatio = canvasWidth / imageHeight
            val screenRatio = surfaceWidth / surfaceHeight

            // 保持宽高比铺满输出区域，超出的一边被裁掉
            val renderW: Float
            val renderH: Float
            // For a 1000x500 canvas (ratio 2) on a 1080x1920 surface (0.5625), renderW = 1920 * 2
            // = 3840, renderH = 1920 and currentScale = 3.84. A 500x1000 canvas (0.5) instead
            // gives renderW = 1080 and renderH = 2160.
            if (fillRatio > screenRatio) {
                renderW = surfaceHeight * fillRatio
                renderH = surfaceHeight
            } else {
                renderW = surfaceWidth
                renderH = surfaceWidth / fillRatio
            }

            ensureActive()
            transform = BlurLayout(
                containerWidth = renderW,
                containerHeight = renderH,
                scaledWidth = surfaceWidth,
                scaledHeight = surfaceHeight,
                canvasWidth = canvasWidth,
                imageHeight = imageHeight,
                currentScale = renderW / canvasWidth,
                1,
            )

            // Colored mode uses PathCanvasRenderer together with a source bitmap, and every other
            // mode uses ColoredPathRenderer.
            when (scaleType) {
                AdViewContainer.Colored -> {
                    imageDrawer = PathCanvasRenderer(
                        callback = this@SurfaceRenderer,
                        false,
                        strokeColor = backgroundColor
                    )
                }
                else -> {
                    imageDrawer = ColoredPathRenderer(
                        callback = this@SurfaceRenderer,
                        false,
                        strokeColor = backgroundColor
                    )
                }
            }

            currentData?.let { data ->
                if (scaleType == AdViewContainer.Colored) {
                    // A missing or unreadable file yields null bytes, and a failed decode yields
                    // null through runCatching, so the drawer gets a null source bitmap instead of
                    // an exception.
                    val bitmap = runCatching {
                        val path = ImagePaths.imagePath(data.detail.uid)
                        val bytes = try {
                            FileSystem.SYSTEM.source(path.toPath()).buffer().use { it.readByteArray() }
                        } catch (e: Exception) {
                            null
                        }
                        bytes?.decodeToImageBitmap()
                    }.getOrNull()
                    imageDrawer?.setSourceBitmap(bitmap)
                }
                sourceInfo = data.colorMap
                pathInfo = data.paintMap
            }

            // A render cancelled by this point neither draws nor posts a frame.
            ensureActive()
            drawFrame(this@SurfaceRenderer)
            onFinished()
        }
    }

    override fun onFinished() {
        surface?.let { surf ->
            val canvas = surf.lockCanvas(null)
            if (canvas != null) {
                val drawer = transform
                val m = imageDrawer
                if (drawer != null && m != null) {
                    val bgArgb = backgroundColor.toArgb()
                    canvas.drawColor(bgArgb)

                    // Translating and then scaling maps canvas coordinates into the cropped
                    // output, and the fill bitmap is drawn after the path bitmap, so it lies on
                    // top.
                    canvas.translate(drawer.dx, drawer.dy)
                    canvas.scale(drawer.scale, drawer.scaleY)

                    m.pathBitmap?.let { canvas.drawBitmap(it.asAndroidBitmap(), 0f, 0f, Paint()) }
                    m.fillBitmap?.let { canvas.drawBitmap(it.asAndroidBitmap(), 0f, 0f, Paint()) }
                }
            }
            surf.unlockCanvasAndPost(canvas)
        }

        // Runs once per data change or release, and the recorder's loader is restarted only when a
        // callback is set.
        if (dirty) {
            dirty = false
            if (loaderCallback != null) {
                VideoEncoder.recorder?.loader?.start()
            }
        }

        // When frameReady is set, the encoder receives end of stream and start may run again.
        if (frameReady) {
            frameReady = false
            loaderCallback?.signalEndOfStream()
            running = false
        }
    }

    override fun onItemsReady(coloredList: ArrayList<*>) {
    }

    override fun release() {
        loading = false
        frameReady = false

        // 原子地把状态重置为初始值
        while (true) {
            val current = stateRef.value
            if (stateRef.compareAndSet(current, ViewModel2.sentinel)) break
        }

        imageDrawer?.pathsDirty = true
        dirty = true
        currentData = null
        surface = null

        decodeJob?.cancel()
        decodeJob = null
        renderJob?.cancel()
        renderJob = null
        running = false

        imageDrawer?.reset()
        imageDrawer = null
    }

    companion object {
        /**
         * Returns without drawing unless both a layout and a drawer exist. It draws the color and
         * paint maps first, then the path list from stateRef, all at the layout's width, height
         * and base radius.
         */
        fun drawFrame(renderer: SurfaceRenderer) {
            val drawer = renderer.transform ?: return
            val m = renderer.imageDrawer ?: return

            ShadowRenderer.drawPathMaps(
                renderer = m,
                sourceColorMap = renderer.sourceInfo,
                paintMap = renderer.pathInfo,
                radiusScale = drawer.baseRadius,
                width = drawer.width.toInt(),
                height = drawer.height.toInt()
            )
            ShadowRenderer.drawPathList(
                renderer = m,
                paths = renderer.stateRef.value as PathList,
                radiusScale = drawer.baseRadius,
                width = drawer.width.toInt(),
                height = drawer.height.toInt()
            )
        }
    }
}
