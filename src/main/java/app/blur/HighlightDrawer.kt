/*
 * Draws a highlight animation in which each colored group is revealed inside a circle that grows
 * from a point until it reaches a computed distance. applyColoredInfo finds the group, works out
 * the start point and maximum radius, and records an SvgDrawingAnim in stateRef under the group
 * index. draw is called per frame. It reads the items list and, for each item, clips to its circle
 * and paints either the renderer's output through the group outline or each path in its own color,
 * depending on drawMode. While any item is still within its duration it calls dispatchCallback.
 * Otherwise it reports the groups through ItemsCallback.onItemsReady, drops their cached outlines
 * and calls finishListener.
 */
package app.blur

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import app.ads.AdPlaybackAdapter
import app.anim.ColorAnimListener
import app.coloring.state.ColorMode
import app.draw.HashUtils
import app.gfx.GlHelper
import app.gfx.OverlayColors
import app.math.MathUtils
import app.media.MediaUtils
import app.render.CanvasPainter
import app.svg.BlurLayout
import app.svg.SvgColorViewModel
import app.svg.SvgDrawingAnim
import app.time.TimeSource
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import com.melnelia.color.model.ColoredInfo
import app.collections.persistent.PersistentMap

/**
 * 高亮动画 绘制
 */
class HighlightDrawer (
    coroutineScope: CoroutineScope2,
    callback: ItemsCallback
) : AdPlaybackAdapter(callback) {

    var finishListener: ColorAnimListener? = null

    /**
     * UI模型
     */
    var coloredGroups: SvgColorViewModel? = null

    /**
     * 动画焦点
     */
    var highlight: BlurLayout? = null

    val scope = coroutineScope
    /**
     * Keyed by group index, so a second call for the same group replaces that group's animation
     * instead of adding another.
     */
    val stateRef = MediaUtils.createTrace(PersistentMap.empty())
    /**
     * draw copies this into a local once per frame, so one frame works on a single list even if
     * the field is replaced meanwhile.
     */
    @Volatile
    var items = emptyList<SvgDrawingAnim>()
    var drawMode = ColorMode.Normal
    var bitmap: ImageBitmap? = null
    var animationRunning = false

    /**
     * 渲染
     */
    val renderer = CanvasPainter()
    val tempPath = Path()
    /**
     * Outlines per group index, kept across frames and removed when a Colored animation finishes.
     */
    val pathCache = mutableMapOf<Int, Path>()

    fun draw(drawScope: DrawScope) {
        if (!animationRunning) return
        val currentHighlight = highlight ?: return
        val currentItems = items
        // An empty list clears animationRunning, so later frames return at the first check.
        if (currentItems.isEmpty()) {
            animationRunning = false
            return
        }

        // One timestamp serves every item in the frame, so items with equal start times grow in
        // step.
        val now = TimeSource.FrameClock.current().nowMillis()
        var activeAnimation = false

        with(drawScope.drawContext) {
            val checkpoint = size
            canvas.IiiiiI1li()
            try {
                // The highlight's position and radii set a transform shared by all items; the
                // outer finally restores it through HashUtils.restoreLayer.
                transform.translate(currentHighlight.posX, currentHighlight.posY)
                DrawTransform.iLIIL1IiL1i(
                    transform,
                    currentHighlight.currentRadius,
                    currentHighlight.targetRadius
                )

                for (item in currentItems) {
                    // If startTime is later than the frame clock's now, elapsed is negative and
                    // progress clamps to 0.
                    val elapsed = now - item.startTime
                    val progress = MathUtils.clamp(
                        elapsed.toFloat() / item.duration,
                        0f,
                        1f
                    )
                    // With duration 500, maxDist 800 and elapsed 250, progress is 0.5 and radius
                    // 400. At elapsed 700, progress clamps to 1 and radius stays 800.
                    val radius = progress * item.maxDist
                    tempPath.reset()
                    tempPath.i1lLLiILI(RectKt.i1lLLiILI(radius, item.center), Path.Direction.CounterClockwise)

                    with(drawScope.drawContext) {
                        val stagePath = size
                        canvas.IiiiiI1li()
                        try {
                            // Only the part of the group inside the current circle is painted.
                            transform.clipPath(tempPath)
                            when (drawMode) {
                                ColorMode.Colored -> {
                                    // Outline of all paths of the group, built once per group index
                                    val cachedPath = pathCache.getOrPut(item.coloredInfo.index) {
                                        val outline = Path()
                                        for (info in item.coloredInfo.pathList) {
                                            outline.ILill1111LIIi(info.path)
                                        }
                                        outline
                                    }
                                    with(drawScope.drawContext) {
                                        val lineStage = size
                                        canvas.IiiiiI1li()
                                        try {
                                            val myLine = cachedPath
                                            // The second clip limits the renderer's painting to
                                            // this group's paths inside the circle.
                                            transform.clipPath(myLine)
                                            val image = drawScope.drawContext.canvas
                                            renderer.paint(image)
                                        } finally {
                                            canvas.IlLL1ILilL()
                                            size = lineStage
                                        }
                                    }
                                }
                                else -> {
                                    // Paths with a null color are skipped.
                                    for (info in item.coloredInfo.pathList) {
                                        val holder = info.paintStyle.color
                                        if (holder != null) {
                                            drawScope.drawPath(info.path, holder)
                                        }
                                    }
                                }
                            }
                        } finally {
                            canvas.IlLL1ILilL()
                            size = stagePath
                        }
                    }
                    // A finished item is still drawn at full radius but no longer keeps the
                    // animation going.
                    if (elapsed < item.duration) {
                        activeAnimation = true
                    }
                }
            } finally {
                HashUtils.restoreLayer(this, checkpoint)
            }
        }

        if (activeAnimation) {
            dispatchCallback()
        } else {
            (delegate as ItemsCallback).onItemsReady(currentItems.map { it.coloredInfo })
            if (drawMode == ColorMode.Colored) {
                // Removing the outlines means a later animation of the same group rebuilds them
                // from its current paths.
                currentItems.forEach { pathCache.remove(it.coloredInfo.index) }
            }
            finishListener?.onFinish()
        }
    }

    fun applyColoredInfo(
        viewModel: SvgColorViewModel,
        info: ColoredInfo
    ) {
        // An index with no matching group leaves the state unchanged.
        val target = viewModel.findColorInfo(info.index) ?: return
        val noColor = OverlayColors.NO_COLOR
        // A point with both coordinates at or below zero is treated as having no position, and the
        // group's center is used instead.
        val touchX = if (info.x <= 0 && info.y <= 0) target.centerX else info.x.toFloat()
        val touchY = if (info.x <= 0 && info.y <= 0) target.centerY else info.y.toFloat()
        val maxDist = GlHelper.diagonalDistance(
            touchX, touchY,
            target.left, target.right,
            target.top, target.bottom
        )
        // Packs the two floats' raw bits into one Long, with x in the high 32 bits and y in the
        // low 32. The mask stops a negative y's sign extension from overwriting x.
        val encodedPoint = (touchX.toRawBits().toLong() shl 32) or
                (touchY.toRawBits().toLong() and 0xffffffffL)

        // Retry until the new entry is written without a concurrent change in between
        while (true) {
            // The start time is taken inside the loop, so each retry records a fresh time.
            val current = stateRef.value
            val updated = current.withEntry(
                target.index,
                SvgDrawingAnim(
                    startTime = TimeSource.FrameClock.current().nowMillis(),
                    maxDist = maxDist,
                    center = encodedPoint,
                    coloredInfo = target
                )
            )
            if (stateRef.compareAndSet(current, updated)) break
        }
    }

}
