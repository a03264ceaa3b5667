/*
 * Base for an off-screen filter pass that renders into its own texture through a framebuffer
 * object. The constructor fills direct buffers with the default quad and vertically flipped
 * texture coordinates. onProgramLinked then allocates a viewWidth×viewHeight texture in the chosen
 * format and attaches it as the framebuffer's color target. draw renders the quad into that target
 * with the linked program, and onRelease deletes both GL objects. Size and format must be set
 * before linking, because the texture is allocated only then.
 */
package app.gl

import android.opengl.GLES20
import app.gfx.GlHelper
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class GlFramebufferPass : BaseGlFilter(true) {
    var textureUnit: Int = GLES20.GL_TEXTURE0
    var framebufferId: Int = 0
    var format: Int = GLES20.GL_RGBA
    var textureId: Int = 0
    /**
     * Scratch array reused by deleteTargets to pass a single id to the glDelete calls.
     */
    val tmpIds = IntArray(1)

    init {
        // activeTextureUnit belongs to the base filter and is separate from textureUnit, which
        // this class activates before creating and drawing.
        activeTextureUnit = GLES20.GL_TEXTURE2

        // 32 bytes hold 8 floats, four two-component vertices.
        val vertexBuf = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer()
        vertexBuffer = vertexBuf
        vertexBuf.put(GlHelper.defaultVertices).position(0)

        val texBuf = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer()
        texCoordBuffer = texBuf
        // Rewinding after put makes GL read from the first coordinate.
        texBuf.put(GlHelper.getTexCoords(flipVertical = true)).position(0)
    }

    /**
     * Deletes the framebuffer and texture only if they exist and zeroes both ids, so a repeated
     * call, or one made before linking, issues no GL deletes.
     */
    fun deleteTargets() {
        val fbo = framebufferId
        if (fbo != GLES20.GL_NONE) {
            tmpIds[0] = fbo
            GLES20.glDeleteFramebuffers(1, tmpIds, 0)
        }
        framebufferId = GLES20.GL_NONE

        val tex = textureId
        if (tex != GLES20.GL_NONE) {
            tmpIds[0] = tex
            GLES20.glDeleteTextures(1, tmpIds, 0)
        }
        textureId = GLES20.GL_NONE
    }

    /**
     * Final so subclasses cannot skip deleting the render targets after super.onRelease.
     */
    final override fun onRelease() {
        super.onRelease()
        deleteTargets()
    }

    override fun onProgramLinked() {
        GLES20.glActiveTexture(textureUnit)

        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        textureId = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        val fmt = format
        // RGB 目标使用 565 打包，其余格式按字节存储
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            fmt,
            viewWidth,
            viewHeight,
            0,
            fmt,
            if (fmt == GLES20.GL_RGB) GLES20.GL_UNSIGNED_SHORT_5_6_5 else GLES20.GL_UNSIGNED_BYTE,
            null
        )

        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter.toFloat())
        val mode = wrapMode
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, mode)
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, mode)

        // ids is reused here; textureId already keeps the texture's id.
        GLES20.glGenFramebuffers(1, ids, 0)
        framebufferId = ids[0]

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            textureId,
            0
        )
        // Restores the default framebuffer so drawing done outside draw does not land in this
        // texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    open fun draw() {
        // Without a linked program the call does nothing.
        if (programId == GLES20.GL_NONE) return

        val unit = textureUnit
        GLES20.glActiveTexture(unit)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
        GLES20.glViewport(0, 0, viewWidth, viewHeight)

        // Blending, with the base class's factors, is on only when hasRunSetup is set, and is
        // turned off again after drawing.
        if (hasRunSetup) {
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(blendSrc, blendDst)
        }

        GLES20.glUseProgram(programId)
        // The target is wiped to clearColor only when needsBlend is set; otherwise new output
        // draws over the previous contents.
        if (needsBlend) {
            val color = clearColor
            GLES20.glClearColor(color[0], color[1], color[2], color[3])
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        }
        // These hooks run after the program is bound, so uniforms they set apply to it.
        onDrawStart()
        runOnDraw()

        vertexBuffer.position(0)
        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glVertexAttribPointer(
            positionLocation,
            positionComponents,
            GLES20.GL_FLOAT,
            false,
            0,
            vertexBuffer
        )

        texCoordBuffer.position(0)
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glVertexAttribPointer(
            texCoordLocation,
            texCoordComponents,
            GLES20.GL_FLOAT,
            false,
            0,
            texCoordBuffer
        )

        bindTextures()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, pointCount)
        afterDraw()

        if (hasRunSetup) {
            GLES20.glDisable(GLES20.GL_BLEND)
        }

        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
        unbindTextures()

        // Leaves no framebuffer, texture or program bound for the next pass.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glUseProgram(0)
    }
}
