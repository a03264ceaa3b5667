/*
 * Measures and places the children of ScrollBox in a single vertical stack that starts at the
 * ScrollState's content offset, while the layout's own size comes from the incoming constraints.
 */
package app.ui.scroll

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class ScrollMeasurePolicy(val viewportSize: Int, val scrollState: ScrollState) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return layout(Constraints.iLIIIIilI1ilI(constraints), Constraints.iLlll1lIIL(constraints)) {
            // Children are measured while placing, with unbounded height
            val childConstraints = constraints.copy(
                minHeight = constraints.minHeight,
                maxHeight = Constraints.Infinity
            )
            val placeables = measurables.map { it.measure(childConstraints) }
            val currentScrollValue = scrollState.contentOffset.intValue

            var currentY = currentScrollValue
            var maxHeight = placeables.sumOf { it.height } + currentScrollValue
            placeables.forEach { placeable ->
                placeable.place(0, currentY)
                currentY += placeable.height
                // When a child's bottom edge lands above the top, the next child restarts at y 0
                // and the running total shrinks by the same amount; with offset -300 and heights
                // 100 and 400, the second child goes at 0 rather than -200.
                if (currentY < 0 || (currentY - maxHeight) > viewportSize) {
                    maxHeight -= currentY
                    currentY = 0
                }
            }
        }
    }
}
