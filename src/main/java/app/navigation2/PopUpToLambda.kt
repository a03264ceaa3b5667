/*
 * Copies a PopToRoute's inclusive and saveState flags into a popUpTo builder; any other command
 * subtype fails the cast.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

class PopUpToLambda(
    val it: EmptyNavigationBase
) : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        val route = it as PopToRoute
        p1.apply {
            this.inclusive = route.inclusive
            this.saveState = route.saveState
        }
    }
}
