/*
 * Packs many unrelated one-argument bodies into a single Function1, where the caseIndex fixed at
 * construction chooses which body invoke runs. Each body first casts input to the type it expects,
 * then returns either Unit or a value it builds. The bodies tag semantics nodes, create a
 * ViewModel, toggle debug flags, build an image loader, supply navigation transitions, read screen
 * metrics, size grid spans, install HTTP pipeline interceptors and register home navigation
 * routes. The only state held is caseIndex, and any shared state lives in the singletons the
 * bodies touch. If caseIndex is paired with the wrong argument type, the cast throws
 * ClassCastException.
 */
package app.ads.actions

import app.analysis.Analytics
import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavGraphBuilder
import builders.ContextProvider
import builders.NavGraphBuilders
import com.melnelia.shared.home.HomeDestination
import com.google.firebase.messaging.IlLL1ILilL_2
import launcher.CoroutineLauncher
import ZalriNor.DebugConfig
import app.concurrent.CoroutineDispatchers
import http.ClientConfigScope
import http.ClientInterceptors
import http.ClientPipelines
import imaging.ImageQuality
import items.SizeItem
import layout.ScreenOrientation
import phases.SendPipelinePhases
import http.response.ReceivePipelinePhases
import request.CacheMode
import request.RequestDefaults
import scheduling.IoScheduler
import screen.ScreenMetrics
import screens.HomeScreenContents
import settings.SettingsScope
import size.SizePrecision
import startup.StartupManager
import startup.StartupTask
import transform.ClientResponseInterceptor
import transform.TransformDefaults
import uistate.CupertinoScrollbarShape
import util.Lazies
import kotlin.Unit
import kotlin.jvm.functions.Function1

// Runs one of several lambda bodies, selected by caseIndex.
class BackHandlerCallback(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Any caseIndex outside 0 to 28, including negative values, falls to the else branch, which
     * requires a NavGraphBuilder.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = input as SemanticsPropertyReceiver
                // Passes the fixed string "delete_button" and the receiver to a
                // SemanticsPropertiesKt helper. Case 1 does the same with "watermark_button".
                SemanticsPropertiesKt.iLlll1lIIL("delete_button", scope)
                return Unit
            }
            1 -> {
                val watermarkScreenState = input as SemanticsPropertyReceiver
                SemanticsPropertiesKt.iLlll1lIIL("watermark_button", watermarkScreenState)
                return Unit
            }
            2 -> {
                val viewModelClass = input as CreationExtras
                // Each call returns a new ColorPaintViewModel built without reading the extras.
                return ColorPaintViewModel()
            }
            3 -> {
                val isDebugOn = input as Boolean
                // Turning debug on records the current startup task name before setting the mode.
                // Turning it off clears the mode first and then launches a StartupTask.
                if (isDebugOn) {
                    DebugConfig.dailyTaskNameState.setValue(StartupManager.currentTaskName())
                    DebugConfig.debugModeState.updateState(null, isDebugOn)
                } else {
                    DebugConfig.debugModeState.updateState(null, isDebugOn)
                    CoroutineLauncher.launch(null, StartupTask(2, null, 0), 3)
                }
                return Unit
            }
            4 -> {
                val event = input as String
                return Unit
            }
            5 -> {
                val isDebugOn = input as Boolean
                DebugConfig.dailyTaskDebugState.updateState(null, isDebugOn)
                // When Analytics.analysisImpl is null, log toggling is skipped, but the debug state
                // above still changes.
                Analytics.analysisImpl?.enableLog(32, isDebugOn)
                return Unit
            }
            6 -> {
                val sizeItem = input as SizeItem
                // Builds a label from the item's index and provider result, for example index 3
                // with provider "abc" gives position 3: 'abc'.
                return "position ${sizeItem.index}: '${sizeItem.provider()}'"
            }
            7 -> {
                val context = input as Context
                // Starts a builder from the context and replaces its RequestDefaults twice through
                // copyWith. The lines below extend it further only when
                // ImageQuality.isHighQuality() is true, and the builder's i1i1I11iii1 result is
                // returned either way.
                val loaderBuilder = IlLL1ILilL_2(context, 7)
                val cacheMode = CacheMode.ENABLED
                val defaults = RequestDefaults.copyWith(loaderBuilder.I1iIIilLII1ii as RequestDefaults,
                    null, null, null, null, 16351)
                loaderBuilder.I1iIIilLII1ii = defaults
                loaderBuilder.I1iIIilLII1ii = RequestDefaults.copyWith(defaults, null, null, null, null, 16367)
                if (ImageQuality.isHighQuality()) {
                    // In high-quality mode the builder also gets a lazily created ContextProvider
                    // and two more RequestDefaults copies.
                    loaderBuilder.I1IIilIii1l = Lazies.of(ContextProvider(context, 0))
                    val precision = SizePrecision.EXACT
                    loaderBuilder.I1iIIilLII1ii = RequestDefaults.copyWith(loaderBuilder.I1iIIilLII1ii as RequestDefaults,
                        null, null, null, null, 12287)
                    val defaultDispatcher = CoroutineDispatchers.dispatcher
                    // withParallelism(2) limits this dispatcher to two concurrent tasks, and the
                    // same limited dispatcher fills all three dispatcher arguments of the copy
                    // below.
                    val limitedDispatcher = IoScheduler.instance.withParallelism(2)
                    loaderBuilder.I1iIIilLII1ii = RequestDefaults.copyWith(loaderBuilder.I1iIIilLII1ii as RequestDefaults,
                        limitedDispatcher, limitedDispatcher, limitedDispatcher, null, 16369)
                }
                return loaderBuilder.i1i1I11iii1()
            }
            8 -> {
                input as AnimatedContentTransitionScope<*>
                // Cases 8 to 11, 13, 14, 27 and 28 ignore the scope and return the None
                // transition, so that side of the navigation change has no animation.
                return EnterTransition.None
            }
            9 -> {
                input as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            10 -> {
                input as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            11 -> {
                input as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            12 -> {
                input as AnimatedContentTransitionScope<*>
                val easing = EasingKt.i1lLLiILI
                // Cases 12 and 15 build a 500 ms tween with zero delay and the same easing, each
                // passed to a different EnterExitTransitionKt builder together with a value
                // created from 18.
                return EnterExitTransitionKt.iILLIILii(TweenSpec(500, 0, easing),
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.i1lLLiILI_2(18))
            }
            13 -> {
                input as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            14 -> {
                input as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            15 -> {
                input as AnimatedContentTransitionScope<*>
                val easing = EasingKt.i1lLLiILI
                return EnterExitTransitionKt.ilLLiIilIIl(TweenSpec(500, 0, easing),
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.i1lLLiILI_2(18))
            }
            16 -> {
                val uiState = input as CupertinoScrollbarShape
                val w = ScreenMetrics.width
                val h = ScreenMetrics.height
                // The incoming state is ignored and a fresh shape is built from the current
                // metrics. Width 1080 and height 2400 give Portrait, and equal sides also give
                // Portrait because only w > h selects Landscape.
                val orientation = if (w > h) ScreenOrientation.Landscape else ScreenOrientation.Portrait
                return CupertinoScrollbarShape(w, h, orientation)
            }
            17 -> {
                val value = input as Boolean
                // Cases 17 to 21 cast the input to a primitive or a nullable String and answer
                // false whatever the value, with case 21 also accepting null.
                return false
            }
            18 -> {
                val value = input as Double
                return false
            }
            19 -> {
                val value = input as Int
                return false
            }
            20 -> {
                val value = input as Long
                return false
            }
            21 -> {
                val path = input as String?
                return false
            }
            22 -> {
                input as LazyGridItemSpanScope
                // Grid items span 2 columns on regular screens and 3 on large screens.
                return GridItemSpan(if (!ScreenMetrics.isLargeScreen) 2 else 3)
            }
            23 -> {
                val client = input as ClientPipelines
                val logger = TransformDefaults.logger
                // Adds one interceptor to the request pipeline's transform phase. It then adds two
                // to the response pipeline's transform phase, with the ClientResponseInterceptor
                // added before ClientInterceptors(3, null, 2).
                client.requestPipeline.intercept(SendPipelinePhases.transform, ClientInterceptors(3, null, 1))
                val responsePipeline = client.responsePipeline
                val phase = ReceivePipelinePhases.transform
                responsePipeline.intercept(phase, ClientResponseInterceptor(client, null))
                responsePipeline.intercept(phase, ClientInterceptors(3, null, 2))
                return Unit
            }
            24 -> {
                // Throws NullPointerException for null input, and any non-null value returns Unit.
                input!!
                return Unit
            }
            25 -> {
                // Cases 25 and 26 check only the receiver type and apply no settings.
                input as SettingsScope
                return Unit
            }
            26 -> {
                input as ClientConfigScope
                return Unit
            }
            27 -> {
                input as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            28 -> {
                input as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            else -> {
                val navGraphBuilder = input as NavGraphBuilder
                // Registers Library, Daily and MyGallery as composable routes on the given
                // builder, each with its HomeScreenContents body and the same trailing argument
                // 126.
                NavGraphBuilders.composable(navGraphBuilder, HomeDestination.Library::class, null, null,
                    HomeScreenContents.library, 126)
                NavGraphBuilders.composable(navGraphBuilder, HomeDestination.Daily::class, null, null,
                    HomeScreenContents.daily, 126)
                NavGraphBuilders.composable(navGraphBuilder, HomeDestination.MyGallery::class, null, null,
                    HomeScreenContents.myGallery, 126)
                return Unit
            }
        }
    }
}
