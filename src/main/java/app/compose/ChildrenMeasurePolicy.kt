package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class ChildrenMeasurePolicy(val spacing: Float) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // Every child is measured exactly once, in list order, before any placement. Compose
        // rejects measuring a child twice in one pass.
        val placeables = measurables.map { measurable ->
            measurable.measure(childConstraints)
        }

        // The layout size comes from the parent constraints alone. Placement is LayoutPlacementLambda's
        // case 1 (left out: its draw case needs ad-SDK internals): the first child's centre at 37.2%
        // of the height, the second spacing below the first.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight
        ) {
            val first = placeables.first()
            first.place((constraints.maxWidth - first.width) / 2, (constraints.maxHeight * 0.372 - first.height / 2).roundToInt())
            val second = placeables[1]
            second.place((constraints.maxWidth - second.width) / 2, (constraints.maxHeight * 0.372 + first.height / 2 + spacing).roundToInt())
        }
    }
}
