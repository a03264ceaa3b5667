package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.splash.ColorDismissEffect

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
            placementBlock = ColorDismissEffect(apiInterface, constraints, 2)
        )
    }
}
