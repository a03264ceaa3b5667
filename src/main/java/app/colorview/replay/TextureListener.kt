/*
 * Bridges TextureView surface callbacks to one of two views, chosen by i: 0 treats t as a
 * GLTextureView and drives its render thread, and any other value treats t as ILill1111LIIi. For
 * the GL view, surface availability creates or rebinds the render thread, size changes resize it,
 * and destruction stops and drops it. Each of these GL callbacks is then passed on to the view's
 * own listener. For the other view, only availability and destruction act: the first wraps the
 * texture in a Surface and hands it over, and the second may notify a playback handler.
 */
package app.colorview.replay

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import app.dispatch3.ResourceDispatcher
import com.dravavo.ads.iLIl111l
import com.melnelia.color.bitmap.view.GLTextureView
import io.bidmachine.media3.exoplayer.hls.IIILLlIi1IilI_2
import io.bidmachine.rendering.internal.adform.video.player.media.ILill1111LIIi
import io.bidmachine.rendering.internal.adform.video.player.media.iilLiILi_2
import io.bidmachine.rendering.model.II1LlI1i

/**
 * 纹理监听器实现类
 */
class TextureListener(
    /**
     * 目标对象
     */
    val t: View,
    /**
     * 工作类型
     */
    val i: Int
) : TextureView.SurfaceTextureListener {
    /**
     * 收到表面时的回调
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        when (i) {
            0 -> {
                val view = t as GLTextureView
                var renderThread = view.renderThread
                // With no thread yet (first attach, or one cleared by a destroy), a new thread is
                // built, given ResourceDispatcher(t, 24) as renderer and the saved render mode,
                // then started.
                if (renderThread == null) {
                    renderThread = iLIl111l().apply {
                        view.renderMode
                        II1IlLi1iL = surface
                        iilLiILi = view
                    }.i1lLLiILI()
                    renderThread.renderer = ResourceDispatcher(t, 24)
                    renderThread.setRenderMode(view.savedRenderMode)
                    renderThread.name = "GLThread"
                    renderThread.start()
                    view.renderThread = renderThread
                    // Sizing here uses the view's current width and height, not the callback's
                    // arguments.
                    val w = view.width
                    val h = view.height
                    view.renderThread?.onPause()
                    view.renderThread?.setSize(w, h)
                    view.renderThread?.enqueue(null)
                    // 将等待中的任务交给新的渲染线程
                    if (view.renderThread != null) {
                        // Runnables queued before the thread existed move into its event queue
                        // under stateLock, and notifyAll wakes the thread if it waits on that
                        // lock; null entries are skipped.
                        view.pendingRunnables.forEach {
                            val renderThread1 = view.renderThread
                            if (renderThread1 != null && it != null) {
                                synchronized(renderThread1.stateLock) {
                                    renderThread1.eventQueue.add(it)
                                    (renderThread1.stateLock as java.lang.Object).notifyAll()
                                }
                            }

                        }
                        // Clearing afterwards keeps the same runnables from being handed over
                        // again on a later attach.
                        view.pendingRunnables.clear()
                    }
                } else {
                    // An existing thread keeps running and only receives the new surface and the
                    // callback's size.
                    renderThread.setSurface(surface)
                    val view = t as GLTextureView
                    view.renderThread?.onPause()
                    view.renderThread?.setSize(width, height)
                    view.renderThread?.enqueue(null)
                }
                t.listener?.onSurfaceTextureAvailable(surface, width, height)
            }

            else -> {
                val playerView = t as ILill1111LIIi
                val surface1 = Surface(surface)
                try {
                    // Any failure in setSurface is swallowed, yet the Surface is still stored on
                    // the view.
                    playerView.I1iIIilLII1ii?.setSurface(surface1)
                } catch (_: Throwable) {
                }
                playerView.I1IIilIii1l = surface1
            }
        }
    }

    /**
     * 纹理大小变化时的回调
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        when (i) {
            0 -> {
                val view = t as GLTextureView
                view.renderThread?.setSize(width, height)
                view.listener?.onSurfaceTextureSizeChanged(surface, width, height)
            }

            else -> {}
        }
    }


    /**
     * 表面销毁的回调
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        when (i) {
            0 -> {
                val view = t as GLTextureView
                val renderThread = view.renderThread
                // awaitExit blocks the calling thread until the render thread ends; a thread that
                // is not alive is skipped.
                if (renderThread != null && renderThread.isAlive) {
                    renderThread.requestExit()
                    renderThread.awaitExit()
                }
                // Clearing the reference makes the next availability callback build a fresh
                // thread.
                view.renderThread = null
                view.listener?.onSurfaceTextureDestroyed(surface)
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true
            }

            else -> {
                val viewModel = (t as ILill1111LIIi).listener
                if (viewModel != null) {
                    val playEach5SecondsHandler =
                        (viewModel as IIILLlIi1IilI_2).iIlIi1LIli as iilLiILi_2
                    // Any exception while reading isPlaying is treated as not playing, so no
                    // notice is sent.
                    val isPlaying = try {
                        playEach5SecondsHandler.IiIIL11IIlL1l.isPlaying
                    } catch (autoClickRunnable: Exception) {
                        false
                    }
                    if (isPlaying) {
                        playEach5SecondsHandler.iILLIILii(II1LlI1i("Surface Destroyed"))
                    }

                }
                // Returning false leaves the release of the SurfaceTexture to the code that holds
                // it.
                return false
            }
        }
    }

    /**
     * 纹理更新的回调
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        when (i) {
            0 -> {
                val view = t as GLTextureView
                view.listener?.onSurfaceTextureUpdated(surface)
            }

            else -> {}
        }
    }
}
