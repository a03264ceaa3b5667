/*
 * Draws a coloring source with OpenGL onto an Android Surface, using a render thread that calls
 * back into this class. `surface` creates that thread or rebinds it to a new surface.
 * `setDataSource`, `setViewSize` and `reset` clear the `playing` flag, so the next `drawFrame`
 * rebuilds the GL state in `prepareSource`. `prepareSource` loads cached images as textures,
 * configures `frameRenderer` and `encoderPipeline`, and sets `playing` only once every step has
 * succeeded. `play` computes how many colored items each step covers and launches a coroutine job,
 * which `release` cancels when it shuts the thread down.
 */
package video.render

import ContinuationHolder.CoroutineDelay
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlinx.coroutines.Job
import playback.BrokenCreativeDetector
import recorder.VideoEncoder
import app.bitmap.BitmapColorInfoAdapter
import app.coloring.state.AdListener2
import app.coloring.state.ColorMode
import app.coloring.state.ColoringState
import app.colorcache.ColorCacheStore
import app.colorview.replay.ResetTask
import app.daily.TaskContinuation2
import app.gfx.BitmapIo
import app.gfx.GlHelper
import app.gl.ColoredInfoRenderer
import app.gl.GlDrawer
import app.gl.Listener
import app.gl.SketchRenderer
import app.gl.render.GlRenderThread
import app.gl.render.ToggleOwner
import compottie.assets.ProviderFactory
import com.dravavo.ads.SurfaceRendererBuilder
import android.opengl.GLES20
import android.view.Surface
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import okio.FileSystem
import okio.Path.Companion.toPath

class VideoRenderer : ToggleOwner, BrokenCreativeDetector, Listener {
    private var source: BitmapColorInfoAdapter? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private var textureId = 0
    private var orientation = 0
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * True only after `prepareSource` has finished every step; any method that sets it to false
     * makes the next `drawFrame` rebuild textures and pipeline state.
     */
    private val playing = AtomicBoolean(false)
    private var textureReady = false
    private val encoderPipeline: SketchRenderer
    private val frameRenderer: ColoredInfoRenderer
    private var loadJob: Job? = null
    /**
     * Handle that `GlHelper.loadTexture` returns for the origin image; 0 means that load failed,
     * and the value is passed back to `deleteTextures` on the next rebuild.
     */
    private var status = 0

    /**
     * Set when a new source arrives or a frame becomes available; `drawFrame` consumes it once per
     * change.
     */
    private var frameDirty = false

    var decoderThread: GlRenderThread? = null
        private set

    private var ready = false
    private var frameCount = 0
    private val decoderLazy = lazy(ProviderFactory(9))

    private var frameStep = 10
    private val durationMs = 12000
    private var frameList: List<*> = emptyList<Any?>()

    private var frameRate = 30
    private var started = false
    private var running = false

    private var listener: VideoEncoder? = null

    /**
     * RGBA all ones, so each frame is cleared to opaque white.
     */
    private val clearColor = FloatArray(4).apply { fill(1f) }

    init {
        encoderPipeline = SketchRenderer().apply {
            nextFilter = this@VideoRenderer
            strokeRenderer.nextFilter = this@VideoRenderer
            shadowRenderer.nextFilter = this@VideoRenderer
        }
        frameRenderer = ColoredInfoRenderer().apply {
            owner = this@VideoRenderer
        }

        encoderPipeline.strokeRenderer.strokeActive = false
        encoderPipeline.shadowEnabled = false
        encoderPipeline.drawNext()
        encoderPipeline.hasRunSetup = true
        decoderThread?.setRenderMode(0)

        val targetFps = frameRate
        decoderThread?.setTargetFps(targetFps)
    }

    /**
     * Sources that are not a `BitmapColorInfoAdapter` are ignored. Handing over the same source
     * while it is already playing changes nothing; any other case pushes the data to both
     * renderers and forces a rebuild.
     */
    override fun setDataSource(data: ColoringState) {
        if (data is BitmapColorInfoAdapter) {
            val same = data == source
            if (!same || !playing.get()) {
                frameDirty = true
                source = data
                frameRenderer.setColorData(data, false)
                encoderPipeline.setColoringData(data)
                playing.set(false)
            }
        }
    }

    /**
     * The chained assignments zero all four sizes, so `prepareSource` returns early until
     * `setViewSize` or `surface` supplies a size again.
     */
    override fun reset() {
        playing.set(false)
        bitmapHeight = 0
        bitmapWidth = bitmapHeight
        viewWidth = bitmapWidth
        viewHeight = 0
        frameRenderer.release()
        encoderPipeline.release()
    }

    override fun setListener(encoderListener: VideoEncoder) {
        listener = encoderListener
    }

    /**
     * Rebuilds right away with the new size; this does nothing if no source is set yet.
     */
    override fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        playing.set(false)
        frameRenderer.release()
        encoderPipeline.release()
        prepareSource()
    }

    /**
     * Setup runs before the clear, so a frame that completes preparation is also drawn in the same
     * call.
     */
    override fun drawFrame() {
        if (source != null && !playing.get()) {
            prepareSource()
        }

        val color = clearColor
        GLES20.glClearColor(color[0], color[1], color[2], color[3])
        GLES20.glClear(16384 or 256)

        val isPlaying = source != null && playing.get()
        if (!isPlaying) return

        frameRenderer.updateBatches()
        encoderPipeline.draw()

        // The recorder's ready hook fires only when a listener has been registered and
        // `VideoEncoder.recorder` is non-null.
        if (frameDirty) {
            frameDirty = false
            if (listener != null) {
                val capture = VideoEncoder.recorder
                if (capture != null) {
                    capture.notifyReady?.play()
                }
            }
        }
    }

    /**
     * Arguments that are not a Surface are ignored. On the first call this builds and starts the
     * thread, then pauses it, sizes it and requests a render; later calls rebind the existing
     * thread to the new surface in the same order.
     */
    override fun surface(width: Int, height: Int, surface: Any?) {
        if (surface is Surface) {
            viewWidth = width
            viewHeight = height

            if (decoderThread == null) {
                val newThread = SurfaceRendererBuilder().run {
                    this.surface = surface as Surface
                    this.renderer = this@VideoRenderer
                    this.enableDebug = true
                    buildRenderer()
                }

                newThread.setTargetFps(frameRate)
                newThread.start()

                decoderThread = newThread
                newThread.onPause()
                newThread.setSize(viewWidth, viewHeight)

                newThread.let { newThread.requestRenderFromOtherThread(null) }
            } else {
                val oldThread = decoderThread
                oldThread?.surface(surface)

                val newThread = decoderThread
                newThread?.onPause()

                val newSize = decoderThread
                newSize?.setSize(viewWidth, viewHeight)

                val newRequest = decoderThread
                newRequest?.requestRenderFromOtherThread(null)
            }
        }
    }

    override fun onFrameAvailable() {
        frameDirty = true
    }

    /**
     * Clears the `running`, `ready` and `started` flags, so a later `play` is not blocked by its
     * `running` guard.
     */
    override fun release() {
        decoderThread?.also { thread ->
            if (thread.isAlive) {
                thread.onResume()
                thread.requestExit()
            }
        }
        decoderThread = null

        loadJob?.cancel(null)
        loadJob = null

        running = false
        ready = running
        started = ready
        decoderThread = null
        listener = null
        source = null
    }

    /**
     * Example: `total` is 12000 / 30 = 400. With 1000 items, `frameStep` is 2 (2.5 truncated);
     * with 100 items the division gives 0, which `max` raises to 1.
     */
    override fun play() {
        if (running) return

        running = true
        started = false

        val infos: List<*> = source?.coloredInfos ?: emptyList<Any?>()
        frameList = infos

        val total = durationMs.toFloat() / 30L
        val divided = (infos.size / total).toInt()
        frameStep = max(divided, 1)

        frameCount = 0
        ready = false

        // The coroutine scope is created lazily on the first `play`, and the job is kept so that
        // `release` can cancel it.
        val scope = decoderLazy.value as CoroutineScope2
        loadJob = CoroutineDelay.launch(
            scope,
            null,
            null,
            TaskContinuation2(this, null, 15),
            3
        )

        val task = ResetTask(this, 1)
        frameRenderer.animator = task
    }

    /**
     * Asks the render thread to draw once the pipeline reports it is done.
     */
    override fun onDone() {
        decoderThread?.let { GlRenderThread.signalRender(it) }
    }

    /**
     * Asks a thread that is still alive to exit if the object is collected without `release`
     * having been called.
     */
    @Throws(Throwable::class)
    protected fun finalize() {
        decoderThread?.also { thread ->
            if (thread.isAlive) thread.requestExit()
        }
    }

    /**
     * Returns without changes unless a source is set, the source is not already prepared and both
     * view dimensions are positive.
     */
    private fun prepareSource() {
        if (source == null) return
        if (playing.get()) return
        if (viewWidth <= 0 || viewHeight <= 0) return

        val coloringState = source ?: return
        val uid = coloringState.detailData.uid

        // Deletes the textures from the previous preparation before new ones are loaded, then
        // zeroes the two handles so stale values cannot be reused.
        GlHelper.deleteTextures(status, textureId, orientation)
        textureId = 0
        orientation = 0

        ColorCacheStore.secondaryRoot
        status = GlHelper.loadTexture(126, ColorCacheStore.originPath(uid))

        if (status == 0) {
            textureReady = false
            listener?.release2()
        } else {
            val path = ColorCacheStore.coloredFilePath(uid)
            // A failed existence check counts as a missing file.
            val exists = try {
                FileSystem.SYSTEM.exists(path.toPath())
            } catch (_: Exception) {
                false
            }

            // The colored texture is loaded only when its cached file exists and either the
            // default mode or the current mode is Colored.
            if (exists && (coloringState.defaultMode == AdListener2.Colored || coloringState.colorMode == ColorMode.Colored)) {
                orientation = GlHelper.loadTexture(62, ColorCacheStore.coloredFilePath(uid))
            }

            val bitmap = BitmapIo.loadBitmap(14, ColorCacheStore.regionPath(uid))
            if (bitmap != null) {
                bitmapWidth = bitmap.width
                bitmapHeight = bitmap.height
                // Uploads with nearest-neighbour filtering; a missing region bitmap leaves
                // `textureId` at 0, which reports failure just below.
                textureId = GlHelper.uploadTexture(bitmap, GLES20.GL_NEAREST, false)
            }

            if (textureId == 0) {
                textureReady = false
                listener?.release2()
            } else {
                textureReady = true
            }
        }

        if (!textureReady) return
        if (textureId == 0) {
            playing.set(false)
            GlDrawer(true)
            return
        }

        val renderer = frameRenderer
        // Pending items are cleared while holding the list's own monitor, and the three flags then
        // force buffers and data to be rebuilt.
        synchronized(renderer.pendingItems) { renderer.pendingItems.clear() }

        renderer.allocateFloatBuffer = true
        renderer.buffersDirty = true
        renderer.dataDirty = true

        renderer.setSize(bitmapWidth, bitmapHeight)
        // With a colored texture both handles are bound; otherwise only the region texture is
        // used, with the Normal color type.
        if (orientation != 0) {
            renderer.setTexture(textureId, orientation)
        } else {
            val renderMode = ColorMode.Normal
            renderer.colorType = renderMode
            renderer.setTexture(textureId)
        }

        val itemCount = renderer.itemCount

        // A source with no items is not playable, so preparation stops and the listener is
        // notified.
        if (itemCount <= 0) {
            playing.set(false)
            listener?.release2()
            return
        }

        // Without a colored texture the pipeline draws in Mono.
        if (orientation == 0) {
            encoderPipeline.colorType = AdListener2.Mono
        }

        encoderPipeline.needsBlend = true
        encoderPipeline.setupProgram(viewWidth, viewHeight)
        encoderPipeline.resize(bitmapWidth, bitmapHeight)

        if (orientation != 0) {
            encoderPipeline.setTextureData(textureId, itemCount, status, orientation)
        } else {
            encoderPipeline.setTextureData(textureId, itemCount, status)
        }

        // Set last, so `drawFrame` draws only after both renderers are fully configured.
        playing.set(true)
    }
}
