/*
 * Packs four callbacks into one function object, and passed1 picks which one runs. Mode 0 draws a
 * diagonal gradient band over the content at the animated progress. Mode 1 moves a lazy-list item
 * by the gap between its animated offset and a packed starting offset. Mode 2 removes an id from a
 * job registry. Every other mode places children bottom-up. scope0 is a packed Long read as a
 * color, an offset, an id or constraints depending on the mode.
 */
package compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import app.jobs.JobRegistry
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class ShimmerLambda(
    private val passed0: Any?,
    private val scope0: Long,
    private val passed1: Int): (Any?) -> Unit {

    /**
     * Stores the constraints in scope0 and fixes the mode at 3, so this object always uses the
     * bottom-up placement branch.
     */
    constructor(constraints: Long, placeables: List<Placeable>) : this(placeables, constraints, 3)

    override fun invoke(arg: Any?) {
        when (passed1) {
            // Diagonal gradient band moved across the content by the animated progress
            0 -> {
                val animatable = passed0 as Animatable<Float, AnimationVector1D>
                val scope = arg as ContentDrawScope
                scope.drawContent()
                val diagonal = hypot(scope.size.width, scope.size.height)
                // Both factors are about 0.7071 (45 degrees), so the band moves along the top-left
                // to bottom-right diagonal.
                val cosAngle = cos(PI / 4).toFloat()
                val sinAngle = sin(PI / 4).toFloat()
                // For 300x400 content the diagonal is 500. At progress 0.5 the center is about
                // (176.8, 176.8) and halfBand is 50, so the gradient runs from about (141.4,
                // 141.4) to (212.1, 212.1).
                val distance = animatable.value * diagonal
                val centerX = distance * cosAngle
                val halfBand = 0.2f * diagonal / 2
                val bandX = cosAngle * halfBand
                val centerY = distance * sinAngle
                val bandY = halfBand * sinAngle
                scope.drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.Transparent, Color(scope0.toULong()), Color.Transparent),
                        start = Offset(centerX - bandX, centerY - bandY),
                        end = Offset(centerX + bandX, centerY + bandY)
                    ),
                    size = scope.size
                )
            }
            1 -> {
                val animation = passed0 as LazyLayoutItemAnimation
                // The delta is the current animated offset minus the packed starting offset in
                // scope0.
                val delta = (arg as Animatable<IntOffset, *>).value - IntOffset(scope0)
                animation.placementDelta = delta
                // Notifies the animation that its placement delta changed.
                animation.onLayerPropertyChanged()
            }
            2 -> {
                (passed0 as JobRegistry).activeIds.remove(scope0)
            }
            // Stacks the placeables upwards from the bottom of the constraints
            else -> with(arg as Placeable.PlacementScope) {
                val constraints = Constraints(scope0)
                // For maxHeight 100 and heights 30 then 20, the children land at y=70 and then
                // y=50. A child taller than the remaining space gets a negative y.
                var yPosition = constraints.maxHeight
                (passed0 as List<Placeable>).forEach { placeable ->
                    yPosition -= placeable.height
                    placeable.placeRelative(0, yPosition)
                }
            }
        }
    }

}
