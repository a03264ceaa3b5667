/*
 * Draws a toggle-style track and knob onto a DrawScope: a rounded rectangle filling the whole draw
 * area, then a circle whose centre moves horizontally with progress. Both colours switch on
 * selected, and the rectangle is drawn first so the circle paints over it.
 */
package compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Canvas 绘制函数
 *
 * 职责：
 * - 绘制圆角背景（选中/未选中颜色）
 * - 绘制圆形滑块，横坐标取自 progress（像素），纵向居中
 */
class RingDrawer(
    val selected: Boolean,
    val selectedColor: Color,
    val defaultColor: Color,
    val strokeWidth: Dp,
    val selectedFillColor: Color,
    val fillColor: Color,
    val radius: Dp,
    val progress: State<Float>,
    val animating: MutableState<Float>,
    val selectedState: MutableState<Boolean>,
    extraSize: Dp,
    measurer: TextMeasurer,
    textStyle: TextStyle,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val outerStrokeColor = if (selected) {
            selectedColor
        } else {
            defaultColor
        }

        val halfSize = strokeWidth / 2f
        // With no size or topLeft given, the rect covers the full DrawScope size; its corner
        // radius is half the stroke width, e.g. 8.dp at density 2 gives 8 px.
        drawScope.drawRoundRect(
            color = outerStrokeColor,
            cornerRadius = CornerRadius(
                with(drawScope) { halfSize.toPx() },
                with(drawScope) { halfSize.toPx() },
            ),
        )

        val innerFillColor = if (selected) {
            selectedFillColor
        } else {
            fillColor
        }

        // progress.value is used directly as a pixel x, e.g. 0f centres the knob on the left edge
        // with half of it outside the rect.
        drawScope.drawCircle(
            color = innerFillColor,
            radius = with(drawScope) { radius.toPx() },
            center = Offset(
                x = progress.value,
                y = drawScope.size.height / 2f,
            ),
        )
    }
}
