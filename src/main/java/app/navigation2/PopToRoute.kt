/*
 * Describes a forward navigation to route with optional back-stack trimming, compared by value so
 * that equal commands are interchangeable.
 */
package app.navigation2

import com.melnelia.shared.navigation.Destination

/**
 * NavigationCollector gives popUpToRoot precedence over popUpToRoute; inclusive and saveState are
 * applied by PopUpToLambda, and restoreState is set directly on navigate.
 */
class PopToRoute(
    val route: Destination,
    val popUpToRoute: Destination?,
    val popUpToRoot: Boolean,
    val inclusive: Boolean,
    val saveState: Boolean,
    val restoreState: Boolean
) : EmptyNavigationBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopToRoute) return false

        return route == other.route &&
                popUpToRoute == other.popUpToRoute &&
                popUpToRoot == other.popUpToRoot &&
                inclusive == other.inclusive &&
                saveState == other.saveState &&
                restoreState == other.restoreState
    }

    override fun hashCode(): Int {
        var result = route?.hashCode() ?: 0
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + popUpToRoot.hashCode()
        result = 31 * result + inclusive.hashCode()
        // A fixed true term sits in the slot that toString labels isSingleTop; being the same for
        // every instance, it changes hash values but not which objects hash alike.
        result = 31 * result + true.hashCode()
        result = 31 * result + saveState.hashCode()
        result = 31 * result + restoreState.hashCode()
        return result
    }

    override fun toString(): String {
        return "PopTo(route=$route, " +
                "popUpToRoute=${popUpToRoute}, " +
                "popUpToRoot=$popUpToRoot, " +
                "inclusive=$inclusive, " +
                "isSingleTop=true, " +
                "saveState=$saveState, " +
                "restoreState=$restoreState)"
    }
}
