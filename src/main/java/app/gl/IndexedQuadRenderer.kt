/*
 * Draws batches of textured quads with indexed triangles, using a number texture and a shader with
 * MVP and texture-matrix uniforms. The constructor sizes direct vertex, texture-coordinate and
 * index buffers for up to 100 quads, builds the index pattern once, sets premultiplied-alpha
 * blending and names the shader assets. When enabled, onProgramLinked loads the number texture
 * once, sizes the number layout to the view and looks up the matrix uniforms. drawQuads then
 * issues one glDrawElements over the first count quads.
 */
package app.gl

import android.opengl.GLES20
import app.bitmap.BitmapColorInfoAdapter
import app.gfx.GlHelper
import layout.NumberLayout
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

/**
 * 使用索引缓冲批量绘制四边形的渲染器
 */
class IndexedQuadRenderer : GlDrawer(true) {
    /**
     * -1 is the GL value for a missing uniform and stays until the program links.
     */
    var mvpLocation: Int = -1
    var texMatrixLocation: Int = -1

    var width: Float = 15f
    var height: Float = 20f
    var horizontalPadding: Float = 32f
    var enabled: Boolean = true

    var entries: List<Any?>? = null
    var items: Any = emptyList<Any?>()
    var bitmapAdapter: BitmapColorInfoAdapter? = null

    val numberLayout = NumberLayout().apply { direction = 1 }

    var numberProgram: Int = 0
    val indexBuffer: ShortBuffer

    init {
        // 3200 bytes are 800 floats, enough for 100 quads of four two-component vertices.
        val vertexBuf = ByteBuffer.allocateDirect(3200)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        vertexBuffer = vertexBuf

        val texBuf = ByteBuffer.allocateDirect(3200)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
        texCoordBuffer = texBuf

        // 1200 bytes are 600 shorts, exactly 6 indices for each of the 100 quads.
        val indexBuf = ByteBuffer.allocateDirect(1200)
            .order(ByteOrder.nativeOrder())
            .asShortBuffer()
        indexBuffer = indexBuf

        // 每个四边形 4 个顶点，拆成两个三角形共 6 个索引
        indexBuffer.position(0)
        for (i in 0 until 100) {
            // For quad 1, base 4 gives indices 4,5,6 and 6,5,7; the largest, 399, fits in an
            // unsigned short.
            val base = (i * 4).toShort()
            indexBuffer.put(base)
            indexBuffer.put((base + 1).toShort())
            indexBuffer.put((base + 2).toShort())
            indexBuffer.put((base + 2).toShort())
            indexBuffer.put((base + 1).toShort())
            indexBuffer.put((base + 3).toShort())
        }
        indexBuffer.position(0)

        hasRunSetup = true
        blendSrc = GLES20.GL_ONE
        blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA

        loadVertexShader("render/vertex_mat.glsl")
        loadFragmentShader("render/frag.glsl")
    }

    override fun setupProgram(viewWidth: Int, viewHeight: Int) {
        // When disabled, the base setup is skipped entirely.
        if (!enabled) return
        super.setupProgram(viewWidth, viewHeight)
    }

    override fun onDraw() {
        // 不做任何处理
    }

    override fun onProgramLinked() {
        if (!enabled) return

        var number = numberProgram
        // numberProgram caches the loaded texture id, with 0 meaning not yet loaded, so relinking
        // reuses it instead of loading again.
        if (number == 0) {
            number = GlHelper.loadTexture(110, "render/number")
            numberProgram = number
        }
        texture = number

        // The layout is resized to the view on every link.
        numberLayout.apply {
            this.width = viewWidth.toFloat()
            this.height = viewHeight.toFloat()
            refresh()
        }

        val program = programId
        mvpLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")
    }

    /**
     * Only points the attributes and draws; enabling the arrays, binding the program and filling
     * the buffers are left to the caller.
     */
    fun drawQuads(count: Int) {
        val vb = vertexBuffer
        vb.position(0)
        GLES20.glVertexAttribPointer(positionLocation, positionComponents, GLES20.GL_FLOAT, false, 0, vb)

        val tb = texCoordBuffer
        tb.position(0)
        GLES20.glVertexAttribPointer(texCoordLocation, texCoordComponents, GLES20.GL_FLOAT, false, 0, tb)

        val ib = indexBuffer
        ib.position(0)
        // count must not exceed 100, the quads the index buffer holds; count 0 draws nothing.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, count * 6, GLES20.GL_UNSIGNED_SHORT, ib)
    }
}
