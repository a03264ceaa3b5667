/*
 * Caches the paths of an SVG layer and draws them under the layer's translate-and-scale transform.
 * In Colored mode the cache is one merged clip path; otherwise the paths are grouped by color.
 * updateCache rebuilds or clears the two cache fields from styleConfig and renderMode, cancels the
 * previous renderJob, and launches a new one only when a cache exists. drawContent reads the same
 * fields together with eyeCare, alpha and bitmap. It draws nothing while eyeCare is off or both
 * caches are null.
 */
package app.blur

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlinx.coroutines.Job
import ContinuationHolder.CoroutineDelay as JobLauncher
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.withTransform
import app.ads.AdPlaybackAdapter
import app.coloring.ColorMode
import app.paths.collectGroups
import app.pattern.PatternPainter
import app.svg.SvgLayer
import app.svg.SvgTransform
import app.tasks.SuspendTask
import app.time.TimeProvider

/**
 * 按颜色分组或单路径缓存 + 独立 Job
 *
 * 缓存逻辑：
 *  1. Normal 模式：按颜色分组 Path
 *  2. Colored模式：全部 Path 合并为单一 Path 用于 clip
 *  3. 缓存构建后取消旧 Job 并启动新的 Job
 *  4. 绘制时对缓存 Path 应用平移和缩放
 */


class CachedPathRenderer(val coroutineScope: CoroutineScope2, callback: BrokenCreativeDetector) : AdPlaybackAdapter(callback) {
    // 绘制透明度
    var alpha = 0f

    // ---------------- 缓存 ----------------
    @Volatile
    var pathsByColor: LinkedHashMap<Color, List<Path>>? = null
    @Volatile
    var cachedPath: AndroidPath? = null

    // 基础尺寸
    var sizeHint: Int? = null

    // 最近一次构建缓存的时间
    var cacheKey: Long = 0L

    // 缓存 Job
    var renderJob: Job? = null

    // 配置状态
    var eyeCare = false
    var styleConfig: SvgLayer? = null
    var transformInfo: SvgTransform? = null

    // 样式
    var renderMode: ColorMode = ColorMode.Normal

    var bitmap: ImageBitmap? = null
    val patternPainter = PatternPainter(3)

    // -----------------------------
    // 异步缓存构建
    // -----------------------------
    fun updateCache() {
        // Caching needs eyeCare and a non-null sizeHint; otherwise both caches are cleared and the
        // early return below starts no job.
        if (eyeCare && sizeHint != null) {
            // A layer without groups clears both caches and returns before the cancel below, so an
            // existing renderJob is not cancelled on this path.
            val groups = styleConfig?.groups ?: run {
                pathsByColor = null; cachedPath = null; return
            }
            // This is the build time in milliseconds, not a key derived from the content.
            cacheKey = TimeProvider.current.now().toMillis()

            // 构建缓存 Path（Colored模式）
            if (renderMode == ColorMode.Colored) {
                // Every path of every group is appended into one AndroidPath that is used only as
                // a clip region, so per-color information is not kept in this mode.
                val unifiedPath = AndroidPath()
                groups.forEach { it.pathList.forEach { p -> unifiedPath.addPath(p.path) } }
                cachedPath = unifiedPath
                pathsByColor = null
            } else {
                cachedPath = null
                // Normal mode keeps a color-to-paths map, so each group can be drawn in its own
                // color.
                pathsByColor = groups.collectGroups()
            }
        } else {
            pathsByColor = null
            cachedPath = null
        }

        // 取消上一次 Job
        renderJob?.cancel(null)

        // 有缓存时启动新的 Job
        if (!eyeCare || (pathsByColor == null && cachedPath == null)) return
        renderJob = JobLauncher.launch(coroutineScope, null, null, SuspendTask(this, null, 7), 3)
    }

    fun drawContent(drawScope: DrawScope) {
        if (!eyeCare || (pathsByColor == null && cachedPath == null)) return
        // Without a transform there is no position or scale to apply, so nothing is drawn.
        val style = transformInfo ?: return

        drawScope.withTransform({
            translate(style.posX, style.posY)
            scale(style.scaleX, style.scaleY)
        }) {
            if (renderMode == ColorMode.Colored) {
                val path = cachedPath ?: return
                // The pattern is painted only when bitmap is non-null and alpha exceeds 0.01, so
                // nearly invisible draws are skipped; the pattern itself comes from
                // patternPainter.
                if (bitmap != null && alpha > 0.01f) {
                    clipPath(path) {
                        patternPainter.draw(drawContext.canvas, alpha)
                    }
                }
                // Colored mode returns here and never reaches the per-color fill below.
                return
            }
            // Each cached path is drawn in its group's color with the shared alpha.
            pathsByColor?.forEach { (color, paths) ->
                paths.forEach { p ->
                    drawPath(p, color, alpha = alpha)
                }
            }
        }
    }
}
