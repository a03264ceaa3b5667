package app.debug.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Measures every child with the incoming constraints and lays them out over the full available size.
internal val FormMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints) }.toList()
    // Takes the full maximum size whatever the children measure, so the form fills its
    // constraints.
    layout(constraints.maxWidth, constraints.maxHeight) {
        placeables.forEach {
            // Children overlap, each centred; e.g. maxWidth 400 and a child 100 wide gives x =
            // 150.
            it.place((constraints.maxWidth - it.width) / 2, (constraints.maxHeight - it.height) / 2)
        }
    }
}
