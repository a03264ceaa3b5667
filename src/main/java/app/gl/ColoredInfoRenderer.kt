/*
 * Turns queued ColoredInfo entries into screen-space quads drawn by a shader pass with
 * pre-multiplied alpha blending. Callers queue entries through submitInfos or setColorData, which
 * also request a redraw. updateBatches then drains the queue under its lock, packs it into one
 * ShapeSpec batch of per-vertex float arrays, and retires batches whose time window has passed,
 * returning pooled arrays to bufferPool. onDraw sets the time uniforms, copies every batch into
 * direct FloatBuffers when an upload is pending, and binds the three extra four-float attributes.
 * The two methods share batches, uploadPending and dataDirty, and each redraw re-arms dataDirty
 * while anything is still queued or batched.
 */
package app.gl

import app.anim.ColorAnimListener
import androidx.compose.ui.graphics.Color
import app.bitmap.BitmapColorInfo
import app.bitmap.BitmapColorInfoAdapter
import app.bitmap.RenderMode
import app.coloring.state.ColorMode
import app.coloring.state.ColoringState
import app.dispatch3.ResourceDispatcher
import app.dispatch4.RunnableDispatcher
import app.gfx.GlHelper
import app.gfx.OverlayColors
import android.opengl.GLES20
import com.melnelia.color.model.ColoredInfo
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.abs
import kotlin.math.max

/**
 * ColoredInfoRenderer renders color information (regions and colors) using shaders.
 */
class ColoredInfoRenderer : GlFramebufferPass() {

    /**
     * Supplies group and item lookups by index while batches are built; while it is null, queued
     * items stay in pendingItems.
     */
    var colorData: BitmapColorInfoAdapter? = null
    /**
     * Filled by submitInfos and setColorData and drained by updateBatches, each time under this
     * list's own monitor.
     */
    var pendingItems = ArrayList<PendingInfo>()
    var animator: ColorAnimListener? = null
    /**
     * Seconds since startTime, refreshed at the start of every onDraw and read by updateBatches to
     * decide when batches expire.
     */
    var elapsedTime = 0f
    val startTime = System.currentTimeMillis()
    /**
     * Set whenever batches gains or loses a batch, so the next onDraw copies all remaining batches
     * into the GL buffers.
     */
    var uploadPending = false
    /**
     * Set by requestRedraw; updateBatches only rebuilds or retires batches while it is true.
     */
    @Volatile
    var dataDirty = false
    /**
     * In Replay mode the pooled buffer sizing uses a larger minimum of 180 quads instead of 10.
     */
    @Volatile
    var renderMode: RenderMode = RenderMode.Coloring
    /**
     * Chooses between arrays from bufferPool plus grow-with-headroom GL buffers, and fresh arrays
     * plus exactly sized buffers; submitInfos sets it to its anim argument.
     */
    @Volatile
    var pooled = true
    /**
     * Capacity in vertices, not floats, of the GL buffers last allocated in pooled mode; zero
     * forces the next upload to allocate.
     */
    var vertexCapacity = 0
    /**
     * Each batch holds one drain of the queue, four vertices per item.
     */
    val batches = ArrayList<ShapeSpec>()
    @Volatile
    var colorType: ColorMode = ColorMode.Normal
    val bufferPool = ResourceDispatcher(5)
    var spareItems = ArrayList<PendingInfo>()
    /**
     * Four floats per vertex; stays null until the first upload allocates it, and bindAttribute
     * skips a null buffer.
     */
    var regionColorBuffer: FloatBuffer? = null
    var colorColorBuffer: FloatBuffer? = null
    var animValuesBuffer: FloatBuffer? = null
    @Volatile
    var buffersDirty = false

    /**
     * Attribute and uniform handles, -1 until onProgramLinked looks them up.
     */
    var colorColorLocation = -1
    var groupColorLocation = -1
    var animValuesLocation = -1
    var colorTypeLocation = -1
    var animTimeLocation = -1
    var nowTimeLocation = -1

    /**
     * Length of an animation in milliseconds; the shader gets it in seconds, and batches live for
     * this window around their time value.
     */
    @Volatile
    var animDuration = 550L
    /**
     * Removed from the main handler once nothing is queued or batched.
     */
    val frameCallback      = RunnableDispatcher(this, 5)

    init {
        // Enable blending for alpha support
        needsBlend = true
        hasRunSetup = true
        // Source factor ONE with destination ONE_MINUS_SRC_ALPHA expects colors whose channels are
        // already multiplied by alpha.
        blendSrc = GLES20.GL_ONE // Pre-multiplied alpha
        blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA

        // Set the clear color
        GlHelper.fillColor(Color.iLlll1lIIL, clearColor)

        loadVertexShader("render/color_vert.glsl")
        loadFragmentShader("render/color_frag.glsl")
    }

    override fun onInit() {
        // Disable blending
        needsBlend = false
        GLES20.glDisableVertexAttribArray(colorColorLocation)
        GLES20.glDisableVertexAttribArray(groupColorLocation)
        GLES20.glDisableVertexAttribArray(animValuesLocation)
    }

    /**
     * Must run before onDraw binds anything, since every location here starts at -1 and GL ignores
     * -1 in the uniform calls.
     */
    override fun onProgramLinked() {
        super.onProgramLinked()
        // Get locations for custom uniforms/attributes
        groupColorLocation = GLES20.glGetAttribLocation(programId, "aGroupColor")
        colorColorLocation = GLES20.glGetAttribLocation(programId, "aColorColor")
        animValuesLocation = GLES20.glGetAttribLocation(programId, "aAnimValues")
        colorTypeLocation = GLES20.glGetUniformLocation(programId, "colorType")
        animTimeLocation = GLES20.glGetUniformLocation(programId, "animTime")
        nowTimeLocation = GLES20.glGetUniformLocation(programId, "nowTime")
    }

    /**
     * Safe to call with no animator attached; the safe calls then do nothing.
     */
    fun updateAnimator(animation: Boolean) {
        if (animation) {
            animator?.start()
        } else {
            animator?.stop()
        }
    }

    override fun onDraw() {
        // Seconds elapsed since the renderer was created
        elapsedTime = kotlin.math.abs(System.currentTimeMillis() - startTime) / 1000f

        // Set colorType uniform
        GLES20.glUniform1i(colorTypeLocation, colorType.value())
        // Both time uniforms are in seconds, so the shader can compare an item's progress value
        // with nowTime against animTime.
        GLES20.glUniform1f(animTimeLocation, animDuration / 1000f)
        GLES20.glUniform1f(nowTimeLocation, elapsedTime)

        // Drops every batch and rewinds the extra buffers without recycling the batch arrays.
        if (buffersDirty) {
            buffersDirty = false
            batches.clear()
            regionColorBuffer?.clear()
            colorColorBuffer?.clear()
            animValuesBuffer?.clear()
        }

        if (uploadPending) {
            uploadPending = false
            // Four vertices per quad, so 3 queued items give a capacity of 12 vertices.
            val floatNum = batches.sumOf { shape -> shape.quadCount }
            val capacity = floatNum * 4

            // Buffers are only replaced when they are too small; otherwise the existing ones are
            // overwritten from position zero.
            if (capacity > vertexCapacity) {
                val newCapacity = if (pooled) {
                    // Pooled growth keeps a floor of avgPoint quads: in Coloring mode the first
                    // allocation for 12 vertices is max(40, 12) = 40, and a later need of 50
                    // becomes 60 via the 1.2 headroom.
                    val avgPoint = if (renderMode == RenderMode.Replay) {
                        180
                    } else {
                        10
                    }

                    if (vertexCapacity <= 0) {
                        max(avgPoint * 4, capacity)
                    } else {
                        (capacity * 1.2).toInt().coerceAtLeast(avgPoint * 4)
                    }
                } else {
                    // Non-pooled buffers match the need exactly and vertexCapacity is left as it
                    // is, so the grow check repeats on the next upload.
                    capacity
                }
                // Two floats per vertex for positions and texture coordinates and four for each
                // color or animation attribute: 40 vertices give 80 and 160 floats.
                vertexBuffer = allocateFloatBuffer(newCapacity * 2)
                texCoordBuffer = allocateFloatBuffer(newCapacity * 2)
                regionColorBuffer = allocateFloatBuffer(newCapacity * 4)
                colorColorBuffer = allocateFloatBuffer(newCapacity * 4)
                animValuesBuffer = allocateFloatBuffer(newCapacity * 4)
                if (pooled) {
                    vertexCapacity = newCapacity
                }
            }

            vertexBuffer.clear()
            texCoordBuffer.clear()
            regionColorBuffer?.clear()
            colorColorBuffer?.clear()
            animValuesBuffer?.clear()
            // Batches are written back to back in list order, so the GL buffers hold all live
            // batches, oldest first.
            batches.forEach { shape ->
                vertexBuffer.put(shape.vertices, 0, shape.vertexStride)
                texCoordBuffer.put(shape.textureCoords, 0, shape.textureStride)
                regionColorBuffer?.put(shape.regionColors, 0, shape.regionColorStride)
                colorColorBuffer?.put(shape.filledColors, 0, shape.filledColorStride)
                animValuesBuffer?.put(shape.animation, 0, shape.animationStride)
            }
            // Rewinding to zero lets GL read each buffer from its first float rather than from
            // where the writes stopped.
            vertexBuffer.position(0)
            texCoordBuffer.position(0)
            regionColorBuffer?.position(0)
            colorColorBuffer?.position(0)
            animValuesBuffer?.position(0)
            // Counts vertices for the draw, four per quad across all batches.
            pointCount = capacity
        }
        // Bind attributes
        bindAttribute(groupColorLocation, regionColorBuffer)
        bindAttribute(colorColorLocation, colorColorBuffer)
        bindAttribute(animValuesLocation, animValuesBuffer)
    }

    /**
     * Reads both lists without taking the pendingItems lock.
     */
    fun hasPending(): Boolean {
        return batches.isNotEmpty() || pendingItems.isNotEmpty()
    }

    /**
     * Only acts when dataDirty; it drains the queue into a new batch, lets the base class update,
     * then retires expired batches.
     */
    override fun updateBatches() {
        if (dataDirty) {
            val coloring: ColoringState? = colorData
            // Without color data the queue is not touched, so items submitted early are kept for a
            // later pass.
            if (coloring != null) {
                // Move pending items to batches
                val localItems = synchronized(pendingItems) {
                    // The copy lets the rest of the work run outside the lock, so submitters are
                    // not blocked while arrays are filled.
                    if (pendingItems.isNotEmpty()) {
                        val out = ArrayList(pendingItems)
                        pendingItems.clear()
                        out
                    } else {
                        emptyList()
                    }
                }

                if (localItems.isNotEmpty()) {
                    val size = localItems.size
                    // Vertices
                    val vertexCount = size * 2 * 4
                    // Per item: 8 floats for positions and 8 for texture coordinates (4 vertices ×
                    // 2), and 16 floats for each color and animation array (4 vertices × 4).
                    val vertices = if (pooled) {
                        bufferPool.obtainFloatArray(vertexCount)
                    } else {
                        FloatArray(vertexCount)
                    }
                    //texture coordinates
                    val textureCoordCount = size * 2 * 4
                    val textureCoords = if (pooled) {
                        bufferPool.obtainFloatArray(textureCoordCount)
                    } else {
                        FloatArray(textureCoordCount)
                    }
                    //region colors
                    val regionColorCount = size * 4 * 4
                    val regionColors = if (pooled) {
                        bufferPool.obtainFloatArray(regionColorCount)
                    } else {
                        FloatArray(regionColorCount)
                    }
                    //filled colors
                    val filledColorCount = size * 4 * 4
                    val filledColors = if (pooled) {
                        bufferPool.obtainFloatArray(filledColorCount)
                    } else {
                        FloatArray(filledColorCount)
                    }
                    //animation values
                    val animationCount = size * 4 * 4
                    val animation = if (pooled) {
                        bufferPool.obtainFloatArray(animationCount)
                    } else {
                        FloatArray(animationCount)
                    }
                    // Holds the value of the last item processed, which becomes the batch's time
                    // value; skipped items leave it unchanged.
                    var progress = -1f
                    localItems.forEachIndexed { index, info ->
                        val coloredInfo = info.coloredInfo
                        val regions = coloring.findGroupByIndex(coloredInfo.index)
                        val groupIndex = regions?.groupIndex ?: 0
                        val regionColor = OverlayColors.NO_COLOR
                        // Packs 0xFF in the top byte, groupIndex from bit 16, index / 256 from bit
                        // 8 and index % 256 in the low byte: group 2, index 300 gives 0xFF02012C.
                        val fillColor =
                            0xFF000000.toInt() or (groupIndex shl 16) or ((coloredInfo.index / 256) shl 8) or (coloredInfo.index % 256)
                        // The item found by index takes priority; the bounds carried on the queued
                        // entry are used only when the lookup fails.
                        var regionInfo: BitmapColorInfo? = coloring.findItemByIndex(coloredInfo.index)
                        if (regionInfo == null) {
                            regionInfo = info.colorInfo
                        }
                        // An entry with no bounds writes nothing into its slots, but still counts
                        // in size and in the batch's quad count.
                        if (regionInfo == null) {
                            return@forEachIndexed
                        }
                        // Item index i writes from float offset i × 8 in the position and texture
                        // arrays and from i × 16 in the color arrays, so item 3 starts at 24 and
                        // 48.
                        GlHelper.fillTexCoords(
                            regionInfo.left,
                            regionInfo.right,
                            regionInfo.top,
                            regionInfo.bottom,
                            viewWidth,
                            viewHeight,
                            textureCoords,
                            index * 2 * 4
                        )
                        GlHelper.fillVertices(
                            regionInfo.left,
                            regionInfo.right,
                            regionInfo.top,
                            regionInfo.bottom,
                            viewWidth,
                            viewHeight,
                            vertices,
                            index * 2 * 4
                        )
                        GlHelper.fillColorQuad(fillColor, index * 16, regionColors)
                        GlHelper.fillColorQuad(coloredInfo.color, index * 16, filledColors)
                        // Dividing by size minus one maps the last pixel to 1.0: x = 500 in a
                        // 1001-wide view gives 0.5.
                        val invWidth = viewWidth - 1f
                        val invHeight = viewHeight - 1f
                        // Calculate normalized texture coordinates (0-1 range)
                        val texX = (if (coloredInfo.x <= 0) regionInfo.centerX else coloredInfo.x.toFloat()) / invWidth
                        val texY = (if (coloredInfo.y <= 0) regionInfo.centerY else coloredInfo.y.toFloat()) / invHeight
                        // Measures the point against the region bounds through
                        // GlHelper.diagonalDistance; for animated items this is scaled by the
                        // larger view side.
                        val texArrow = GlHelper.diagonalDistance(
                            if (coloredInfo.x <= 0) regionInfo.centerX else coloredInfo.x.toFloat(),
                            if (coloredInfo.y <= 0) regionInfo.centerY else coloredInfo.y.toFloat(),
                            regionInfo.left,
                            regionInfo.right,
                            regionInfo.top,
                            regionInfo.bottom
                        )
                        val texScale = if (info.anim) {
                            texArrow / max(viewWidth, viewHeight)
                        } else {
                            1f
                        }
                        // Animated items carry the current seconds since startTime; -1 marks an
                        // item that is not animated.
                        progress = if (info.anim) {
                            kotlin.math.abs(System.currentTimeMillis() - startTime) / 1000f
                        } else {
                            -1f
                        }
                        // Same animation values for all four vertices of the quad
                        val start = index * 16
                        // All four vertices of the quad receive the same (x, y, scale, progress)
                        // group, so the shader sees constant values across it.
                        animation[start] = texX
                        animation[start + 1] = texY
                        animation[start + 2] = texScale
                        animation[start + 3] = progress
                        animation[start + 4] = texX
                        animation[start + 5] = texY
                        animation[start + 6] = texScale
                        animation[start + 7] = progress
                        animation[start + 8] = texX
                        animation[start + 9] = texY
                        animation[start + 10] = texScale
                        animation[start + 11] = progress
                        animation[start + 12] = texX
                        animation[start + 13] = texY
                        animation[start + 14] = texScale
                        animation[start + 15] = progress
                    }
                    // Update batches and prepare for rendering
                    val shapeSpec = ShapeSpec(
                        size,
                        pooled,
                        regionColors,
                        regionColorCount,
                        filledColors,
                        filledColorCount,
                        vertices,
                        vertexCount,
                        textureCoords,
                        textureCoordCount,
                        animation,
                        animationCount,
                        progress
                    )
                    // Marks the upload for the next onDraw, which copies every batch, not only
                    // this one.
                    batches.add(shapeSpec)
                    uploadPending = true
                }
            }

            // Skips the base class update when there is nothing to draw and nothing to clear.
            if (batches.isNotEmpty() || buffersDirty) {
                super.updateBatches()
            }
            dataDirty = false
            // Batch removal happens on the same pass that builds batches, so a static batch is
            // retired the first time this loop sees it.
            val iterator = batches.iterator()
            while (iterator.hasNext()) {
                val shape = iterator.next()
                if (elapsedTime <= 0F) {
                    elapsedTime = kotlin.math.abs(System.currentTimeMillis() - startTime) / 1000f
                }
                // A batch stays while its duration is positive and within animDuration seconds of
                // now: with 550 ms, a value of 2.0 is kept at 2.3 s and removed at 2.6 s.
                val offset = abs(elapsedTime - shape.duration)
                if (shape.duration > 0 && offset < animDuration / 1000f) {
                    continue
                }
                // Return arrays to pool in pooling mode
                if (shape.filled) {
                    // Only arrays of a batch marked filled go back to bufferPool, so the shared
                    // pool does not take arrays it never handed out.
                    bufferPool.recycleFloatArray(shape.vertices)
                    bufferPool.recycleFloatArray(shape.textureCoords)
                    bufferPool.recycleFloatArray(shape.regionColors)
                    bufferPool.recycleFloatArray(shape.filledColors)
                    bufferPool.recycleFloatArray(shape.animation)
                }
                // Removing a batch changes the buffer contents, so the remaining batches are
                // uploaded again.
                uploadPending = true
                iterator.remove()
            }
            // With nothing left, the frame callback and animator stop until the next submission
            // starts them again.
            if (!hasPending()) {
                mainHandler.value.removeCallbacks(frameCallback)
                updateAnimator(false)
            }
        }
        // Keeps the loop alive: each redraw sets dataDirty, so the next pass runs again while
        // anything remains.
        if (hasPending()) {
            requestRedraw()
        }
    }

    /**
     * Every redraw also re-enables the rebuild in updateBatches.
     */
    override fun requestRedraw() {
        dataDirty = true
        super.requestRedraw()
    }

    /**
     * The color mode is taken from the new data before anything is queued.
     */
    fun setColorData(colorData: BitmapColorInfoAdapter, isolate: Boolean) {
        this.colorData = colorData
        this.colorType = colorData.colorMode
        // In isolate mode all items are queued without animation, which also switches to
        // non-pooled arrays through submitInfos.
        if (isolate) {
            val bitmapInfos = colorData.items
            submitInfos(bitmapInfos, false)
            // An empty item list still queues one fixed placeholder entry with its own bounds, so
            // a batch is still built.
            if (bitmapInfos.isEmpty()) {
                synchronized(pendingItems) {
                    pendingItems.add(
                        PendingInfo(
                            ColoredInfo(0, 16777216, 0, 0),
                            anim = false,
                            colorInfo = BitmapColorInfo(0, 0, 0f, 1f, 0f, 1f, 0f, 0f, 0f)
                        )
                    )
                }
                requestRedraw()
            }
        } else {
            // Without isolate, only the queue is emptied; batches already built stay until they
            // expire.
            synchronized(pendingItems) {
                pendingItems.clear()
            }
            pooled = true
        }
    }

    /**
     * Queues the whole list in one locked step, then switches pooling to match anim, starts the
     * animator and requests a redraw.
     */
    fun submitInfos(
        list: List<ColoredInfo>,
        anim: Boolean
    ) {
        // Every entry is queued with the anim argument.
        val bitmapInfos = ArrayList<PendingInfo>(list.size)
        list.forEach {
            bitmapInfos.add(
                PendingInfo(
                    coloredInfo = it,
                    anim = anim,
                    colorInfo = null
                )
            )
        }

        synchronized(pendingItems) {
            pendingItems.addAll(bitmapInfos)
        }
        // Applies to the next batch built from the queue, including entries submitted earlier with
        // a different anim value.
        this.pooled = anim
        updateAnimator(true)
        requestRedraw()
    }

    /**
     * Nulling the buffers and zeroing vertexCapacity forces the next upload to allocate fresh
     * buffers.
     */
    override fun reset() {
        needsBlend = true
        dataDirty = false
        colorColorBuffer = null
        regionColorBuffer = null
        animValuesBuffer = null
        vertexCapacity = 0
    }

    companion object {
        /**
         * Four bytes per float in native byte order, as GL expects for client-side vertex arrays.
         */
        fun allocateFloatBuffer(floatCount: Int): FloatBuffer {
            return ByteBuffer.allocateDirect(floatCount * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer()
        }

        /**
         * Expects four floats per vertex, tightly packed with stride 0.
         */
        fun bindAttribute(location: Int, buffer: FloatBuffer?, ) {
            if (location != -1 && buffer != null) {
                // The position is reset because GL starts reading at the buffer's current
                // position.
                buffer.position(0)
                GLES20.glEnableVertexAttribArray(location)
                GLES20.glVertexAttribPointer(location, 4, GLES20.GL_FLOAT, false, 0, buffer)
            }
        }
    }
}
