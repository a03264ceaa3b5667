package app.splash2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.IlLL11iiiIlLL
import androidx.compose.animation.iilLiILi
import androidx.compose.animation.ilLLiIilIIl
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.IIILLlIi1IilI
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

import iLllIi1LIi.AdDataMapper
import app.compose.clickable.TransitionFactory
import app.clickable.composableRoute
import app.clickable.composableWithDeepLinks
import update.kinds.SerialDescriptorBuilder
import kotlin.Lazy as LazyValue
import app.math.MathHelpers
import app.paint.callback.DataState
import app.paint.callback.MainUiState
import app.paint.callback.MigrateState
import app.paint.callback.SplashState
import app.serializers.CallbackUtils
import app.serializers.NanosecondsSerializer
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavComposables

/**
 * Each switchingId is a separate lambda. Id 2 passes ids 3 to 6 back in as route transitions, so
 * renumbering a branch changes those animations. Any id above 28 falls into the DpOffset branch.
 */
class MainNavLambda(val switchingId: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        val it = p1
        return when (switchingId) {
            0 -> {
                    // A non-map argument throws ClassCastException here. Missing or wrongly typed
                    // keys only become null through as? and do not fail.
                    it as Map<String, Any?>
                    // Each ad is built from a matching pair of keys, a type and a json string, so
                    // either key can be null independently.
                    ColorConfig(colorDetail1 = AdDataMapper.fromJson(type = it["color_detail_type"] as? String, data = it["color_detail_json"] as? String), showDetailAd = it["show_ads"] as? Boolean, recommendAd = AdDataMapper.fromJson(type = it["related_recommend_type"] as? String, data =  it["related_recommend_json"] as? String))
            }

            1 -> {
                    ExitTransition.None
            }

            2 -> {
                    val builder = it as NavGraphBuilder
                    // Home, Coloring and Completed are registered with deep links. The remaining
                    // destinations are plain routes.
                    builder.composableWithDeepLinks(
                        MainDest.Home::class,
                        content = MainNavComposables.homeContent
                    )

                    // Coloring enters with id 3 and exits with id 4. Completed uses ids 5 and 6.
                    builder.composableWithDeepLinks(
                        MainDest.Coloring::class,
                        enter = MainNavLambda(3) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?),
                        exit = MainNavLambda(4) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
                        content = MainNavComposables.coloringContent
                    )

                    builder.composableWithDeepLinks(
                        MainDest.Completed::class,
                        enter = MainNavLambda(5) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?),
                        exit = MainNavLambda(6) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
                        content = MainNavComposables.completedContent
                    )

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
                    Unit
            }

            3 -> {
                    // This 500 ms matches the tween length in ids 4 and 6, so enter and exit
                    // finish together.
                    IlLL11iiiIlLL(tween(500, easing = IIILLlIi1IilI))
            }

            4 -> {
                    ilLLiIilIIl(tween(500), com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.i1lLLiILI_2(18))
            }

            5 -> {
                    TransitionFactory.enterTransition()
            }

            6 -> {
                    iilLiILi(tween(500, easing = androidx.compose.animation.core.i1iL1ILlll1lL))
            }

            7 -> {
                    EnterTransition.None
            }

            8 -> {
                    // Only checks that the argument is a Boolean. Any other type throws, and
                    // nothing else happens.
                    it as Boolean
                    Unit
            }

            9 -> {
                    (it as MainUiState).copy(dataState = DataState.Completed)
            }

            // Ids 10 and 17 produce the same state. The splash coroutine uses 17.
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
                    (it as MainUiState).copy(dataState = DataState.Migrating)
            }

            15 -> {
                    (it as MainUiState).copy(loading = true)
            }

            16 -> {
                    (it as MainUiState).copy(loading = false)
            }

            17 -> {
                    (it as MainUiState).copy(splashState = SplashState.SplashScroll)
            }

            18 -> {
                    // Each element name is the key under which that field is described.
                    it as SerialDescriptorBuilder

                    // days
                    it.element("days", CallbackUtils.serializer, emptyList())
                    Unit
            }

            19 -> {
                    it as SerialDescriptorBuilder

                    // months
                    it.element("months", CallbackUtils.serializer, emptyList())
                    Unit
            }

            20 -> {
                    it as SerialDescriptorBuilder

                    // nanoseconds
                    it.element("nanoseconds", NanosecondsSerializer.serializer, emptyList())
                    Unit
            }

            21 -> {
                    it as AnimationScope<*, *>
                    Unit
            }

            22 -> {
                    val state = it as SeekableTransitionState<*>
                    // The total duration is read before and after observing reads. Only a change
                    // in it triggers any work.
                    val previousDuration = state.II1IlLi1iL
                    ((androidx.compose.animation.core.i1iL1ILlll1lL as LazyValue<*>).value as SnapshotStateObserver)
                        .observeReads(
                            state,
                            androidx.compose.animation.core.i1lLLiILI as (SeekableTransitionState<*>) -> Unit,
                            state.ILill1111LIIi
                        )
                    val totalDuration = state.II1IlLi1iL
                    if (previousDuration != totalDuration) {
                        val seekingState = state.ilLLiIilIIl
                        if (seekingState != null) {
                            // A seeking value beyond the new total calls iILLIILii instead of
                            // being clamped.
                            if (seekingState.i1lLLiILI > totalDuration) {
                                state.iILLIILii()
                            } else {
                                seekingState.ILill1111LIIi = totalDuration
                                // Without an explicit spec the remaining time follows the unplayed fraction
                                if (seekingState.i1iL1ILlll1lL == null) {
                                    // For example, 0.25 played with a total of 400 gives (1 -
                                    // 0.25) * 400 = 300.
                                    seekingState.iLlll1lIIL = MathHelpers.roundToLong(
                                        (1.0 - seekingState.iilLiILi.i1lLLiILI(0)) * state.II1IlLi1iL
                                    )
                                }
                            }
                        } else if (totalDuration != 0L) {
                            state.IlLL1ILilL()
                        }
                    }
                    Unit
            }

            23 -> {
                    (it as () -> Any?).invoke()
                    Unit
            }

            24 -> {
                    AnimationVector1D(it as Float)
            }

            25 -> {
                    AnimationVector1D((it as Int).toFloat())
            }

            // toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
            26 -> {
                    (it as AnimationVector1D).value.toInt()
            }

            27 -> {
                    AnimationVector1D((it as Dp).value)
            }

            28 -> {
                    Dp((it as AnimationVector1D).value)
            }

            else -> {
                    // Reached by every id not listed above, so the argument must be a DpOffset.
                    val offset = it as DpOffset
                    AnimationVector2D(offset.x.value, offset.y.value)
            }
        }
    }
}
