/*
 * Coordinates rendering of one SVG layer. It checks whether rendering is possible, creates a
 * PatternPainter on first use, and replaces any earlier render job with a new RenderTask launched
 * in its scope. As a BrokenCreativeDetector it ignores item lists and, when finished, bumps the
 * frame state of its callback. invalidate resets the shared atomic state and marks the renderer
 * dirty. pushToRenderer copies the style maps and that state into the renderer, using the
 * transform's viewBox and integer size.
 */
package app.blur

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlinx.coroutines.Job
import ContinuationHolder.CoroutineDelay as JobLauncher
import androidx.compose.ui.graphics.Color
import app.coloring.ColorMode
import app.collections.ImmutableCollection
import app.collections.impl.PersistentStore
import app.concurrent.AtomicFactory
import app.frame.FrameStateHolder
import app.pattern.PatternPainter
import app.svg.SvgLayer
import app.svg.SvgTransform
import app.util.atomic.AtomicReferenceHolder

class RenderLoopController(val coroutineScope: CoroutineScope2, val callback: ItemsCallback) : BrokenCreativeDetector {
    var renderer: ShadowRenderer? = null
    var item: SvgLayer? = null
    var transformInfo: SvgTransform? = null
    var cache: PatternPainter? = null

    @Volatile
    var isRunning = false

    @Volatile
    var isReady = false

    var canvasWidth = 0f
    var canvasHeight = 0f
    var renderScaleX = 0f
    var renderScaleY = 0f

    var styleMap: Map<*, *> = emptyMap<Any?, Any?>()
    var colorMap: Map<*, *> = emptyMap<Any?, Any?>()
    var baseColor: Color = Color.IlLL11iiiIlLL
    var renderStatus: ColorMode = ColorMode.Normal
    var renderJob: Job? = null

    @Volatile
    var isInvalidated = false

    val stateHolder: AtomicReferenceHolder<ImmutableCollection> = AtomicFactory.reference(PersistentStore.EMPTY)

    // -----------------------------
    // 渲染判定
    // -----------------------------
    fun isRenderable(): Boolean =
        item != null && canvasWidth > 0f && canvasHeight > 0f &&
                renderScaleX > 0f && renderScaleY > 0f

    /**
     * 满足渲染条件时，取消仍在等待或执行的渲染任务并启动新的渲染任务。
     */
    fun scheduleRender() {
        // 检查是否满足渲染条件
        if (!isRenderable()) {
            // Without an item and positive canvas size and scales there is nothing to render, and
            // an existing job is left as it is.
            return
        }

        if (cache == null) {
            // The painter is created once and reused by every later scheduling.
            cache = PatternPainter(coroutineScope)
        }

        // 取消之前仍在等待或执行的渲染任务，避免任务堆积。
        renderJob?.cancel(null)

        renderJob = JobLauncher.launch(coroutineScope, null, null, RenderTask(this, null), 3)
    }

    override fun onItemsReady(coloredList: ArrayList<*>) {}

    /**
     * The cast throws ClassCastException when the callback is not a FrameStateHolder.
     */
    override fun onFinished() {
        (callback as FrameStateHolder).bumpFrameState()
    }

    fun invalidate() {
        this.isInvalidated = false
        // 将状态重置为空集合
        do {
            // The loop retries until the compare-and-set against the value just read succeeds, so
            // the reset to EMPTY lands even while other threads update the holder, without
            // locking.
            val current = stateHolder.value
        } while (!stateHolder.compareAndSet(current, PersistentStore.EMPTY))
        // With no renderer, only the state is reset.
        renderer?.pendingDirty = true
    }

    companion object {
        // 将样式映射和当前状态同步到渲染器
        @JvmStatic
        fun pushToRenderer(controller: RenderLoopController) {
            // Both a transform and a renderer are needed; if either is null, nothing is pushed.
            val transformInfo = controller.transformInfo ?: return
            val renderer = controller.renderer ?: return
            // Width and height are truncated to Int, so a width of 100.9 arrives as 100.
            ShadowRenderer.applyStyleMaps(
                renderer, controller.styleMap, controller.colorMap, transformInfo.viewBox,
                transformInfo.width.toInt(), transformInfo.height.toInt()
            )
            ShadowRenderer.applyState(
                renderer, controller.stateHolder.value,
                transformInfo.viewBox, transformInfo.width.toInt(), transformInfo.height.toInt()
            )
        }
    }
}
