/*
 * Turns each navigation command into NavHostController calls on the main dispatcher; commands that
 * are neither a BackRoute nor a PopToRoute are ignored.
 */
package app.navigation2

import androidx.navigation.NavHostController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class NavigationCollector(
    private val navController: NavHostController
) : FlowCollector<EmptyNavigationBase> {
    override suspend fun emit(value: EmptyNavigationBase) {
        withContext<Unit>(Dispatchers.Main) {
            when (value) {
                is BackRoute -> {
                    // Popping only when a previous entry exists keeps the start entry on the
                    // stack, so a back step at the root does nothing.
                    val canNavBack = navController.previousBackStackEntry != null
                    if (canNavBack) {
                        navController.popBackStack()
                    }
                }

                is PopToRoute -> {
                    navController.navigate(value.route) {
                        launchSingleTop = true
                        // The root case takes precedence over popUpToRoute; if the graph has no
                        // start route, no popUpTo is set at all.
                        if (value.popUpToRoot)
                            navController.graph.startDestinationRoute?.let { it1 ->
                                popUpTo(it1, PopUpToLambda(value))
                            }
                        else if (value.popUpToRoute != null) {
                            popUpTo(value.popUpToRoute, PopUpToLambda(value))
                        }
                        restoreState = value.restoreState
                    }
                }

                else -> Unit
            }
        }
    }
}
