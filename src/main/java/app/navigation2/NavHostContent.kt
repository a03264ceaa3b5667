/*
 * Wraps the Compose Navigation NavHost so that navigation commands arriving on a Flow drive the
 * given NavHostController. A keyed effect collects the flow through NavigationCollector while this
 * composable stays in composition. The inner NavHost builds the graph from a class-typed start
 * destination and the supplied transitions.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Composable
fun NavHost(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    navController: NavHostController,
    startDestination: KClass<*>,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitTransition,
    drawerState: Flow<EmptyNavigationBase>,
    builder: NavGraphBuilder.() -> Unit
) {
    // Keyed on both the controller and the flow: if either instance changes, the running
    // collection is cancelled and restarted against the new pair, so commands are not sent to a
    // replaced controller.
    LaunchedEffect(
        navController,
        drawerState
    ) {
        drawerState.collect(NavigationCollector(navController))
    }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        contentAlignment = contentAlignment,
        route = null,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = builder,
    )
}
