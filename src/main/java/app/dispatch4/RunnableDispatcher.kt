package app.dispatch4

import android.opengl.GLES30
import app.gfx.GlHelper
import app.gl.ColoredInfoRenderer
import app.gl.SketchRenderer

/** Runnable that performs one of several deferred actions on [target], selected by [kind]. */
class RunnableDispatcher(val target: Any, val kind: Int) : Runnable {

    // The other kinds ran bodies of ad SDKs, androidx and media3 that R8 had merged into this class;
    // they called those libraries' private members and nothing in the app builds them, so only the
    // renderers' kinds stay.
    override fun run() {
        // Each branch casts target to the type its kind expects, so a mismatched kind and target
        // pair fails with ClassCastException when run.
        when (kind) {
            4 -> {
                val r = target as SketchRenderer
                // Skips work when a texture is already uploaded and marked ready; otherwise the
                // old texture is deleted before uploading again.
                if (r.bitmapReady.get() && r.textureId != 0) return

                GlHelper.deleteTextures(r.textureId)

                val bitmap = r.pendingBitmap
                // With no pending bitmap, the renderer is left marked not ready.
                if (bitmap == null) {
                    r.bitmapReady.set(false)
                    return
                }

                r.bitmapWidth = bitmap.width
                r.bitmapHeight = bitmap.height
                // Guards the division; e.g. a 1080 by 720 view over a 540 by 360 bitmap gives
                // scaleX and scaleY of 2.0.
                if (r.bitmapWidth > 0 && r.bitmapHeight > 0) {
                    r.scaleX = r.viewWidth.toFloat() / r.bitmapWidth
                    r.scaleY = r.viewHeight.toFloat() / r.bitmapHeight
                }

                r.textureId = GlHelper.uploadTexture(bitmap, GLES30.GL_NEAREST, true)
                // An id of 0 means the upload failed; pendingBitmap is kept so a later run can
                // retry.
                if (r.textureId == 0) {
                    r.bitmapReady.set(false)
                    return
                }

                r.bitmapReady.set(true)
                // The bitmap is released only after a successful upload.
                r.pendingBitmap = null

                // The viewport is reapplied only when all three stored values are nonzero.
                if (r.surfaceLeft != 0 && r.surfaceWidth != 0 && r.viewWidth2 != 0) {
                    r.setViewport(r.surfaceLeft, r.surfaceWidth, r.viewWidth2, r.surfaceHeight)
                }
            }
            5 -> {
                val r = target as ColoredInfoRenderer
                // The queued frame callback is removed before updateAnimator(false), so no stale
                // frame runs afterwards.
                r.handler.value.removeCallbacks(r.frameCallback)
                r.updateAnimator(false)
            }
        }
    }
}
