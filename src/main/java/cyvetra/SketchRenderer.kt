/*
 * Runs a shader pass from render/cap_frag.glsl and, once a frame is flagged ready, reads it back
 * as RGB565 pixels into a reused direct buffer. It then copies them into a cached bitmap and saves
 * that bitmap in a coroutine, under a path keyed by the scene source's uid. drawIfReady is the
 * entry point: it rebuilds the program when it is unlinked or dirty, then draws through the base
 * pass. The volatile flags are read on the draw path, and isCapturing and frameReady are cleared
 * again by the save coroutine.
 */
package cyvetra

import android.graphics.Bitmap
import android.opengl.GLES20
import androidx.compose.ui.graphics.Color
import app.bitmap.BitmapColorInfoAdapter
import app.coloring.state.AdListener2
import app.colorcache.ColorCacheStore
import launcher.CoroutineLauncher
import app.dispatch3.ResourceDispatcher
import app.gfx.BitmapIo
import app.gfx.GlHelper
import app.gl.GlFramebufferPass
import app.gl.PreviewRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pixels.DeepLinkRouter
import java.nio.ByteBuffer
import java.nio.ByteOrder

class SketchRenderer(callback: PreviewRenderer) : GlFramebufferPass() {

    /**
     * Starts with zero capacity, so onInit allocates once the linked view size gives a nonzero
     * byte count.
     */
    private val pixelBuffer = DeepLinkRouter(2).apply {
        buffer = ByteBuffer.allocateDirect(0)
    }

    var sceneSource: BitmapColorInfoAdapter? = null
    @Volatile
    var animate = false
    @Volatile
    var enabled = true
    @Volatile
    var isCapturing = false
    @Volatile
    var frameReady = false
    @Volatile
    var width = 0
    @Volatile
    var height = 0
    /**
     * When true, the next drawIfReady deletes the old targets and rebuilds the program at the
     * current width and height.
     */
    @Volatile
    var dirty = false
    /**
     * Reused across captures while its size matches the view and its config stays RGB_565.
     */
    private var cachedBitmap: Bitmap? = null
    private var job: ResourceDispatcher? = null

    private var sketchTypeLocation: Int = -1
    private var colorMode: AdListener2 = AdListener2.Mono

    init {
        hasRunSetup = true
        // ONE with ONE_MINUS_SRC_ALPHA blends the output as premultiplied alpha.
        blendSrc = GLES20.GL_ONE
        blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA
        textureUnit = GLES20.GL_TEXTURE5
        format = GLES20.GL_RGB
        GlHelper.fillColor(Color.IlLL11iiiIlLL, clearColor)
        this.callback = callback
        loadFragmentShader("render/cap_frag.glsl")
    }

    fun drawIfReady() {
        if (!enabled || width <= 0 || height <= 0) return
        if (!frameReady) return

        // Old targets are deleted only when a linked program already exists; a first setup has
        // nothing to delete.
        if (!programLinked || dirty) {
            if (dirty && programLinked) {
                deleteTargets()
            }
            setupProgram(width, height)
            dirty = false
        }

        // enabled is checked again because another thread can clear it during setup.
        if (enabled) super.draw()
    }

    override fun onInit() {
        if (!enabled) return

        // Read the current frame back as RGB565 into the reusable direct buffer
        var buf = try {
            // 5-6-5 packs each pixel into two bytes, so 100x50 needs 10000 bytes.
            val size = pixelBuffer.width * pixelBuffer.height * 2
            // The buffer is reallocated only when the size changes; a zero size keeps the old
            // buffer.
            if (size > 0 && pixelBuffer.buffer.capacity() != size) {
                pixelBuffer.buffer.clear()
                val b = ByteBuffer.allocateDirect(size)
                pixelBuffer.buffer = b
                b.order(ByteOrder.nativeOrder())
            }
            val b2 = pixelBuffer.buffer
            b2.clear()
            GLES20.glReadPixels(0, 0, pixelBuffer.width, pixelBuffer.height, GLES20.GL_RGB, GLES20.GL_UNSIGNED_SHORT_5_6_5, b2)
            b2
        } catch (exc: Throwable) {
            null
        }

        val bmp = buf?.let {
            // Rewinding before the copy makes it start at the first pixel, and rewinding after
            // resets the position for the next use.
            it.rewind()
            val out = getOrCreateBitmap()
            out.copyPixelsFromBuffer(it)
            it.rewind()
            out
        }

        // Clearing both flags lets a later frame be captured after a failed readback.
        if (bmp == null) {
            isCapturing = false
            frameReady = false
            return
        }

        // animate is read here so the coroutine uses its value at capture time.
        val shouldAnalyze = animate
        CoroutineLauncher.launch {
            val src = sceneSource
            if (src != null) {
                var capturePath: String? = null
                // A failed save or an exception leaves capturePath null, and the callback still
                // receives that null when animate was set.
                try {
                    val path = ColorCacheStore.capturePath(src.info.uid)
                    if (!BitmapIo.saveBitmap(bmp, path)) {
                        capturePath = null
                    } else {
                        capturePath = path
                    }
                } catch (exc: Throwable) {
                    capturePath = null
                }
                if (shouldAnalyze) {
                    withContext(Dispatchers.Main) {
                        callback.onCaptureSaved(capturePath, src)
                    }
                }
            }
            // These flags are also cleared when sceneSource is null.
            isCapturing = false
            frameReady = false
        }
    }

    override fun onDrawStart() {
        if (!enabled) return
        GLES20.glUniform1i(sketchTypeLocation, colorMode.code)
    }

    private fun getOrCreateBitmap(): Bitmap {
        val active = cachedBitmap
        // The bitmap must match the view size so that copyPixelsFromBuffer fits the pixels read at
        // that size.
        val isReady = active != null &&
            active.width == viewWidth &&
            active.height == viewHeight &&
            active.config == Bitmap.Config.RGB_565
        if (isReady) {
            return active!!
        } else {
            active?.recycle()
            val bmp = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565)
            cachedBitmap = bmp
            return bmp
        }
    }

    override fun onProgramLinked() {
        if (!enabled) return
        super.onProgramLinked()
        // The location is looked up once per link, and the readback size follows the view size
        // only from that point on.
        sketchTypeLocation = GLES20.glGetUniformLocation(programId, "sketchType")
        pixelBuffer.width = viewWidth
        pixelBuffer.height = viewHeight
    }

    override fun setupProgram(width: Int, height: Int) {
        // When disabled, setup is skipped and programLinked stays as it was.
        if (!enabled) return
        super.setupProgram(width, height)
    }

    override fun onRelease() {
        val recycled = cachedBitmap
        if (recycled != null) {
            recycled.recycle()
        }
        cachedBitmap = null
    }
}
