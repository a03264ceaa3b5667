/*
 * Registers navigation destinations keyed by a route class through Navigation Compose's type-safe
 * composable builder, always with an empty type map and no deep links. The four transitions are
 * DispatchAction objects built from integer selectors and cast to the transition lambda types the
 * builder expects. Each call adds one destination to the graph being built.
 */
package app.compose.clickable

import app.ads.actions.DispatchAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Only the enter and pop-exit transitions can be replaced or set to null, defaulting to selectors
 * 8 and 11; exit and pop-enter are always 9 and 10.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> NavGraphBuilder.composableWithDeepLinks(
    route: KClass<T>,
    enterTransition: Function1<*, *>? = DispatchAction(8),
    popExitTransition: Function1<*, *>? = DispatchAction(11),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // The type map is empty, so no custom NavType is registered for the route's properties.
    val emptyMap = emptyMap<KType, NavType<*>>()
    val emptyList = emptyList<NavDeepLink>()
    // These casts check only that each value implements Function1; the receiver and return types
    // are erased, so a mismatch would surface only when Navigation runs the transition.
    composable(
        route = route,
        typeMap = emptyMap,
        deepLinks = emptyList,
        enterTransition = enterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
        exitTransition = DispatchAction(9) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
        popEnterTransition = DispatchAction(10) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
        popExitTransition = popExitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
        content = content
    )
}

/**
 * Same registration, but all four transitions are fixed to selectors 12 to 15 and the caller
 * cannot replace them.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> NavGraphBuilder.composableRoute(
    route: KClass<T>,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    val emptyMap = emptyMap<KType, NavType<*>>()
    val emptyList = emptyList<NavDeepLink>()
    composable(
        route = route,
        typeMap = emptyMap,
        deepLinks = emptyList,
        enterTransition = DispatchAction(12) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
        exitTransition = DispatchAction(13) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
        popEnterTransition = DispatchAction(14) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
        popExitTransition = DispatchAction(15) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
        content = content
    )
}
