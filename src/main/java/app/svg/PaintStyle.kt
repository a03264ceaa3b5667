/*
 * Holds mutable fill and stroke settings for one SVG path, with no colours, width 1, butt caps,
 * miter joins with limit 4 and no dashes by default.
 */
package app.svg

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

data class PaintStyle(
    var fillColor: Color? = null,
    var strokeColor: Color? = null,
    var strokeWidth: Float = 1f,
    var strokeLineCap: StrokeCap = StrokeCap.Butt,
    var strokeLineJoin: StrokeJoin = StrokeJoin.Miter,
    var strokeMiterLimit: Float = 4f,
    var strokeDashArray: List<Float> = emptyList(),
    var strokeDashOffset: Float = 0f,
)
