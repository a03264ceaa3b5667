package app.splash

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Placement block shared by the splash layouts; [mode] selects how the measured children are positioned.
 */
class PlacementLambda(
    val placeables: ArrayList<Placeable>,
    val constraints: Constraints,
    val mode: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        scope.apply {
            when (mode) {

                // For example, with height 2000 and child height 200, y = round(856 - 100) = 756.
                // The child's half height uses integer division.
                0 -> {
                    val ph = placeables.firstOrNull() ?: return
                    // centred horizontally, vertical centre at 42.8% of the height
                    ph.place(
                        x = (constraints.maxWidth - ph.width) / 2,
                        y = (constraints.maxHeight * 0.428f - ph.height / 2).roundToInt()
                    )
                }

                // Rounds before subtracting: with height 2000 and child height 200, y = 840 - 100
                // = 740.
                1 -> {
                    val ph = placeables.firstOrNull() ?: return
                    // centred horizontally, vertical centre at 42% of the height
                    ph.place(
                        x = (constraints.maxWidth - ph.width) / 2,
                        y = (constraints.maxHeight * 0.42).roundToInt() - ph.height / 2
                    )
                }

                else -> {
                    // Needs at least one child. An empty list throws here, unlike modes 0 and 1.
                    val mainPlaceable = placeables[0]
                    val logoPlaceable = placeables.getOrNull(1)

                    mainPlaceable.place(
                        x = (constraints.maxWidth - mainPlaceable.width) / 2,
                        y = (constraints.maxHeight - mainPlaceable.height) / 2
                    )

                    // the second child sits directly to the right of the centred first one
                    logoPlaceable?.let {
                        // The left edge equals the first child's right edge. With width 1080 and a
                        // first child 400 wide, the first sits at 340 and the second at 740.
                        it.place(
                            x = (constraints.maxWidth + mainPlaceable.width) / 2,
                            y = (constraints.maxHeight - it.height) / 2
                        )
                    }
                }
            }
        }
    }

}
