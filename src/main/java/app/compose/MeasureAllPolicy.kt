package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Measures every child without minimum size and takes the full incoming maximum size.
object MeasureAllPolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Minimums are dropped so children can be smaller than this layout, while the maximums
        // still cap them.
        val AppDimens = constraints.copy(minWidth = 0, minHeight = 0)
        val apiInterface = measurables.map { measurable ->
            measurable.measure(AppDimens)
        }
        // The layout always takes the full incoming maximum, so that width and height must be
        // bounded.
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
        ) {
            // The children sit side by side, the row centred in the layout.
            var x = (constraints.maxWidth - apiInterface.sumOf { it.width }) / 2
            apiInterface.forEach {
                it.place(x, (constraints.maxHeight - it.height) / 2)
                x += it.width
            }
        }
    }
}
