/*
 * Bridges overlay listener calls to two canvas engines, a ColoringController for interactive
 * coloring and a ReplayController for playback, both built on the shared coroutine scope, text
 * measurer and density. shadowMode picks which engine receives new colored entries and which one
 * draws in ComposeCanvas. Scale, gesture and focus calls change the coloring controller's
 * blurLayout, schedule animated frames and then notify animationCallback. startPlay feeds
 * replayDetail's entries in batches through addColoredList on a coroutine, and resetCanvasState
 * stops that loop; it also runs when the composable leaves composition. The Compose canvas redraws
 * whenever bumpState increments renderSnapshot.
 */
package app.dalvobex

import canvasapi.AnimationCallback
import canvasapi.ColorAnimListener
import canvasapi.OverlayListener
import canvasapi.PlayListener

import coloring.ColoringController
import app.blur.Marker
import coloring.ReplayController

import config.AppConfig

import app.coloring.state.ShadowType

import gfx.decryptCategory
import gfx.pack16

import app.bitmap.RenderMode

import svg.ColorDocument

import units.dpToPx

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onRemeasured
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density

import com.melnelia.color.model.ColoredInfo

import io.bidmachine.IIL11IILi_2

import java.util.ArrayList

import kotlin.math.max
import kotlin.math.min

import kotlinx.atomicfu.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements both OverlayListener and Marker; the three constructor values are handed unchanged to
 * whichever controller is built first.
 */
class DalvoBexController(
    val coroutineScope: CoroutineScope,
    val textMeasurer: TextMeasurer,
    val density: Density,
) : OverlayListener, Marker {

    // ===== 状态持有 =====
    private val coloringController by lazy { ColoringController(coroutineScope, textMeasurer, density) }
    /**
     * Both controllers are lazy, so neither is constructed until a listener call or a draw first
     * touches it.
     */
    private val replayControllerHolder by lazy { ReplayController(coroutineScope, textMeasurer, density) }
    /**
     * Replay routes entries and drawing to the replay controller, and every other mode routes them
     * to the coloring controller; setDefaultScale acts only in Coloring.
     */
    @JvmField var shadowMode = RenderMode.Coloring
    /**
     * Source of the frames for startPlay; when it is null, playback starts with an empty list and
     * finishes at once.
     */
    @JvmField var replayDetail: ColorDocument? = null
    /**
     * The playback loop checks this before each batch, so setting it to true stops the loop after
     * the current tick.
     */
    @JvmField var isPaused = false

    fun getCanvasController(): ColoringController = coloringController
    fun replayController(): ReplayController = replayControllerHolder

    // ===== 动画/播放控制器 =====
    @JvmField var animationCallback: AnimationCallback? = null
    @JvmField var playListener: PlayListener? = null

    /**
     * Only the startPlay loop is stored here, so resetCanvasState cancels that loop and no other
     * coroutine.
     */
    @JvmField var animationJob: Job? = null
    /**
     * startPlay recomputes this before every run, so 10 is only the value before the first play.
     */
    @JvmField var frameCount = 10
    /**
     * Target length of a full playback in ms; at one batch every 30 ms this gives 6000 / 30 = 200
     * ticks.
     */
    @JvmField val addColorDuration = 6000L
    @JvmField var replayJob: Job? = null
    /**
     * Works as an is-playing guard: startPlay returns early while it is true, and it is cleared
     * when the loop ends or on reset.
     */
    @JvmField var isReleased = false

    @JvmField var pageIndex = 0
    /**
     * Index into frameList of the next entry to color; it only moves forward, by at most
     * frameCount per tick.
     */
    @JvmField var playIndex = 0

    @JvmField var frameList: List<ColoredInfo> = emptyList()
    /**
     * The drawing lambda reads this value, so each change to it invalidates the Canvas.
     */
    val renderSnapshot: MutableIntState = mutableIntStateOf(0)
    fun bumpState() { renderSnapshot.intValue++ }

    /**
     * 20 dp is converted to pixels once, with the density given at construction.
     */
    @JvmField val edgeSpacing: Float = 20.dpToPx(density)


    /**
     * pageIndex is stored even when the controller is already on that page, and the early return
     * then skips all redraw work. The guide rebuilds and notifies only if its own page differed,
     * so repeated calls for the same page cost nothing.
     */
    override fun setCurrentPage(index: Int, animate: Boolean) {
        pageIndex = index
        val controller = getCanvasController()
        if (controller.currentPage == index) return
        controller.currentPage = index
        val g = controller.guideStateRef()
        val changed = g.page != index
        g.page = index
        if (changed) {
            g.rebuild()
            g.notifyChanged()
        }
        controller.colorMode().onPageChanged(animate)
        controller.requestRedraw()
    }

    /**
     * The guide is rebuilt and listeners are notified only on a real change of the flag.
     */
    override fun setEnableGuide(enableGuide: Boolean) {
        val guideHolder = getCanvasController().guideStateRef()
        val changed = guideHolder.enabled != enableGuide
        guideHolder.enabled = enableGuide
        if (changed) {
            guideHolder.rebuild()
            guideHolder.notifyChanged()
        }
    }

    override fun setEnableGesture(enableGesture: Boolean) {
    }

    /**
     * bumpState runs inside the launched coroutine after applyShadowType returns, so the redraw
     * sees the new shadow type.
     */
    override fun setShadowType(type: ShadowType) {
        coroutineScope.launch {
            getCanvasController().applyShadowType(type)
            bumpState()
        }
    }

    /**
     * factor = scale / baseScale, with baseScale 1 when there is no layout. For example, scale 2
     * with baseScale 1.6 gives 1.25, and initialScale 0.8 then gives fitted 1.0, so minStep
     * becomes 0.75 and maxStep 25.
     */
    override fun setDefaultScale(scale: Int) {
        if (shadowMode == RenderMode.Coloring) {
            val controller = getCanvasController()
            val guide = controller.blurLayout
            val baseScale = guide?.baseScale ?: 1f
            val factor = scale.toFloat() / baseScale
            controller.defaultScale = factor
            if (guide != null) {
                val fitted = guide.initialScale * factor
                guide.minStep = 0.75f * fitted
                guide.maxStep = fitted * 25f
            }
            controller.shouldRefreshBlur(false)
        }
    }

    override fun setColorAnimListener(listener: ColorAnimListener?) {
        getCanvasController().colorLayout().colorListener = listener
    }

    /**
     * In Replay mode, each entry's index is looked up in detailFlow and only the regions that are
     * found are appended; if detailFlow is null, nothing is added, but the painter still resumes.
     * In any other mode, the canvas state is reset first, then the entries either update the
     * layout index by index (refresh) or are appended raw to indexBuffer before a redraw.
     */
    override fun addColoredList(list: ArrayList<ColoredInfo>, refresh: Boolean) {

        when (shadowMode) {

            RenderMode.Replay -> {
                replayController().apply {
                    list.forEach {
                        detailFlow?.let { state ->
                            state.getColorInfo(it.index)?.let { region ->
                                coloredInfoFlow.update { prev -> prev.add(region) }
                            }
                        }
                    }
                    replayPainter?.let {
                        it.launchAndForget { Resume() }
                    }
                }

            }
            else -> {
                val controller = getCanvasController()
                controller.canvasState().reset()

                if (refresh) {
                    controller.colorLayout().apply {
                        indexBuffer?.let { info ->
                            list.forEach { updateIndex(info, it) }
                            // The cache is rebuilt once, after all entries are applied, and
                            // hasRegionData follows whether the cache is non-empty.
                            colorCache = regions.decryptCategory()
                            hasRegionData = colorCache.isNotEmpty()
                            colorListener?.onColorsChanged()
                            // If indexBuffer is null, the refresh path changes nothing and fires
                            // no listener.
                            notifyChanged()
                        }
                    }
                } else {
                    // The raw list is appended without lookup; the redraw is still launched even
                    // when indexBuffer is null.
                    controller.indexBuffer?.addAll(list)
                    controller.canvasPainter?.let { c ->
                        c.launchAndForget {
                            redraw()
                        }
                    }
                }
            }
        }

    }

    /**
     * Same mode split as addColoredList, for a single entry built from the four color arguments.
     */
    override fun addColoredInfo(
        colorIndex: Int,
        alpha: Int,
        red: Int,
        green: Int,
        refresh: Boolean
    ) {
        when (shadowMode) {
            RenderMode.Replay -> {
                replayController().apply {
                    detailFlow?.let { state ->
                        state.getColorInfo(colorIndex)?.let {
                            coloredInfoFlow.update { prev -> prev.add(it) }
                        }
                    }
                    replayPainter?.let {
                        it.launchAndForget { Resume() }
                    }
                }
            }
            else -> {
                val controller = getCanvasController()
                controller.canvasState().reset()
                if (refresh) {
                    controller.colorLayout().apply {
                        indexBuffer?.let {
                            // On the refresh path the key is the pack16 form of colorIndex, while
                            // the non-refresh path below passes colorIndex unchanged into
                            // ColoredInfo.
                            val key = pack16(colorIndex)
                            updateIndex(
                                it,
                                ColoredInfo(key, alpha, red, green)
                            )
                            colorCache = regions.decryptCategory()
                            hasRegionData = colorCache.isNotEmpty()
                            colorListener?.onColorsChanged()
                            notifyChanged()
                        }
                    }
                } else {
                    // A found entry is stored in colorInfos under its colorMode and added to
                    // indexToGroupId; when the lookup fails, only the redraw happens.
                    controller.indexBuffer?.apply {
                        val info = getColorInfo(
                            ColoredInfo(colorIndex, alpha, red, green).index
                        )
                        info?.let {
                            colorInfos.update {
                                it.put(info.colorMode, info)
                            }
                            indexToGroupId.update {
                                it.add(info)
                            }
                        }
                    }
                    controller.canvasPainter?.let { c ->
                        c.launchAndForget {
                            redraw()
                        }
                    }
                }
            }
        }
    }

    /**
     * The scale is the target width over the layout width; for example, 300 over 1200 gives 0.25.
     * The frame moves to the rect's left and top over a 500 ms animation, and the rect's height is
     * not used.
     */
    override fun zoomToRect(targetRect: Rect) {
        getCanvasController().apply {
            blurLayout?.let { v ->
                val newScale = (targetRect.width / v.width)
                scheduleFrame(newScale, targetRect.left, targetRect.top, true, 500L)
            }
        }
    }

    override fun hasColoredItems(): Boolean {
        return getCanvasController().colorLayout().regions.value.isNotEmpty()
    }

    /**
     * Passes centroid 0 and zoom 1, so this path never fires onScale.
     */
    override fun applyPanOffset(offset: Long) {
        getCanvasController().applyPanOffset(0L, offset, 1f)

        animationCallback?.applyRefreshListener(true)
        animationCallback?.onTranslate()
    }

    /**
     * onTranslate always fires, and onScale fires only when the zoom differs from 1.
     */
    override fun applyTransform(centroid: Long, pan: Long, zoom: Float) {
        getCanvasController().applyPanOffset(centroid, pan, zoom)

        animationCallback?.applyRefreshListener(true)
        animationCallback?.onTranslate()
        if (zoom != 1f) {
            animationCallback?.onScale()
        }
    }

    override fun resetTransform(animate: Boolean) {
        getCanvasController().shouldRefreshBlur(true)
        animationCallback?.applyRefreshListener(false)
        animationCallback?.onScale()
    }

    /**
     * High quality caps the renderer's textures at 1024, and otherwise at 768; guide lines are
     * switched off either way.
     */
    override fun applyRenderQuality() {
        getCanvasController().canvasState().lineEnabled = false
        val controller = getCanvasController()
        controller.cachedPathRenderer().maxTextureSize = if (AppConfig.instance.isHighQuality) 1024 else 768
    }

    /**
     * The previous seek is cancelled first, so only the most recent seek runs to completion.
     */
    override fun seekTo(timeMs: Long) {
        replayJob?.cancel()
        replayJob = coroutineScope.launch {
            replayController().seekTo(timeMs)
        }
    }

    /**
     * Previews are not tracked, so several can run at the same time.
     */
    override fun previewAt(timeMs: Long) {
        coroutineScope.launch {
            replayController().preview(timeMs)
        }
    }

    /**
     * Each margin is its ratio times the container size. For example, with width 1000 and ratio
     * 0.1, marginX is 100, and contentLeft 40 gives dx = 60. The left edge is checked first, and
     * the right edge only when the left one is inside. The same rule applies vertically.
     */
    override fun onGestureEnd() {
        getCanvasController().apply {
            if (hasContent()) {
                blurLayout?.let { layout ->
                    var dx = 0f; var dy = 0f
                    val marginX = marginRatioX * containerWidth
                    val marginY = marginRatioY * containerHeight
                    if (layout.contentLeft < marginX) {
                        dx = marginX - layout.contentLeft
                    } else if (layout.contentRight > (containerWidth - marginX)) {
                        dx = (containerWidth - marginX) - layout.contentRight
                    }
                    if (layout.contentTop < marginY) {
                        dy = marginY - layout.contentTop
                    } else if (layout.contentBottom > (containerHeight - marginY)) {
                        dy = (containerHeight - marginY) - layout.contentBottom
                    }
                    // When either offset fails this check, the content slides by (dx, dy) at the
                    // current scale over 150 ms, and the render below is skipped.
                    if (!IIL11IILi_2.I1iIIilLII1ii(dx) || !IIL11IILi_2.I1iIIilLII1ii(dy)) {
                        scheduleFrame(
                            layout.scale,
                            layout.translateX + dx,
                            layout.translateY + dy,
                            true,
                            150L
                        )
                        return
                    }
                    // A render is launched only when refreshController reports true.
                    if (refreshController(true)) {
                        canvasPainter?.launchAndForget {
                            Render()
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the replay as ready, clears its state and resumes its painter; this needs no running
     * play loop.
     */
    override fun prepare() {
        replayController().apply {
            isReady = true
            reset()
            replayPainter?.let { c ->
                c.launchAndForget {
                    Resume()
                }
            }
        }
    }

    /**
     * frameCount = size / 200, floored, with a minimum of 1. So 1000 entries give 5 per tick,
     * about 6 s in total, while 150 entries give 1 per tick, about 4.5 s. Each batch goes through
     * addColoredList with refresh set to true.
     */
    override fun startPlay() {
        if (isReleased) return
        isReleased = true
        playListener?.onStart()

        // The entries are copied out once, so a later change to replayDetail does not affect a run
        // that has already started.
        frameList = replayDetail?.values ?: emptyList()

        frameCount = max((frameList.size / (addColorDuration.toFloat() / 30L)).toInt(), 1)
        playIndex = 0
        isPaused = false
        animationJob = coroutineScope.launch {
            // colors the next frameCount entries every 30 ms until the list is done
            while (!isPaused && playIndex < frameList.size) {
                val end = min(playIndex + frameCount, frameList.size)
                addColoredList(ArrayList(frameList.subList(playIndex, end)), true)
                playIndex = end
                delay(30L)
            }
            // This runs when the list is done or isPaused stops the loop. On cancellation, delay
            // throws and skips these lines, which is why resetCanvasState clears the flag and
            // calls onFinished itself.
            isReleased = false
            playListener?.onFinished()
        }
    }

    /**
     * Runs only while animState is 0, and it is set to 1 before launching, so a second call
     * returns at once. A missing document returns without touching the state.
     */
    override fun startGuideAnimation(
        all: Boolean,
        animate: Boolean
    ) {
        val renderer = getCanvasController().cachedPathRenderer()
        val state = renderer.animState
        if (state.value != 0) return
        val document = renderer.document ?: return
        state.value = 1
        renderer.scope.launch {
            renderer.playGuide(document, animate)
        }
    }

    /**
     * Cancels the play loop, blocks any further batches through isPaused, clears the replay and
     * reports finished even when nothing was playing.
     */
    override fun resetCanvasState() {
        animationJob?.cancel()
        animationJob = null
        isReleased = false
        isPaused = true
        replayController().reset()
        playListener?.onFinished()
    }

    /**
     * Focuses on the first index of colorSource. The scale is focusSize / baseWidth clamped to
     * [minStep, maxStep], and the region centre is mapped from image to layout coordinates. The
     * translation puts that centre at the container centre: a width of 1000, rawX 200 and scale 2
     * give 500 - 400 = 100.
     */
    override fun tryAutoFocus(): Boolean {
        var applied = false
        getCanvasController().apply {
            indexBuffer?.let { values ->
                blurLayout?.let { layout ->
                    values.colorSource
                        ?.indexes
                        ?.firstOrNull()
                        ?.let { colorKey ->
                            values.colorMap[colorKey]?.let { color ->
                                val fitScale = focusSize / color.baseWidth
                                val clampedScale = fitScale.coerceIn(
                                    blurLayout?.minStep ?: 1f,
                                    blurLayout?.maxStep ?: 1f
                                )
                                val rawX = (color.centerX / imageWidth) * layout.width
                                val rawY = (color.centerY / imageHeight) * layout.height
                                scheduleFrame(
                                    clampedScale,
                                    (containerWidth / 2) - rawX * clampedScale,
                                    (containerHeight / 2) - rawY * clampedScale,
                                    true,
                                    350L
                                )
                                applied = true
                            }
                        }
                }
            }
        }
        // The refresh listener is notified only when a frame was actually scheduled.
        if (applied) {
            animationCallback?.applyRefreshListener(true)
        }
        return applied
    }

    /**
     * Every remeasure passes the new size to the coloring controller, even in Replay mode. The
     * effect is keyed on Unit, so its dispose runs once, when the box leaves composition, and it
     * stops playback.
     */
    @Composable
    fun ComposeCanvas(
        modifier: Modifier
    ) {

        val baseName = modifier.then(Modifier.fillMaxSize()).onRemeasured { size ->

            getCanvasController().apply {
                onSizeChanged(
                    width = size.width.toFloat(),
                    height = size.height.toFloat()
                )
            }

        }
        Box(
            modifier = baseName
        ) {

            DisposableEffect(Unit) {
                onDispose {
                    resetCanvasState()
                }
            }

            // canvas core
            Canvas(
                modifier = Modifier,
                onDraw = {
                    // reading the counter redraws the canvas after each bumpState()
                    renderSnapshot.intValue
                    when (shadowMode) {
                        RenderMode.Replay -> {
                            replayController().draw(this)
                        }
                        else -> {
                            getCanvasController().draw(this)
                        }
                    }
                }
            )
        }

    }


}
