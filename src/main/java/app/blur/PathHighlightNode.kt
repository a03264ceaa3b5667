/*
 * Builds grouped Path objects from the source layout's current items and draws them with one
 * shared paint, translated and scaled by drawParams. updateHighlight fills cachedPaths and records
 * the source it came from; drawPaths reads that cache and returns without drawing while it is
 * null. Calling updateHighlight(true) starts a fade in which drawPaths raises the paint alpha from
 * 0 to 1 over animationDuration, calling dispatchCallback after each frame drawn before the fade
 * ends.
 */
package app.blur

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ads.AdPlaybackAdapter
import app.svg.BlurLayout
import app.svg.SvgColorViewModel
import app.time.TimeSource
import app.util.HashUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Draws all cached SVG paths of the source layout with one shared paint.
 *
 * Also starts a fade-in animation each time a highlight is set with animation enabled.
 */
internal class PathHighlightNode(
    val coroutineScope: CoroutineScope,
    callback: ItemsCallback
) : AdPlaybackAdapter(callback) {
    var sourceLayout: SvgColorViewModel? = null
    var drawParams: BlurLayout? = null
    var bitmap: ImageBitmap? = null

    // Pre-cached grouped Path objects — rebuilt only when sourceLayout.currentItems
    // reference changes. Paths are merged into groups of at most 64 parts
    // to keep re-parsing fast.
    @Volatile
    var cachedPaths: ArrayList<Path>? = null
    @Volatile
    var lastSource: Any? = null

    var color: Color? = null

    // Alpha animation
    var animating = false
    var animationStartTime = 0L
    /**
     * Fade length in milliseconds; 150 ms after the start the alpha is 0.5.
     */
    val animationDuration = 300L
    val paint = Paint()

    fun updateHighlight(isLand: Boolean) {
        if (isLand) {
            animating = true
            animationStartTime = TimeSource.FrameClock.now().toEpochMillis()
        } else {
            animating = false
        }

        val layout = sourceLayout ?: run {
            lastSource = null
            cachedPaths = null
            return
        }
        val items = layout.currentItems ?: run {
            lastSource = null
            cachedPaths = null
            return
        }

        // Identity check, so a rebuild happens only for a new items reference; changes made inside
        // the same list leave the cache as it is.
        if (lastSource !== items) {
            lastSource = items
            val groups = ArrayList<Path>()
            var currentPath = Path()
            var opsInGroup = 0
            for (item in items) {
                for (entry in item.pathList) {
                    // Caps each group at 64 entries: 130 entries give groups of 64, 64 and 2.
                    if (opsInGroup >= 64) { // Max ops per group
                        groups.add(currentPath)
                        currentPath = Path()
                        opsInGroup = 0
                    }
                    currentPath.ILill1111LIIi(entry.path)
                    opsInGroup++
                }
            }
            // Keeps the last partial group; with no entries the list stays empty and nothing is
            // drawn.
            if (opsInGroup > 0) groups.add(currentPath)
            cachedPaths = groups
        }
    }

    fun drawPaths(drawScope: DrawScope) {
        val params = drawParams ?: return
        if (bitmap == null && color == null) return
        val groups = cachedPaths ?: return

        val context = drawScope.drawContext

        val previousSize = context.size
        context.canvas.save()

        try {
            val transform = context.transform
            transform.translate(params.posX, params.posY)
            transform.scale(params.currentRadius, params.targetRadius)

            // Alpha: fade in during animation
            val alpha = if (animating) {
                val elapsed = TimeSource.FrameClock.now().toEpochMillis() - animationStartTime
                if (elapsed >= animationDuration) {
                    // That frame still draws at full alpha, as the ratio is coerced to 1, and no
                    // further dispatch follows.
                    animating = false
                }
                (elapsed.toFloat() / animationDuration).coerceIn(0f, 1f)
            } else {
                1f
            }
            paint.alpha = alpha

            for (path in groups) {
                drawScope.drawContext.canvas.drawPath(path, paint)
            }
            // Continue dispatching while animating
            if (animating) {
                dispatchCallback()
            }
        } finally {
            // Runs with the size saved before the transform, even when drawing throws.
            HashUtils.restoreDrawContext(context, previousSize)
        }
    }
}
