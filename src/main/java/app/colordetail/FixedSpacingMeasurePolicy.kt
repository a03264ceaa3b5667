/*
 * Places children left to right at y 0, with a fixed gap after each child, and sizes itself to the
 * maximum constraints.
 */
package app.colordetail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class FixedSpacingMeasurePolicy(
    val spacing: Float,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Dropping the minimums lets each child measure smaller than the parent while keeping the
        // parent's maximums.
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }

        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight
        ) {
            var xPosition = 0
            placeables.forEachIndexed { index, placeable ->
                val yPosition = 0
                placeable.place(x = xPosition, y = yPosition)
                // The width and spacing are summed before truncation, so a 40 px child with
                // spacing 8.5 advances the position by 48.
                xPosition += (placeable.width + spacing).toInt()
            }
        }
    }
}
