/*
 * GL drawer that draws highlight quads over the remaining regions of a selected colour group.
 * showGroup turns the group's regions into a ColoredInfo list and requests a frame. draw then
 * builds per-region vertex, texture-coordinate and two RGBA colour arrays into a HintPreference
 * and marks the buffers dirty. onDrawStart uploads those arrays as direct FloatBuffers and binds
 * the matrices, colour mode, clock and attributes. setupProgram must run before drawing, because
 * every location stays -1 until it does.
 */
package app.gl

import android.opengl.GLES20
import android.opengl.Matrix
import android.os.SystemClock
import androidx.compose.ui.graphics.Color
import app.bitmap.BitmapColorInfo
import app.coloring.state.ColorMode
import app.coloring.state.ColoringState
import app.gfx.ColorTextStyles
import app.gfx.fillColor
import app.gfx.fillColorQuad
import app.gfx.fillTexCoords
import app.gfx.fillVertices
import com.melnelia.color.model.ColoredInfo
import projection.NumberLayout
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class GuideRenderer : GlDrawer(false) {

    /**
     * Both showGroup and draw return early while this is false.
     */
    var initialized = false
    var buffersDirty = false
    /**
     * Set by drawNext and cleared once draw has handled the frame.
     */
    var needsRebuild = false
    val matrixState = NumberLayout().apply { scale = 1 }

    var groupColorBuffer: FloatBuffer? = null
    var colorAttrBuffer: FloatBuffer? = null

    var selectedGroup: Int? = null

    var mvpLocation = -1
    var texMatrixLocation = -1

    var groupColorAttribLocation = -1
    var colorAttribLocation = -1

    var guideModel: ColoringState? = null
    var vertexData: HintPreference? = null
    var selectedItems: List<ColoredInfo> = emptyList()
    var colorMode = ColorMode.Normal
    var blinkDurationLocation = -1
    var blinkIntervalLocation = -1
    var nowTimeLocation = -1
    var colorTypeLocation = -1

    companion object {
        /**
         * Allocates 4 bytes per float in native order, so 8 floats take 32 bytes. The buffer is
         * rewound to 0 so GL reads it from the start.
         */
        fun toFloatBuffer(array: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(array.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .apply {
                    put(array)
                    position(0)
                }
    }

    init {
        hasRunSetup = true
        needsBlend = false
        // ONE / ONE_MINUS_SRC_ALPHA is the blend pair used for colours already premultiplied by
        // alpha.
        blendSrc = GLES20.GL_ONE
        blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA
        fillColor(Color.iLlll1lIIL, clearColor)
        loadVertexShader("render/guide_vert.glsl")
        loadFragmentShader("render/guide_frag.glsl")
    }

    override fun setupProgram(width: Int, height: Int) {
        super.setupProgram(width, height)
        matrixState.width = width
        matrixState.height = height
        matrixState.update()

        // Locations can only be looked up after super.setupProgram has produced programId.
        mvpLocation = GLES20.glGetUniformLocation(programId, "uMVPMatrix")
        texMatrixLocation = GLES20.glGetUniformLocation(programId, "uTexMatrix")
        groupColorAttribLocation = GLES20.glGetAttribLocation(programId, "aGroupColor")
        colorAttribLocation = GLES20.glGetAttribLocation(programId, "aColorColor")
        colorTypeLocation = GLES20.glGetUniformLocation(programId, "colorType")
        nowTimeLocation = GLES20.glGetUniformLocation(programId, "nowTime")
        blinkDurationLocation = GLES20.glGetUniformLocation(programId, "blinkDuration")
        blinkIntervalLocation = GLES20.glGetUniformLocation(programId, "blinkInterval")
        // glUniform writes to the program that is currently in use, so the program is bound just
        // long enough to set the fixed blink values.
        GLES20.glUseProgram(programId)
        GLES20.glUniform1f(blinkDurationLocation, 0.5f)
        GLES20.glUniform1f(blinkIntervalLocation, 1.0f)
        GLES20.glUseProgram(0)
    }

    fun showGroup() {
        if (!initialized) return
        val gid = selectedGroup ?: return
        val model = guideModel ?: return

        // Forces onDrawStart to re-upload the current vertexData on the next frame.
        buffersDirty = true
        val selected = mutableListOf<ColoredInfo>()

        // An unknown gid leaves the list empty. Each region is queued with the group's colour.
        val group = model.rankFlow.detailData.get(gid)
        group?.remainingRegions?.forEach { regionId ->
            selected.add(ColoredInfo(regionId, group.color, 0, 0))
        }

        // Stores an immutable snapshot, which draw later consumes and then clears.
        selectedItems = selected.toList()
        drawNext()
    }

    override fun onInit() {
        with(GLES20) {
            // onDrawStart re-enables these arrays each frame, and only when a location and a
            // buffer exist.
            glDisableVertexAttribArray(colorAttribLocation)
            glDisableVertexAttribArray(groupColorAttribLocation)
        }
    }

    override fun onDrawStart() {
        val location = mvpLocation

        // The copy is taken under the shared lock so that a concurrent write to sourceMatrix is
        // not read half-done.
        synchronized(matrixState.lock) {
            System.arraycopy(matrixState.sourceMatrix, 0, matrixState.mvpMatrix, 0, 16)
        }

        // The Y flip is applied to the copy, so it is not compounded across frames.
        Matrix.scaleM(matrixState.mvpMatrix, 0, 1f, -1f, 1f)
        GLES20.glUniformMatrix4fv(location, 1, false, matrixState.mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, NumberLayout.texMatrix.value, 0)
        GLES20.glUniform1i(colorTypeLocation, colorMode.code)
        // Seconds since boot, which the shader can compare against the blink uniforms.
        GLES20.glUniform1f(nowTimeLocation, SystemClock.uptimeMillis() / 1000f)
        if (buffersDirty) {
            buffersDirty = false
            vertexData?.let { data ->
                vertexBuffer = toFloatBuffer(data.vertexArray)
                texCoordBuffer = toFloatBuffer(data.texCoordArray)
                groupColorBuffer = toFloatBuffer(data.groupColorArray)
                colorAttrBuffer = toFloatBuffer(data.colorArray)
                // Each region is one quad of four vertices, so 3 regions give 12 points.
                pointCount = data.count * 4
            } ?: run {
                // With no data the buffers are only reset to position 0 and full limit; clear()
                // leaves their contents in place.
                vertexBuffer.clear()
                texCoordBuffer.clear()
                colorAttrBuffer?.clear()
                groupColorBuffer?.clear()
            }
        }

        val gcLoc = groupColorAttribLocation
        val groupBuf = groupColorBuffer
        if (gcLoc != -1 && groupBuf != null) {
            groupBuf.position(0)
            GLES20.glEnableVertexAttribArray(gcLoc)
            // Four floats (RGBA) per vertex, tightly packed.
            GLES20.glVertexAttribPointer(gcLoc, 4, GLES20.GL_FLOAT, false, 0, groupBuf)
        }

        val colorLoc = colorAttribLocation
        val colorBuf = colorAttrBuffer
        if (colorLoc != -1 && colorBuf != null) {
            colorBuf.position(0)
            GLES20.glEnableVertexAttribArray(colorLoc)
            GLES20.glVertexAttribPointer(colorLoc, 4, GLES20.GL_FLOAT, false, 0, colorBuf)
        }
    }

    override fun drawNext() {
        // Marks the rebuild before the frame is scheduled, so the next draw runs its
        // build-and-draw branch.
        needsRebuild = true
        super.drawNext()
    }

    override fun draw() {
        if (!initialized) return
        if (needsRebuild) {
            guideModel?.let {
                // Items are taken once and cleared. Later frames then skip the rebuild and just
                // redraw the existing vertexData.
                if (selectedItems.isNotEmpty()) {
                    val items = selectedItems.toList()
                    selectedItems = emptyList()
                    val itemCount = items.size
                    // Per region, colours use 4 vertices × RGBA = 16 floats, and positions and
                    // texture coordinates use 4 vertices × xy = 8 floats.
                    val colorArray = FloatArray(itemCount * 16)
                    val groupColorArray = FloatArray(itemCount * 16)
                    val vertexVector = FloatArray(itemCount * 8)
                    val texCoordArray = FloatArray(itemCount * 8)
                    val thickness = strokeWidth
                    val margin = cornerCount
                    for (i in items.indices) {
                        val colored = items[i]
                        val group = it.findGroupByIndex(colored.index)
                        // 组序号占高 8 位，区域索引拆成两个字节
                        val flashColor =
                            ((group?.groupIndex ?: 0) shl 16) or 0xFF000000.toInt() or (colored.index.div(256) shl 8) or colored.index % 256
                        val color = ColorTextStyles.OverlayColors.NO_COLOR
                        // A region with no BitmapColorInfo keeps the zero-filled defaults in its
                        // slots. All four of its vertices then sit at the origin, giving a
                        // zero-area quad.
                        val info = it.findItemByIndex(colored.index) as BitmapColorInfo?
                        info?.let { bitmap ->
                            fillTexCoords(
                                bitmap.left, bitmap.right, bitmap.top, bitmap.bottom, thickness, margin, texCoordArray, i * 8
                            )
                            fillVertices(
                                bitmap.left, bitmap.right, bitmap.top, bitmap.bottom, thickness, margin, vertexVector, i * 8
                            )
                            fillColorQuad(flashColor, i * 16, groupColorArray)
                            fillColorQuad(colored.color, i * 16, colorArray)
                        }
                    }
                    vertexData = HintPreference(
                        itemCount, groupColorArray, colorArray, vertexVector, texCoordArray
                    )
                    // The new arrays are uploaded by the next onDrawStart.
                    buffersDirty = true
                }
            }
            // super.draw is skipped until the first geometry exists.
            if (vertexData != null) {
                super.draw()
            }
            needsRebuild = false
        }

        // As long as geometry or pending items remain, the renderer keeps scheduling frames. This
        // keeps the time-based shader updating.
        if (vertexData == null && selectedItems.isEmpty()) return

        drawNext()
    }

    override fun onRelease() {
        // Only the colour buffers and the rebuild flag are reset here; vertexData and
        // selectedItems are kept.
        needsRebuild = false
        colorAttrBuffer?.clear()
        groupColorBuffer?.clear()
    }
}
