/*
 * Pairs a path with its paint style and bounds, and decides whether it should be drawn.
 */
package app.svg

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

/**
 * SVG的基本路径数据
 */
data class PathInfo(
    val path: Path,
    val paintStyle: PaintStyle,
    val boundRect: Rect
) {
    /**
     * False for an empty path, for non-finite bounds or bounds beyond ±1e7, or for a stroke colour
     * whose width is not positive.
     */
    val isDrawable: Boolean
        get() {
            if (path.isEmpty) return false
            with(boundRect) {
                if (!left.isFinite() || !top.isFinite() || !right.isFinite() || !bottom.isFinite()) return false
                if (left < -1e7f || top < -1e7f || right > 1e7f || bottom > 1e7f) return false
            }
            return paintStyle.strokeColor == null || paintStyle.strokeWidth > 0f
        }
}
