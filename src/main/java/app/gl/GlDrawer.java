/*
 * Draws one textured triangle strip with a GLES20 program, using state and hooks inherited from
 * BaseGlFilter. draw sets up blending, viewport and program, clears when asked, and runs the
 * subclass hooks. It then binds the position and texture-coordinate attributes and issues the
 * draw. Afterwards it turns off blending, attributes, textures and program, so later GL calls
 * start from a neutral state.
 */
package app.gl;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class GlDrawer extends BaseGlFilter {

    public GlDrawer(boolean z) {
        super(z);
    }

    public void draw() {

        // A program id of 0 means no program is available, so nothing is set up or drawn.
        if (this.programId == 0) {
            return;
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        if (this.hasRunSetup) {

            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(this.blendSrc, this.blendDst);
        }

        GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
        GLES20.glUseProgram(this.programId);

        if (this.needsBlend) {

            float[] color = this.clearColor;
            GLES20.glClearColor(color[0], color[1], color[2], color[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        }

        onDrawStart();
        runOnDraw();

        // Rewinding the buffer makes glVertexAttribPointer read from the first vertex.
        this.vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        int posLoc = this.positionLocation;
        FloatBuffer vBuf = this.vertexBuffer;
        GLES20.glVertexAttribPointer(posLoc, this.positionComponents, GLES20.GL_FLOAT, false, 0, vBuf);

        this.texCoordBuffer.position(0);
        GLES20.glEnableVertexAttribArray(this.texCoordLocation);
        int texLoc = this.texCoordLocation;
        FloatBuffer tBuf = this.texCoordBuffer;
        GLES20.glVertexAttribPointer(texLoc, this.texCoordComponents, GLES20.GL_FLOAT, false, 0, tBuf);

        bindTextures();

        // Draws pointCount vertices as a strip; for example, 4 points give two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.pointCount);

        onInit();

        if (this.hasRunSetup) {
            GLES20.glDisable(GLES20.GL_BLEND);
        }

        GLES20.glDisableVertexAttribArray(this.positionLocation);
        GLES20.glDisableVertexAttribArray(this.texCoordLocation);

        unbindTextures();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }
}
