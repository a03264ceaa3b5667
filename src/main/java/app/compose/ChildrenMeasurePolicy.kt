package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.colordetail.LayoutPlacementLambda

class ChildrenMeasurePolicy(val spacing: Float) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val childConstraints = Constraints.i1iL1ILlll1lL(constraints, 0, 0, 0, 0, 10)

        // Every child is measured exactly once, in list order, before any placement. Compose
        // rejects measuring a child twice in one pass.
        val placeables = measurables.map { measurable ->
            measurable.measure(childConstraints)
        }

        // The layout size comes from the parent constraints alone. Placement and spacing are left
        // to LayoutPlacementLambda.
        return i1liIIiI(
            Constraints.iLIIIIilI1ilI(constraints),
            Constraints.iLlll1lIIL(constraints),
            LayoutPlacementLambda(placeables, constraints, spacing, 1)
        )
    }
}
