/*
 * Places measured children within a layout's constraints, with mode choosing the arrangement. Mode
 * 0 centers the last placeable. When there are more than three, it puts the first directly above
 * the last and the second directly below. Any other mode needs at least three placeables. It pins
 * the first at the origin and stacks the second and third, horizontally centered, around 42% of
 * the height.
 */
package app.colordetail

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class PlaceablesLayoutBlock(
    val placeables: ArrayList<Placeable>,
    val constraints: Constraints,
    val spacing: Int,
    val mode: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (mode) {
                0 -> {
                    // The last placeable is centered; the others are stacked above and below it
                    val placeable = placeables.last()
                    placeable.place((constraints.maxWidth - placeable.width) / 2, (constraints.maxHeight - placeable.height) / 2)
                    if (placeables.size > 3) {
                        val placeable2 = placeables[0]
                        placeable2.place((constraints.maxWidth - placeable2.width) / 2, (constraints.maxHeight - placeable.height) / 2 - placeable2.height, 0f)
                        val placeable3 = placeables[1]
                        placeable3.place((constraints.maxWidth - placeable3.width) / 2, (constraints.maxHeight + placeable.height) / 2, 0f)
                        // Only with exactly four placeables does the third get placed, a spacing
                        // gap below the second.
                        if (placeables.size != 4) return
                        val placeable4 = placeables[2]
                        placeable4.place((constraints.maxWidth - placeable4.width) / 2, (constraints.maxHeight + placeable.height) / 2 + placeable3.height + spacing, 0f)
                    }
                }
                else -> {
                    placeables[0].place(0, 0)
                    val placeable = placeables[1]
                    // Centers the second placeable vertically on 42% of the height, so maxHeight
                    // 1000 and height 100 give 420 - 50 = 370.
                    val topY = (constraints.maxHeight * 0.42f - placeable.height / 2).roundToInt()
                    placeable.place((constraints.maxWidth - placeable.width) / 2, topY, 0f)
                    val placeable2 = placeables[2]
                    placeable2.place((constraints.maxWidth - placeable2.width) / 2, topY + placeable.height + spacing, 0f)
                }
            }
        }
    }
}
