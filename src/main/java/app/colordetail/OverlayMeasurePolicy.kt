package app.colordetail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Custom measurement logic: Defines how the single Box child is laid out
val OverlayMeasurePolicy = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measure the children without minimum size constraints
        val placeables = measurables.map {
            // Dropping the minimums keeps the 300dp child at its own size when the parent sets min
            // equal to max, as fillMaxSize does.
            it.measure(constraints.copy(minWidth = 0, minHeight = 0))
        }

        // Takes the full max size, so this needs bounded max constraints.
        return layout(constraints.maxWidth, constraints.maxHeight) {
            // Example: a max width of 1080px and a child 840px wide gives x = 120.
            placeables.forEach {
                // Center each child within the layout bounds
                it.placeRelative(
                    x = (constraints.maxWidth - it.width) / 2,
                    y = (constraints.maxHeight - it.height) / 2
                )
            }
        }
    }
}
