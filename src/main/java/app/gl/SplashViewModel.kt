/*
 * Holds the state for one coloring request drawn with OpenGL and drives the loading of its bitmaps
 * into textures. setData installs a request and resets loadState to NONE. loadTextures then checks
 * its guards, moves loadState to LOADING, deletes the old textures, and launches two or three
 * BitmapLoader jobs whose listeners share a countdown, a done flag and the request. CacheEntry
 * case 3 does the final GL wiring, then sets LOADED or resets to NONE. Notifications go out as
 * CacheEntry runnables through mainHandler, and render requests go to the callback's GL thread.
 */
package app.gl

import listener.ColorAnimListener
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import metrics.AdSizeConfig
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.opengl.GLES20
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.bitmap.BitmapColorInfoAdapter
import app.bitmap.RenderMode
import app.colorcache.ColorCacheStore
import app.colorview.replay.ColorReplayView
import app.coloring.state.ColorMode
import app.coloring.state.ColorType
import app.coloring.state.ShadowType
import app.gl.render.GlRenderThread
import app.navigation.CacheSupplier
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import okio.FileSystem
import okio.Path.Companion.toPath
import scene.SketchRendererState

class SplashViewModel(
    val context: Context,
    val scope: CoroutineScope2,
    val callback: ColorReplayView,
) : DismissContent, ColorAnimListener {

    val glPipeline = SketchRenderer().apply {
        owner = this@SplashViewModel
        strokeRenderer.owner = this@SplashViewModel
        shadowRenderer.owner = this@SplashViewModel
    }

    val textureLoader = ColoredInfoRenderer().apply {
        owner = this@SplashViewModel
        animator = this@SplashViewModel
    }
    val viewState = SketchRendererState(this)
    /**
     * Moves from NONE to LOADING in loadTextures and to LOADED in CacheEntry case 3. It goes back
     * to NONE on reset or failure. Being atomic, its reads and writes are visible across threads.
     */
    val loadState = AtomicReference(CategoryState.NONE)

    @Volatile var released = false
    @Volatile var needsRedraw = false

    /**
     * These are the texture IDs of the current request, where 0 means none. loadTextures deletes
     * only the non-zero ones.
     */
    var textureId = 0
    var maskTextureId = 0
    var colorTextureId = 0

    var sourceWidth = 0
    var sourceHeight = 0
    var viewWidth = 0
    var viewHeight = 0

    var currentRequest: BitmapColorInfoAdapter? = null
    val rgba = FloatArray(4) { 1f }

    var listener: ColorAnimListener? = null
    var enabled = true
    var shadowType = ShadowType.MOSAIC_BLUE
    var renderMode = RenderMode.Coloring

    val mainHandler by lazy(CacheSupplier(27))

    /** Loads the sketch, region and, when present, colored bitmaps of the current request. */
    fun loadTextures() {
        if (currentRequest == null) {
            return  // No data yet
        }
        if (viewWidth <= 0 || viewHeight <= 0) {
            return  // View not sized yet
        }
        if (isLoaded()) {
            return  // Already current
        }
        if (loadState.get() == CategoryState.LOADING) {
            return
        }

        // Set before any work, so a second call during the load returns at the LOADING check
        // above. The failure paths in this method go through errorFallback, which resets it.
        loadState.set(CategoryState.LOADING)

        val errorFallback = ::onLoadFailed

        val request = currentRequest
        if (request == null) {
            errorFallback(null, null)
            return
        }

        val imagePath = request.detail
        val uid = imagePath.uid
        val width = imagePath.width
        sourceWidth = width
        sourceHeight = imagePath.height
        // The height is captured before defaulting. A 0x0 image becomes 2048x2048, and a 1000x0
        // image becomes 1000x2048.
        val syncObject = sourceHeight
        if (sourceWidth <= 0) sourceWidth = 2048
        if (syncObject <= 0) sourceHeight = 2048

        // Release any textures left from the previous request.
        val toDelete = intArrayOf(maskTextureId, textureId, colorTextureId)
        val valid = toDelete.filter { it != 0 }.toIntArray()
        if (valid.isNotEmpty()) {
            // GLES20 calls act on whichever GL context is current on the calling thread.
            GLES20.glDeleteTextures(valid.size, valid, 0)
        }
        maskTextureId = 0
        textureId = 0
        colorTextureId = 0

        val coroutineScope = scope
        try {
            val colorType = request.colorType
            val hasColored = if (colorType == ColorType.Colored || request.colorMode == ColorMode.Colored) {
                val coloredPath = ColorCacheStore.coloredFilePath(uid)
                // A failing existence check counts as no colored file, so the load falls back to
                // two textures instead of failing.
                try {
                    FileSystem.SYSTEM.exists(coloredPath.toPath())
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
            // The starting count equals the number of loaders launched below: sketch and region,
            // plus colored when its file exists.
            val remaining = AtomicInteger(if (!hasColored) 2 else 3)
            val done = AtomicBoolean(false)
            val textureIds = Ref.ObjectRef<Bitmap>()

            // Sketch texture
            val sketchLoader = BitmapLoader("sketch", coroutineScope, this)
            val sketchPath = ColorCacheStore.originPath(uid)
            sketchLoader.text = sketchPath
            // Outside Coloring mode, the sketch loader also receives the view dimensions.
            if (renderMode != RenderMode.Coloring) {
                sketchLoader.position = viewWidth
                sketchLoader.markPosition = viewHeight
            }
            sketchLoader.sizeCache = AdEventSource(
                errorFallback, this, request, done, remaining, textureIds
            )

            // Region map
            val regionLoader = BitmapLoader("region", coroutineScope, this)
            regionLoader.text = ColorCacheStore.regionPath(uid)
            regionLoader.tailLength = GLES20.GL_NEAREST
            regionLoader.sizeCache = BitmapStoreListener(
                errorFallback, this, request, done, remaining, textureIds
            )

            if (hasColored) {
                val colorLoader = BitmapLoader("colored", coroutineScope, this)
                val colorPath = ColorCacheStore.coloredFilePath(uid)
                colorLoader.text = colorPath
                colorLoader.sizeCache = PendingBitmapListener(
                    errorFallback, this, request, done, remaining, textureIds
                )
                colorLoader.launchLoad()
            }

            sketchLoader.launchLoad()
            regionLoader.launchLoad()
        } catch (e: Throwable) {
            // Any exception while setting up the loaders resets loadState. Because the TextureInfo
            // is null, nothing is released.
            errorFallback(request, null)
        }
    }

    override fun postRedraw() {
        mainHandler.post(CacheEntry(this, 4))
    }

    companion object {
        @JvmStatic
        fun screenToTexturePoint(viewportEntry: SplashViewModel, texX: Float, texY: Float): Point {
            val renderer = viewportEntry.glPipeline
            val texSize = Point(-1, -1)
            if (!renderer.ready) return texSize
            val rect = renderer.viewTransform.bounds
            // The hit area extends past the drawn bounds by touchSlop * 20 + 0.5 on each side, so
            // touches slightly outside still map to an edge pixel.
            val threshold = AdSizeConfig.touchSlop * 20f + 0.5f
            val expandedRect = Rect(
                left = rect.left - threshold,
                top = rect.top - threshold,
                right = rect.right + threshold,
                bottom = rect.bottom + threshold,
            )
            if (!expandedRect.contains(Offset(texX, texY))) return texSize
            // The mapping is linear with rounding. With bounds from 100 to 300 and width 1000,
            // texX 150 gives 0.25 * 1000 + 0.5 = 250.5, so 250. texX 90, in the margin, gives
            // -49.5, which truncates to -49 and is then clamped to 0.
            val fractionX = (texX - rect.left) / (rect.right - rect.left)
            texSize.x = (fractionX * renderer.width + 0.5f).toInt()
            val fractionY = (texY - rect.top) / (rect.bottom - rect.top)
            texSize.y = (fractionY * renderer.height + 0.5f).toInt()
            if (texSize.x < 0) texSize.x = 0
            else if (texSize.x >= renderer.width) texSize.x = renderer.width - 1
            if (texSize.y < 0) texSize.y = 0
            else if (texSize.y >= renderer.height) texSize.y = renderer.height - 1
            return texSize
        }
    }

    fun enqueue(event: Runnable) {
        // Locks on eventQueue itself, so this append is serialized with any other code
        // synchronizing on the same deque.
        synchronized(eventQueue) {
            eventQueue.addLast(event)
        }
    }

    val eventQueue = ArrayDeque<Runnable>()

    private fun onLoadFailed(
        image: BitmapColorInfoAdapter?,
        textureInfo: TextureInfo?,
    ) {
        resetLoadState()
        textureInfo?.release()
    }

    override fun onTextureReady() {
        // A render is requested only once viewState reports a ready frame, but the listener
        // notification is always posted.
        if (viewState.frameReady) {
            requestRender()
        }
        mainHandler.post(CacheEntry(this, 2))
    }

    override fun requestRender() {
        val glThread = callback.glThread
        // Does nothing until the callback has a GL thread.
        if (glThread != null) {
            GlRenderThread.requestRender(glThread)
        }
    }

    fun setData(image: BitmapColorInfoAdapter, forceReload: Boolean) {
        // Skip if same request already loaded/loading
        if (image == currentRequest) {
            // Submitting the same request again during a load is ignored, even with forceReload.
            // Once it is loaded, only forceReload gets past.
            if (loadState.get() == CategoryState.LOADING) return
            if (isLoaded() && !forceReload) return
        }
        // Reset state for new request
        resetLoadState()
        currentRequest = image
        viewState.sceneSource = image
        textureLoader.submit(image, forceReload)
        glPipeline.setColoringData(image)
        needsRedraw = true
        requestRender()
    }

    fun resetLoadState() {
        loadState.set(CategoryState.NONE)
    }

    fun isLoaded(): Boolean =
        loadState.get() == CategoryState.LOADED
}
