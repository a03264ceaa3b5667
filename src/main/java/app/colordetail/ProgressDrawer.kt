package app.colordetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.coloring.state.ColorRegionTracker
import app.gfx.ColorTextStyles
import app.gfx.OverlayColors

/**
 * Canvas draw callback for an outlined shape.
 *
 * Animated path: builds the outline once (cached in [trackPath]), fills it with the
 * palette color, strokes it in that color and in a contrast color, then strokes the part
 * of the outline given by [progress] (in percent, collected into [progressPath]) in a second
 * contrast color. Both contrast colors depend on [ColorTextStyles.GlHelper.isBright] of the
 * palette color.
 *
 * Passive path: builds the outline once (cached in [outlinePath]) and fills it with the
 * palette color.
 */
class ProgressDrawer(
    val animated: Boolean,
    val trackPath: Path,
    val outlineWidth: Float,
    val palette: ColorRegionTracker,
    val progress: State<Number>,
    val progressWidth: Float,
    val outlinePath: Path,
    val progressPath: MutableState<Path>,
    val pathMeasure: MutableState<PathMeasure>,
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        if (animated) {
            val path = trackPath
            // Each outline is built only while its path is empty. Later draws reuse it even if the
            // values passed here change.
            if (path.isEmpty) {
                ColorPickerUi.addRoundedCornerPath(path, with(scope) { Dp(outlineWidth).toPx() }, scope.i1lLLiILI())
            }
            val accent = palette.color
            scope.drawPath(path, Color(accent))
            // The segment is rebuilt from an empty path on every draw, so the stroke shows only
            // the current progress.
            progressPath.value.reset()
            pathMeasure.value.IIILLlIi1IilI(path)
            // progress is a percentage of the outline length. For example, 25 on a 400 px outline
            // gives a segment from 0 to 100 px.
            pathMeasure.value.i1iL1ILlll1lL(0f, (progress.value.toFloat() * pathMeasure.value.length) / 100f, progressPath.value)
            scope.drawPath(path, Color(accent), style = Stroke(width = with(scope) { Dp(progressWidth).toPx() }))
            // Draw order matters: the contrast stroke lies over the palette-colored stroke, and
            // the progress segment is drawn last so it stays on top of both.
            val contrast = if (ColorTextStyles.GlHelper.isBright(accent)) OverlayColors.BLACK_ALPHA_20 else OverlayColors.WHITE_ALPHA_20
            scope.drawPath(path, contrast, style = Stroke(width = with(scope) { Dp(progressWidth).toPx() }))
            val stroke = progressPath.value
            val strokeWidth = Stroke(width = with(scope) { Dp(progressWidth).toPx() })
            val contrast2 = if (ColorTextStyles.GlHelper.isBright(accent)) OverlayColors.WHITE_ALPHA_46 else OverlayColors.BLACK_ALPHA_34
            scope.drawPath(stroke, contrast2, style = strokeWidth)
        } else {
            val path = outlinePath
            if (path.isEmpty) {
                ColorPickerUi.addRoundedCornerPath(path, with(scope) { Dp(outlineWidth).toPx() }, scope.i1lLLiILI())
            }
            scope.drawPath(path, Color(palette.color))
        }
    }
}
