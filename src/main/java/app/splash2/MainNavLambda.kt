/*
 * Bundles many small lambdas for the main screen into one class, and switchingId chooses which
 * body invoke runs. The bodies are a saved-state restorer, the navigation graph and its
 * transitions, MainUiState reducers, serial descriptor builders for days, months and nanoseconds,
 * and converters between Float, Int, Dp, DpOffset and animation vectors. The graph branch creates
 * more instances with ids 3 to 6 to serve as its transition lambdas, and SplashFlowCoroutine
 * passes id 17 as a reducer. Each branch casts the untyped argument to the type it expects, so
 * passing the wrong type for an id throws ClassCastException.
 */
package app.splash2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

import app.compose.clickable.TransitionFactory
import app.compose.clickable.composableRoute
import app.compose.clickable.composableWithDeepLinks
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.callback.LoadState
import app.paint.callback.MainUiState
import app.paint.callback.MigrateState
import app.paint.callback.SplashState
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavComposables

class MainNavLambda(val switchingId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        val it = p1
        return when (switchingId) {
            0 -> {
                    // as? yields null when show_ads is absent or is not a Boolean, so a missing
                    // flag is restored as null rather than throwing.
                    it as Map<String, Any?>
                    // Restores ColorScreenState: the pictures are reloaded by id, only the ad flag comes back.
                    ColorScreenState(null, it["show_ads"] as? Boolean, null)
            }

            1 -> {
                    // Id 1 gives no exit animation; like ids 3 to 7, it returns a transition
                    // object for the graph's transition lambdas.
                    ExitTransition.None
            }

            2 -> {
                    // Registers every main destination on the builder; Home gets the default
                    // transitions of composableWithDeepLinks.
                    val builder = it as NavGraphBuilder
                    builder.composableWithDeepLinks(
                        MainDest.Home::class,
                        content = MainNavComposables.homeContent
                    )

                    // Coloring fades in through id 3 and, when popped, slides out through id 4;
                    // the cast lets this class act as the receiver lambda the builder expects.
                    builder.composableWithDeepLinks(
                        MainDest.Coloring::class,
                        enterTransition = MainNavLambda(3) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?),
                        popExitTransition = MainNavLambda(4) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
                        content = MainNavComposables.coloringContent
                    )

                    // Completed enters through TransitionFactory (id 5) and, when popped, fades
                    // out over 500 ms (id 6).
                    builder.composableWithDeepLinks(
                        MainDest.Completed::class,
                        enterTransition = MainNavLambda(5) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?),
                        popExitTransition = MainNavLambda(6) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
                        content = MainNavComposables.completedContent
                    )

                    // The remaining destinations go through composableRoute and pass no
                    // transitions.
                    builder.composableRoute(
                        MainDest.Setting::class,
                        content = MainNavComposables.settingContent
                    )

                    builder.composableRoute(
                        MainDest.Premium::class,
                        content = MainNavComposables.premiumContent
                    )

                    builder.composableRoute(
                        MainDest.Browser::class,
                        content = MainNavComposables.browserContent
                    )

                    builder.composableRoute(
                        MainDest.Question::class,
                        content = MainNavComposables.questionContent
                    )

                    builder.composableRoute(
                        MainDest.Debug::class,
                        content = MainNavComposables.debugContent
                    )
                    // The graph builder lambda returns Unit, so this branch yields Unit.
                    Unit
            }

            3 -> {
                    fadeIn(tween(500, easing = FastOutSlowInEasing))
            }

            4 -> {
                    // The offset lambda returns minus the full width, so on a 1080 px wide screen
                    // the page ends at x = -1080 and leaves to the left over 500 ms.
                    slideOutHorizontally(tween(500)) { -it }
            }

            5 -> {
                    TransitionFactory.enterTransition()
            }

            6 -> {
                    fadeOut(tween(500, easing = LinearOutSlowInEasing))
            }

            7 -> {
                    EnterTransition.None
            }

            8 -> {
                    // Only the cast runs here, and a non-Boolean argument throws.
                    it as Boolean
                    Unit
            }

            // Ids 9 to 17 are reducers: each one copies the given MainUiState with one or two
            // fields changed and keeps the rest.
            9 -> {
                    (it as MainUiState).copy(dataState = LoadState.Completed)
            }

            10 -> {
                    (it as MainUiState).copy(splashState = SplashState.SplashScroll)
            }

            11 -> {
                    (it as MainUiState).copy(splashState = SplashState.SplashFinished)
            }

            12 -> {
                    (it as MainUiState).copy(splashState = SplashState.SplashScroll, migrateState = MigrateState.Idle)
            }

            13 -> {
                    (it as MainUiState).copy(migrateState = MigrateState.Idle)
            }

            14 -> {
                    (it as MainUiState).copy(dataState = LoadState.Migrating)
            }

            15 -> {
                    (it as MainUiState).copy(showLoading = true)
            }

            16 -> {
                    (it as MainUiState).copy(showLoading = false)
            }

            // Same change as id 10.
            17 -> {
                    (it as MainUiState).copy(splashState = SplashState.SplashScroll)
            }

            18 -> {
                    // Each of ids 18 to 20 adds one element, and indices follow call order, so
                    // running 18, 19 and 20 in turn gives days 0, months 1 and nanoseconds 2.
                    it as ClassSerialDescriptorBuilder

                    // days
                    it.element("days", Int.serializer().descriptor, emptyList())
                    Unit
            }

            19 -> {
                    it as ClassSerialDescriptorBuilder

                    // months
                    it.element("months", Int.serializer().descriptor, emptyList())
                    Unit
            }

            20 -> {
                    it as ClassSerialDescriptorBuilder

                    // nanoseconds
                    it.element("nanoseconds", Long.serializer().descriptor, emptyList())
                    Unit
            }

            21 -> {
                    // Checks the type only and does nothing for each frame.
                    it as AnimationScope<*, *>
                    Unit
            }

            // Runs the given function and drops its result.
            23 -> {
                    (it as () -> Any?).invoke()
                    Unit
            }

            24 -> {
                    // Ids 24 to 28 convert values to and from animation vectors; 24 and 25 wrap a
                    // number, so Int 3 becomes 3.0f.
                    AnimationVector1D(it as Float)
            }

            25 -> {
                    AnimationVector1D((it as Int).toFloat())
            }

            // toInt truncates toward zero, so 2.7f gives 2 and -2.7f gives -2.
            26 -> {
                    (it as AnimationVector1D).value.toInt()
            }

            27 -> {
                    AnimationVector1D((it as Dp).value)
            }

            28 -> {
                    // Round-trips with id 27: 16.dp becomes AnimationVector1D(16f) and then 16.dp
                    // again.
                    Dp((it as AnimationVector1D).value)
            }

            else -> {
                    // Any id not matched above, 22 included, lands here and needs a DpOffset; x
                    // and y become the vector's two components in dp.
                    val offset = it as DpOffset
                    AnimationVector2D(offset.x.value, offset.y.value)
            }
        }
    }
}
