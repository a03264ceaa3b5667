/*
 * Runs a dedicated thread that owns an EGL context and window surface, and drives a renderer
 * through create, resize and draw callbacks at a capped frame rate. Host threads change shared
 * flags (start gate, size, surface, render mode, exit) under stateLock and call notifyAll.
 * renderLoop waits on that same monitor, decides from the flags whether to create the context,
 * rebuild the surface or draw, and then does the GL work outside the lock. onPause and onResume
 * block their caller for a bounded time until the loop reports frameDone or isPaused. On any exit,
 * run tears down EGL state and sets isExited.
 */
package app.gl.render

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import adview.AdViewHolder
import app.ads.AdPlaybackAdapter
import app.gl.egl.EglContextHolder
import com.melnelia.color.bitmap.view.GLTextureView
import com.google.android.gms.measurement.internal.IliiL1LliI1i
import creative.BrokenCreativeDetector
import egl.EglHelper
import eglerror.EglErrorReporter
import frame.FrameCallback
import glview.GlViewBinding
import rendercallback.RenderCallback
import threadtask.ThreadTask
import viewtask.ViewTask

/**
 * OpenGL 渲染线程。
 *
 * 负责管理 EGL 上下文、渲染循环、帧率控制和渲染模式切换。
 *
 * 核心特性：
 * - 独立的渲染线程，循环渲染直到被告知退出。
 * - 通过锁和等待/通知机制协调宿主线程和 GL 线程之间的生命周期。
 * - 支持渲染模式：连续渲染或按需渲染。
 * - 可控制帧率。
 */
class GlRenderThread(
    val eglConfigChooser: AdPlaybackAdapter,
    val eglContextFactory: BrokenCreativeDetector,
    val eglWindowSurfaceFactory: AdViewHolder,
    var eglContext: EglContextHolder,
    /** 渲染器实例，负责实际的绘制逻辑 */
    val renderer: AnimationTicker,
    /** 渲染的目标 Surface */
    @JvmField var surface: Any?,
    /** 创建 EGL 上下文时传给 EGL 辅助类的标志 */
    val preserveContext: Boolean,
) : Thread() {
    /**
     * Set by setSize; the loop draws only while both width and height are above zero.
     */
    var width = 0
    var height = 0
    /**
     * Either 0 or RENDERMODE_CONTINUOUSLY; in continuous mode every pass draws, whatever
     * renderPending says.
     */
    var renderMode = 0
    @Volatile
    var isExited = false
    @Volatile
    var exitRequested = false
    /**
     * The start gate: onPause sets it true and onResume sets it false; while it is false the loop
     * drops the surface and reports isPaused.
     */
    var startReceived = false
    var isPaused = false
    /**
     * Set by the loop after each surface creation attempt, whether or not it succeeds, so a
     * waiting onPause can return.
     */
    var frameDone = false
    var hasSurface = false
    var haveEglContext = false
    /**
     * Set after a failed surface creation or a swap error; it blocks drawing until the next pause
     * clears it.
     */
    var surfaceIsBad = false
    var surfaceChanged = false
    /**
     * Starts true, so the first surface gets its size passed to onSurfaceChanged.
     */
    var sizeChanged = true
    /**
     * Starts true, so the first pass draws even in on-demand mode.
     */
    var renderPending = true
    var renderRequested = false
    @Volatile
    var bgHandlerThread: HandlerThread? = null
    @Volatile
    var bgHandler: Handler? = null
    var eglHandler: EglHelper? = null
    var viewBinding: GlViewBinding? = null
    /**
     * Moved by the loop into its local frameCallback, which runs after a drawn frame, or under the
     * lock when no frame can be drawn.
     */
    var pendingFrameCallback: FrameCallback? = null
    var frameStartTime = 0L
    @Volatile
    var frameIntervalMs = 16L
    /**
     * The single monitor for all shared flags; every wait and notifyAll uses it, and the cast to
     * Object reaches the Java monitor methods.
     */
    val stateLock = IliiL1LliI1i(24)
    /**
     * The loop drains it one item per pass, ahead of drawing, and runs each item outside the lock.
     */
    val eventQueue = ArrayList<Runnable>()
    /**
     * Posted 2500 ms after requestExit; run's finally removes it, so it does not run if the loop
     * ends first.
     */
    val exitTask = ThreadTask(this, 5)

    /**
     * 请求 GL 线程退出循环。
     */
    fun requestExit() {
        // The notify wakes a loop blocked in wait(), which then returns at its first check.
        synchronized(stateLock) {
            exitRequested = true
            (stateLock as Object).notifyAll()
        }
        // Read once because the field is volatile; it is null if start never created the handler,
        // and then no delayed task is posted.
        val inst = bgHandler
        inst?.postDelayed(exitTask, GL_THREAD_EXIT_TASK_DELAY_MS)
    }

    fun setRenderModeInternal(newMode: Int) {
        // Only 0 and 1 pass this check; for example, 2 or -1 throws.
        if (newMode !in 0..RENDERMODE_CONTINUOUSLY) {
            throw IllegalArgumentException("unsupported render mode")
        }
        synchronized(stateLock) {
            renderMode = newMode
            (stateLock as Object).notifyAll()
        }
    }

    /**
     * 设置帧率，取值限制在 5 到 120 之间。
     */
    fun setFrameRate(fps: Int) {
        var rate = fps
        // Worked numbers: 60 fps gives 1000/60 = 16 ms; 0 or a negative value becomes 5, giving
        // 200 ms; 240 becomes 120, giving 1000/120 = 8 ms.
        if (rate <= 5) {
            rate = 5
        }
        if (rate > 120) {
            rate = 120
        }
        synchronized(stateLock) {
            frameIntervalMs = 1000L / rate
        }
    }

    /**
     * 设置渲染表面。
     */
    fun setSurface(newSurface: Any) {
        synchronized(stateLock) {
            // This is an identity comparison, so passing the same object again does not force a
            // surface rebuild.
            if (surface !== newSurface) {
                surfaceChanged = true
            }
            surface = newSurface
        }
    }

    /**
     * 请求执行一次渲染；在 GL 线程自身上调用时不做任何事。
     */
    fun requestRenderFromOtherThread(callback: RenderCallback?) {
        synchronized(stateLock) {
            // Called on the GL thread itself, the flags stay untouched.
            if (Thread.currentThread() !== this) {
                renderRequested = true
                renderPending = true
                (stateLock as Object).notifyAll()
            }
        }
    }

    /**
     * 标记 [startReceived]，并等待（最多 500ms）GL 线程完成 EGL Surface 的创建。
     */
    fun onPause() {
        synchronized(stateLock) {
            startReceived = true
            frameDone = false
            (stateLock as Object).notifyAll()
            // The whole wait is capped at 500 ms, and each wait slice at 400 ms, so the deadline
            // is checked again after every wakeup.
            val deadline = System.currentTimeMillis() + MAX_RENDER_WAIT_MS
            // Returns at once if the loop is not paused; otherwise it waits for the loop's next
            // surface attempt to set frameDone.
            while (isPaused &&!frameDone) {
                if (isExited || !isAlive) {
                    break
                }
                val remaining = deadline - System.currentTimeMillis()
                if (remaining <= 0L) {
                    break
                }
                try {
                    (stateLock as Object).wait(remaining.coerceAtMost(400L))
                } catch (ignored: InterruptedException) {
                    // Restores the interrupt flag for the caller instead of swallowing it.
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    fun setSize(w: Int, h: Int) {
        synchronized(stateLock) {
            width = w
            height = h
            sizeChanged = true
            renderPending = true
            // When the GL thread calls this itself it is not blocked in wait, and it sees the
            // flags on its next pass.
            if (Thread.currentThread()!= this) {
                (stateLock as Object).notifyAll()
            }
        }
    }

    /**
     * 清除 [startReceived]，并等待（最多 100ms）GL 线程进入暂停状态。
     */
    fun onResume() {
        synchronized(stateLock) {
            startReceived = false
            (stateLock as Object).notifyAll()
            // The wait is capped at 100 ms; it ends early once the loop sets isPaused, or if the
            // thread has exited or died.
            val deadline = System.currentTimeMillis() + MAX_START_GATE_WAIT_MS
            while (!isPaused &&!isExited && isAlive) {
                val remaining = deadline - System.currentTimeMillis()
                if (remaining <= 0L) {
                    break
                }
                try {
                    (stateLock as Object).wait(remaining.coerceAtMost(400L))
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * 销毁 EGL Surface。调用时必须持有 stateLock。
     */
    fun stopEglSurfaceLocked() {
        // The hasSurface check lets repeated calls do nothing; the renderer is told before the EGL
        // surface goes away.
        if (hasSurface) {
            hasSurface = false
            renderer.onSurfaceDestroyed()
            eglHandler?.destroySurface()
        }
    }

    /**
     * 销毁 EGL 上下文并终止 EGLDisplay。调用时必须持有 stateLock。
     */
    fun destroyEglLocked() {
        if (haveEglContext) {
            val helper = eglHandler
            if (helper != null) {
                // The context is destroyed before the display is terminated; on failure the EGL
                // error is reported, and the reference is still cleared.
                val context = helper.eglContext as EGLContext?
                if (context != null) {
                    val display = helper.eglDisplay as EGLDisplay?
                    if (!EGL14.eglDestroyContext(display, context)) {
                        val function = "DefaultContextFactory display:" + display + " context: " + context
                        val error = EGL14.eglGetError()
                        EglErrorReporter.report(error, function)
                    }
                    helper.eglContext = null
                }
                val display = helper.eglDisplay as EGLDisplay?
                if (display != null) {
                    EGL14.eglTerminate(display)
                    helper.eglDisplay = null
                }
            }
            // Waiters may be watching haveEglContext, so they are woken.
            haveEglContext = false
            (stateLock as Object).notifyAll()
        }
    }

    override fun run() {
        name = "GLThread ${getId()}"
        // Any Throwable ends the thread, and finally still runs.
        try {
            renderLoop()
        } catch (e: InterruptedException) {
            // thread interrupt
        } catch (t: Throwable) {
            // fatal error — fall through to handler removal + exited flag
            Log.e("GLThread", "render thread terminated", t)
        } finally {
            // Cancels the pending exit task and lets the background looper finish its queued
            // messages before stopping.
            bgHandler?.removeCallbacks(exitTask)
            bgHandlerThread?.quitSafely()
            // Set last and under the lock, so onPause and onResume waiters wake and see it.
            synchronized(stateLock) {
                isExited = true
                (stateLock as Object).notifyAll()
            }
        }
    }

    /**
     * Synchronized on the thread object, so concurrent start calls create at most one handler
     * thread; super.start still throws if the thread was already started.
     */
    @Synchronized
    override fun start() {
        if (bgHandlerThread == null) {
            val thread = HandlerThread("GLThread-BgHandler", 0)
            thread.start()
            bgHandlerThread = thread
            bgHandler = Handler(thread.looper)
        }
        super.start()
    }

    @Throws(InterruptedException::class)
    fun renderLoop() {
        // A fresh helper is built each time the loop begins, and both EGL ownership flags start
        // false.
        eglHandler = EglHelper(eglConfigChooser, eglContextFactory, eglWindowSurfaceFactory)
        haveEglContext = false
        hasSurface = false
        renderRequested = false

        try {
            // These locals are touched only by the GL thread; they carry decisions out of the
            // locked section and across passes.
            var createdEglContext = false
            var createEglSurface = false
            var createGlInterface = false
            var lostEglContext = false
            var needsSizeUpdate = false
            var wantRenderNotification = false
            var doRenderNotification = false
            var askedToReleaseEglContext = false
            var mWidth = 0
            var mHeight = 0
            var event: Runnable? = null
            var frameCallback: FrameCallback? = null

            while (true) {
                synchronized(stateLock) {
                    while (true) {
                        // Exit wins over queued events; the outer finally then releases the
                        // surface and context.
                        if (exitRequested) {
                            return
                        }

                        // Breaks out holding one event; it runs after the lock is released.
                        if (eventQueue.isNotEmpty()) {
                            event = eventQueue.removeAt(0)
                            break
                        }

                        // Set by a swap that reported EGL_CONTEXT_LOST on an earlier pass; the
                        // surface and context are both torn down, and the context is rebuilt on a
                        // later pass.
                        if (lostEglContext) {
                            stopEglSurfaceLocked()
                            destroyEglLocked()
                            lostEglContext = false
                        }

                        // On pause the surface is dropped and the context kept; surfaceIsBad is
                        // cleared so a new surface can be tried after the next start.
                        if (!startReceived && !isPaused) {
                            if (hasSurface) {
                                stopEglSurfaceLocked()
                            }
                            isPaused = true
                            surfaceIsBad = false
                            (stateLock as Object).notifyAll()
                        }

                        if (startReceived && isPaused) {
                            isPaused = false
                            (stateLock as Object).notifyAll()
                        }

                        // Set one pass after a frame drawn with renderRequested true; clearing the
                        // flag here happens under the lock, with waiters notified.
                        if (doRenderNotification) {
                            renderRequested = false
                            doRenderNotification = false
                            (stateLock as Object).notifyAll()
                        }

                        val pending = pendingFrameCallback
                        if (pending != null) {
                            frameCallback = pending
                            pendingFrameCallback = null
                        }

                        // Example: startReceived true with a 0x0 size fails this check, so the
                        // else branch runs frameCallback and the thread waits.
                        if (startReceived && !surfaceIsBad && width > 0 && height > 0 && (renderPending || renderMode == RENDERMODE_CONTINUOUSLY)) {
                            if (!haveEglContext) {
                                // When askedToReleaseEglContext is set, creation is skipped once
                                // and the flag is cleared.
                                if (!askedToReleaseEglContext) {
                                    try {
                                        // The previous holder and preserveContext go to
                                        // createContext; the new holder replaces eglContext and is
                                        // posted to the texture view's thread.
                                        val newContext = eglHandler!!.createContext(eglContext, preserveContext)
                                        eglContext = newContext
                                        val binding = viewBinding
                                        if (binding != null) {
                                            val textureView = binding.textureView as GLTextureView
                                            textureView.post(ViewTask(6, textureView, newContext))
                                        }
                                    } catch (e: RuntimeException) {
                                        (stateLock as Object).notifyAll()
                                        // Waiters are notified before the exception propagates to
                                        // run, which then tears everything down.
                                        throw e
                                    }
                                    haveEglContext = true
                                    createdEglContext = true
                                    (stateLock as Object).notifyAll()
                                } else {
                                    askedToReleaseEglContext = false
                                }
                            }
                            // A new context always needs a new surface, new size and new
                            // interface, so all three flags are set.
                            if (haveEglContext && !hasSurface) {
                                hasSurface = true
                                createEglSurface = true
                                createGlInterface = true
                                needsSizeUpdate = true
                            }
                            if (hasSurface) {
                                // The size is copied into locals, so the unlocked GL work uses one
                                // consistent pair; renderRequested makes this frame trigger a
                                // notification.
                                if (sizeChanged) {
                                    needsSizeUpdate = true
                                    mWidth = width
                                    mHeight = height
                                    renderRequested = true
                                    createEglSurface = true
                                    sizeChanged = false
                                }
                                if (surfaceChanged) {
                                    createEglSurface = true
                                    surfaceChanged = false
                                }
                                // The pending flag is consumed; in on-demand mode another frame
                                // needs markRenderPending, setSize or
                                // requestRenderFromOtherThread.
                                renderPending = false
                                (stateLock as Object).notifyAll()
                                if (renderRequested) {
                                    wantRenderNotification = true
                                }
                                // Leaves the wait loop to do the GL work without the lock.
                                break
                            }
                        } else {
                            // No frame can be drawn, so the callback runs here under the lock and
                            // is not held back.
                            val callback = frameCallback
                            if (callback != null) {
                                (callback as Runnable).run()
                                frameCallback = null
                            }
                        }
                        (stateLock as Object).wait()
                    }
                }

                // An event takes the whole pass; drawing resumes on a later pass.
                val currentEvent = event
                if (currentEvent != null) {
                    currentEvent.run()
                    event = null
                    continue
                }

                // The start time used for frame pacing below.
                frameStartTime = System.currentTimeMillis()
                if (createEglSurface) {
                    // On failure, createEglSurface stays set and surfaceIsBad blocks drawing until
                    // a pause; frameDone still releases any onPause waiter.
                    if (!eglHandler!!.createSurface(surface)) {
                        synchronized(stateLock) {
                            frameDone = true
                            surfaceIsBad = true
                            (stateLock as Object).notifyAll()
                        }
                        continue
                    }
                    synchronized(stateLock) {
                        frameDone = true
                        (stateLock as Object).notifyAll()
                    }
                    createEglSurface = false
                }
                if (createGlInterface) {
                    createGlInterface = false
                }
                // onSurfaceCreated fires only after a new context, not after a surface rebuild
                // alone.
                if (createdEglContext) {
                    renderer.onSurfaceCreated()
                    createdEglContext = false
                }
                if (needsSizeUpdate) {
                    renderer.onSurfaceChanged(mWidth, mHeight)
                    needsSizeUpdate = false
                }
                renderer.onDrawFrame()
                val callback = frameCallback
                if (callback != null) {
                    (callback as Runnable).run()
                    frameCallback = null
                }

                val helper = eglHandler!!
                // EGL_CONTEXT_LOST leads to a full teardown on the next pass; any other error is
                // reported and marks the surface bad.
                val swapError = if (!EGL14.eglSwapBuffers(helper.eglDisplay as EGLDisplay?, helper.eglSurface as EGLSurface?)) {
                    EGL14.eglGetError()
                } else {
                    EGL14.EGL_SUCCESS
                }
                if (swapError != EGL14.EGL_SUCCESS) {
                    if (swapError != EGL14.EGL_CONTEXT_LOST) {
                        EglErrorReporter.report(swapError, "eglSwapBuffers")
                        synchronized(stateLock) {
                            surfaceIsBad = true
                            (stateLock as Object).notifyAll()
                        }
                    } else {
                        lostEglContext = true
                    }
                }

                // Deferred, so the next locked pass clears renderRequested and notifies.
                if (wantRenderNotification) {
                    doRenderNotification = true
                    wantRenderNotification = false
                }

                // 按帧间隔休眠以限制帧率
                val elapsed = Math.abs(System.currentTimeMillis() - frameStartTime)
                // Example: with a 16 ms interval, a 5 ms frame waits 11 ms and a 20 ms frame gets
                // -4 and does not wait; abs and the clamp keep a backward clock step from going
                // over the interval.
                var waitMs = frameIntervalMs - elapsed
                if (waitMs > frameIntervalMs) {
                    waitMs = frameIntervalMs
                }
                if (waitMs > 0L && !exitRequested && !isExited) {
                    try {
                        // Waiting on stateLock lets any notifyAll, such as an exit or a render
                        // request, cut the sleep short; exceptions are ignored.
                        synchronized(stateLock) {
                            (stateLock as Object).wait(waitMs)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        } finally {
            // Runs on every exit path, including the return at the exit check and thrown
            // exceptions.
            synchronized(stateLock) {
                stopEglSurfaceLocked()
                destroyEglLocked()
            }
        }
    }

    companion object {
        /**
         * Any other allowed mode (0) draws only when renderPending is set.
         */
        private const val RENDERMODE_CONTINUOUSLY = 1
        private const val MAX_RENDER_WAIT_MS = 500L
        private const val MAX_START_GATE_WAIT_MS = 100L
        /**
         * Delay before exitTask runs on the background handler after requestExit.
         */
        private const val GL_THREAD_EXIT_TASK_DELAY_MS = 2500L

        /**
         * 标记需要渲染并唤醒 GL 线程。
         */
        @JvmStatic
        fun markRenderPending(thread: GlRenderThread) {
            // Sets renderPending for the next pass whatever thread calls it, unlike
            // requestRenderFromOtherThread.
            synchronized(thread.stateLock) {
                thread.renderPending = true
                (thread.stateLock as Object).notifyAll()
            }
        }
    }
}
