/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The constructor's caseId
 * picks a branch of invoke, which casts the two captured values and the argument to that branch's
 * types and runs it. The branches cover graphics-layer updates, coroutine launches, database
 * inserts, navigation options, text-field input, regex match tracking, layout placement, drawing,
 * insets, recomposer shutdown and edit-command formatting, and several branches simply forward to
 * other functions. The caseId and the captures must agree, because casts happen only inside
 * invoke, and a mismatch fails there with ClassCastException; case 7 also touches the global
 * ListenerRegistryHolder.registry.
 */
package app.splash

import android.content.Context
import android.view.View
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.`ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1`
import androidx.compose.material3.`ExposedDropdownMenu_androidKt$SoftKeyboardListener$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.ExtensionEmbeddingBackend
import app.bribenex.BottomNavViewModel
import app.callbacks.CallbackLambda
import app.callbacks.ListenerLambda
import app.colordata.PaintItem
import SyroRel.ColorDetailViewModel
import app.bribenex.ListenerDisposable
import app.composables.LoadMoreItemLambda
import app.ads.actions.DispatchAction
import app.coroutines.LaunchScope
import app.coroutines.Launcher
import app.db.query.ColorAttributeDaoImpl
import app.db.query.ColorProgressDaoImpl
import app.errors.Throwables
import app.functions.LoadMoreState
import app.listeners.ListenerRegistry
import app.listeners.ListenerRegistryHolder
import app.navigation2.NavigationCommand
import app.navigation2.PopToRoute
import app.navigation2.PopUpToLambda
import app.paint.callback.MainUiState
import app.sequence.SequenceGenerators
import app.sequence.SequenceUtils
import app.splash2.SplashViewModel
import app.strings.StringBuilders
import app.tasks.LaunchedBlock
import app.garriria.GarriRiaData
import app.tls.TlsClientSession
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.db.entity.ColorProgressEntity
import com.moloco.sdk.common_adapter_internal.ScreenData
import com.moloco.sdk.internal.publisher.H
import com.moloco.sdk.internal.publisher.J
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.O
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.m
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.B
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.w
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a
import io.ktor.utils.io.illliIIl_2
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Shared [Function1] whose body is selected by [caseId]; [firstCapture] and
 * [secondCapture] are the values that body closes over.
 */
class MultiCaseLambda(
    @JvmField val caseId: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {
    /**
     * Every cast below is unchecked until it runs, so a wrong capture type surfaces only on the
     * first call; most branches return Unit, but cases 7, 9, 10, 12, 17, 19 and 20 onward return
     * values the caller depends on.
     */
    override fun invoke(p: Any?): Any? = when (caseId) {
        0 -> {
            // Each Animatable's value from iilLiILi is converted through Number to Float and
            // handed to one of two layer-scope setters, so the layer follows both animations on
            // every layer update.
            val first = firstCapture as Animatable<*, *>
            val second = secondCapture as Animatable<*, *>
            val scope = p as GraphicsLayerScope
            scope.IIILLlIi1IilI((first.iilLiILi() as Number).toFloat())
            scope.ILill1111LIIi((second.iilLiILi() as Number).toFloat())
            Unit
        }

        1 -> {
            // The caught GarriRiaData and the view model go into a LaunchedBlock that runs in the
            // captured scope, so the work is tied to that scope's lifetime.
            val scope = firstCapture as LaunchScope
            val viewModel = secondCapture as BottomNavViewModel
            val data = p as GarriRiaData
            Launcher.launch(scope, null, null, LaunchedBlock(data, viewModel, null, 8), 3)
            Unit
        }

        2 -> {
            // The caller's grid content runs first, so the load-more item added after it is always
            // the last item in the grid.
            val content = firstCapture as Function1<LazyGridScope, Any?>
            val state = secondCapture as LoadMoreState
            val scope = p as LazyGridScope
            content.invoke(scope)
            val key = CallbackLambda(22)
            val itemContent = LoadMoreItemLambda(state, 2)
            scope.IIILLlIi1IilI(key, ComposableLambdaImpl(-1991931229, true, itemContent))
            Unit
        }

        3 -> {
            // Writes the captured entities through the DAO's insertAdapter on the connection
            // supplied by the caller, inside whatever transaction that connection is in.
            val dao = firstCapture as ColorAttributeDaoImpl
            val entities = secondCapture as Array<ColorAttributeEntity>
            val connection = p as SQLiteConnection
            dao.insertAdapter.IIILLlIi1IilI(connection, entities)
            Unit
        }

        4 -> {
            // Same as case 3, but for ColorProgressEntity rows through ColorProgressDaoImpl.
            val dao = firstCapture as ColorProgressDaoImpl
            val entities = secondCapture as Array<ColorProgressEntity>
            val connection = p as SQLiteConnection
            dao.insertAdapter.IIILLlIi1IilI(connection, entities)
            Unit
        }

        5 -> {
            // Launches a coroutine in the TLS session, named "cio-tls-closer" through
            // DispatchAction, and passes it both the session and the channel.
            val session = firstCapture as TlsClientSession
            val channel = secondCapture as illliIIl_2
            Launcher.launch(
                session,
                DispatchAction("cio-tls-closer"),
                null,
                LaunchedBlock(session, channel, null, 16),
                2,
            )
            Unit
        }

        6 -> {
            val navigation = firstCapture as NavigationCommand
            val controller = secondCapture as NavController
            val builder = p as NavOptionsBuilder
            val command = navigation as PopToRoute
            // This flag is set before either branch, so it holds even when no pop target is set.
            builder.i1iL1ILlll1lL = true
            if (command.popToStart) {
                // The start destination is taken as the last element of the sequence generated
                // from the controller's graph, and the pop is aimed at its IlLL11iiiIlLL value.
                val graph = controller.i1iL1ILlll1lL.iLIIIIilI1ilI()
                val startDestination = SequenceUtils.last(
                    SequenceGenerators.generate(graph, androidx.compose.runtime.snapshots.i1lLLiILI_2(11)),
                ) as NavDestination
                builder.i1lLLiILI(startDestination.iIlIi1LIli.IlLL11iiiIlLL, PopUpToLambda(navigation, 0))
            } else {
                val route = command.route
                if (route != null) {
                    val popUpTo = PopUpToLambda(navigation, 1)
                    builder.ILill1111LIIi = route
                    // Clears the previous pop target: the route replaces it, the id-like field
                    // resets to -1 and the flag resets to false, before PopUpToLambda fills a
                    // fresh PopUpToBuilder whose two flags are then copied back.
                    builder.IlLL11iiiIlLL = -1
                    builder.iilLiILi = false
                    val popUpToBuilder = PopUpToBuilder()
                    popUpTo.invoke(popUpToBuilder)
                    builder.iilLiILi = popUpToBuilder.i1lLLiILI
                    builder.II1IlLi1iL = popUpToBuilder.i1iL1ILlll1lL
                }
            }
            // Runs in every path, so restoreState is always copied from the command.
            builder.IIILLlIi1IilI = command.restoreState
            Unit
        }

        7 -> {
            val viewModel = firstCapture as ColorDetailViewModel
            val item = secondCapture as PaintItem
            // The listener is wrapped in the returned ListenerDisposable together with the item,
            // so whoever disposes it can find this same listener instance again.
            val listener = ListenerLambda(viewModel, 1)
            // Create the shared registry on first use.
            if (ListenerRegistryHolder.registry == null) {
                ListenerRegistryHolder.registry = ListenerRegistry()
            }
            val registry = ListenerRegistryHolder.registry
            if (registry != null) {
                registry.listeners.add(listener)
            }
            ListenerDisposable(0, listener, item)
        }

        8 -> {
            val viewModel = firstCapture as SplashViewModel
            val list = secondCapture as List<*>
            val state = p as MainUiState
            val initBean = viewModel.initBean
            // Falls back to an empty list when initBean or its bannerList is null, so the copied
            // state never holds a null banner list.
            val bannerList = initBean?.bannerList ?: emptyList()
            MainUiState.copyDefault(state, null, null, false, bannerList, list, 207)
        }

        9 -> {
            val node = firstCapture as CoreTextFieldSemanticsModifierNode
            val string = p as AnnotatedString
            var handled = false
            // Returns true only when iiIIILl11i is false and iilIilLll is true; otherwise nothing
            // changes and false is returned.
            if (!node.iiIIILl11i && node.iilIilLll) {
                val session = node.illliIIl.iilLiILi
                if (session != null) {
                    // With an input session, the text goes in as a finish-composing step followed
                    // by a commit, both run through the field's edit processor, so any active
                    // composition is closed before the text is inserted.
                    val commands = listOf<EditCommand>(FinishComposingTextCommand(), CommitTextCommand(string, 1))
                    val fieldState = node.illliIIl
                    val processor = fieldState.IlLL11iiiIlLL
                    val onValueChange = fieldState.IiLlLiL
                    val value = processor.i1lLLiILI(commands)
                    // The session is updated only if it is still the one in the shared reference,
                    // so a session that was replaced does not receive the new value; onValueChange
                    // runs either way.
                    if (session.i1lLLiILI.i1iL1ILlll1lL.get() == session) {
                        session.i1iL1ILlll1lL.i1iL1ILlll1lL(null, value)
                    }
                    onValueChange.invoke(value)
                } else {
                    // Without a session, the selected range of the current text is replaced
                    // directly; for example, with text "hello", selection start 1 and end 3, and
                    // the string "XY", the result is "hXYlo".
                    val value = node.IIL11iiiI1
                    val text = value.i1lLLiILI.iIlIi1LIli
                    val selection = value.i1iL1ILlll1lL
                    // Selection is packed as start in the high 32 bits and end in the low 32 bits.
                    val replaced = text.replaceRange(
                        (selection shr 32).toInt(),
                        (selection and 0xffffffffL).toInt(),
                        string,
                    )
                    val start = (node.IIL11iiiI1.i1iL1ILlll1lL shr 32).toInt()
                    // The cursor collapses to just after the inserted text: in the example above,
                    // start 1 plus length 2 gives cursor 3.
                    val cursor = string.iIlIi1LIli.length + start
                    val cursorRange = TextRangeKt.i1lLLiILI(cursor, cursor)
                    node.illliIIl.IiLlLiL.invoke(TextFieldValue(4, cursorRange, replaced))
                }
                handled = true
            }
            handled
        }

        10 -> {
            val firstIndex = firstCapture as Ref.IntRef
            val endIndex = secondCapture as Ref.IntRef
            val result = p as MatchResult
            // The caller must start firstIndex at -1; only the first match sets it, while every
            // match moves endIndex to one past its last character. For matches at 2..4 and 7..8,
            // firstIndex becomes 2 and endIndex becomes 9.
            if (firstIndex.element == -1) {
                firstIndex.element = result.range.first
            }
            endIndex.element = result.range.last + 1
            ""
        }

        11 -> {
            val offset = firstCapture as Ref.IntRef
            val placeables = secondCapture as ArrayList<*>
            val scope = p as Placeable.PlacementScope
            // Places the children left to right at y 0, starting at the captured offset. With
            // offset 10 and ILIlLiLl1I values of 20 and 30, the children sit at x 10 and 30; the
            // offset itself is not changed.
            var x = offset.element
            val size = placeables.size
            for (index in 0 until size) {
                val placeable = placeables[index] as Placeable
                Placeable.PlacementScope.IiLlLiL(scope, placeable, x, 0)
                x += placeable.ILIlLiLl1I
            }
            Unit
        }

        12 -> {
            val view = firstCapture as View
            val onChange = secondCapture as Function0<*>
            // The listener is built from the view and the change callback, and returned inside the
            // onDispose holder, which owns it from then on.
            val listener = `ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1`(view, onChange)
            `ExposedDropdownMenu_androidKt$SoftKeyboardListener$lambda$5$lambda$4$$inlined$onDispose$1`(listener)
        }

        13 -> {
            val path = firstCapture as AndroidPath
            val node = secondCapture as IndicatorLineNode
            val scope = p as ContentDrawScope
            // illlIIL1IL1L is called on the scope before the path is drawn, so the path is drawn
            // after it.
            scope.illlIIL1IL1L()
            // The !! throws NullPointerException if the node has no animatable yet; the path is
            // filled with a solid brush in the animatable's current Color.
            val animatable = node.iIiLlilIi!!
            val color = (animatable.iilLiILi() as Color).i1lLLiILI
            DrawScope.iLIl11iiLLl(scope, path, SolidColor(color), 0.0f, null, null, 0, 60)
            Unit
        }

        14 -> {
            val insetsHolder = firstCapture as MutableWindowInsets
            val insets = secondCapture as WindowInsets
            val consumed = p as WindowInsets
            // The captured insets are combined with the insets passed in, and the result is
            // written into the holder's snapshot state, so readers of that state see the change.
            val combined = WindowInsetsKt.IlLL11iiiIlLL(insets, consumed)
            (insetsHolder.i1lLLiILI as SnapshotMutableStateImpl<Any?>).value = combined
            Unit
        }

        15 -> {
            val composition = firstCapture as ControlledComposition
            val modified = secondCapture as MutableScatterSet<Any?>?
            composition.IiLlLiL(p)
            if (modified != null) {
                modified.IlLL11iiiIlLL(p)
            }
            Unit
        }

        16 -> {
            val recomposer = firstCapture as Recomposer
            val cause = secondCapture as Throwable?
            val completion = p as Throwable?
            synchronized(recomposer.IIILLlIi1IilI) {
                if (cause != null && completion != null) {
                    // A completion error is attached to the cause as suppressed only when both
                    // exist and the completion is not a CancellationException, since a
                    // cancellation adds nothing to the cause.
                    val suppressed = if (completion is CancellationException) null else completion
                    if (suppressed != null) {
                        Throwables.addSuppressed(cause, suppressed)
                    }
                }
                recomposer.iilLiILi = cause
                recomposer.IiLlLiL.iILLIILii(null, Recomposer.State.ShutDown)
            }
            Unit
        }

        17 -> {
            val currentCommand = firstCapture as EditCommand?
            val command = p as EditCommand
            // Identity, not equality, marks the current command with " > "; three spaces keep the
            // other lines aligned.
            val prefix = if (currentCommand === command) " > " else "   "
            val builder = StringBuilder().append(prefix)
            val description: String
            // Commit and set-composing commands report only their text length and new cursor
            // position, never the text itself; for "abc", the line contains text.length=3.
            if (command is CommitTextCommand) {
                val text = StringBuilder("CommitTextCommand(text.length=")
                text.append(command.i1lLLiILI.iIlIi1LIli.length)
                text.append(", newCursorPosition=")
                description = StringBuilders.appendAndClose(text, command.i1iL1ILlll1lL, ')')
            } else if (command !is SetComposingTextCommand) {
                description = if (command is SetComposingRegionCommand) {
                    command.toString()
                } else if (command is DeleteSurroundingTextCommand) {
                    command.toString()
                } else if (command is DeleteSurroundingTextInCodePointsCommand) {
                    command.toString()
                } else if (command is SetSelectionCommand) {
                    command.toString()
                } else if (command is FinishComposingTextCommand) {
                    "FinishComposingTextCommand()"
                } else if (command is BackspaceCommand) {
                    "BackspaceCommand()"
                } else if (command is MoveCursorCommand) {
                    command.toString()
                } else if (command is DeleteAllCommand) {
                    "DeleteAllCommand()"
                } else {
                    // Unknown command types are labeled by their simple class name, or by
                    // "{anonymous EditCommand}" when the class has none.
                    val simpleName = command::class.simpleName
                    "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
            } else {
                val text = StringBuilder("SetComposingTextCommand(text.length=")
                text.append(command.i1lLLiILI.iIlIi1LIli.length)
                text.append(", newCursorPosition=")
                description = StringBuilders.appendAndClose(text, command.i1iL1ILlll1lL, ')')
            }
            builder.append(description).toString()
        }

        18 -> {
            val destination = firstCapture as NavDestination
            val controllerImpl = (secondCapture as NavController).i1iL1ILlll1lL
            val builder = p as NavOptionsBuilder
            val animLambda = androidx.compose.runtime.snapshots.i1lLLiILI_2(6)
            val animBuilder = AnimBuilder()
            // Both animation values start at -1 before the lambda runs, so the lambda need only
            // set what it changes; the results are copied into the inner options builder.
            animBuilder.i1lLLiILI = -1
            animBuilder.i1iL1ILlll1lL = -1
            animLambda.invoke(animBuilder)
            val optionsBuilder = builder.i1lLLiILI
            optionsBuilder.ILill1111LIIi = animBuilder.i1lLLiILI
            optionsBuilder.iLlll1lIIL = animBuilder.i1iL1ILlll1lL
            // Destinations that are not graphs get only the animation settings.
            if (destination is NavGraph) {
                val iterator = NavDestination.Companion.i1iL1ILlll1lL(destination).iterator()
                var matched = false
                while (!matched && iterator.hasNext()) {
                    val next = iterator.next() as NavDestination
                    // The current destination is fetched again on every step, and the loop stops
                    // at the first element that equals it.
                    val current = controllerImpl.iLlll1lIIL()
                    matched = next == current?.I1iIIilLII1ii_2
                }
                // Only pop to the start destination when the current destination is outside this graph.
                if (!matched) {
                    val graph = controllerImpl.iLIIIIilI1ilI()
                    val startDestination = SequenceUtils.last(
                        SequenceGenerators.generate(graph, androidx.compose.runtime.snapshots.i1lLLiILI_2(11)),
                    ) as NavDestination
                    builder.i1lLLiILI(
                        startDestination.iIlIi1LIli.IlLL11iiiIlLL,
                        androidx.compose.runtime.snapshots.i1lLLiILI_2(7),
                    )
                }
            }
            Unit
        }

        19 -> {
            val navigator = firstCapture as Navigator<NavDestination>
            val options = secondCapture as NavOptions?
            val backStackEntry = p as NavBackStackEntry
            // If the entry has no destination, nothing is navigated and null is returned.
            val destination = backStackEntry.iIlIi1LIli
            val impl = backStackEntry.Il1LL1lLLIl
            var entry: NavBackStackEntry? = null
            if (destination != null) {
                // A null result from the navigator means no entry; the same destination reuses the
                // given entry; a different destination gets a new entry built with arguments from
                // that destination's i1lLLiILI applied to the old ones.
                val navigated = navigator.IIILLlIi1IilI(destination, impl.i1lLLiILI(), options)
                if (navigated != null) {
                    entry = if (navigated == destination) {
                        backStackEntry
                    } else {
                        navigator.i1iL1ILlll1lL().i1lLLiILI(navigated, navigated.i1lLLiILI(impl.i1lLLiILI()))
                    }
                }
            }
            entry
        }

        // Returns an onDispose holder for the state and navigator, which the caller keeps for
        // disposal.
        20 -> `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(
            firstCapture as State<*>,
            secondCapture as ComposeNavigator,
        )

        21 -> {
            val navController = firstCapture as NavHostController
            val owner = secondCapture as LifecycleOwner
            val controllerImpl = navController.i1iL1ILlll1lL
            val observer = controllerImpl.IliiL1LliI1i
            // The observer moves only when the owner changes: it is removed from the previous
            // owner, the new owner is stored, and the observer is added to it, so it is never
            // registered on two owners at once.
            if (owner != controllerImpl.ilLLiIilIIl) {
                val previousOwner = controllerImpl.ilLLiIilIIl
                if (previousOwner != null) {
                    previousOwner.lifecycle?.removeObserver(observer)
                }
                controllerImpl.ilLLiIilIIl = owner
                owner.lifecycle.addObserver(observer)
            }
            `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
        }

        // Forwards the callback, the EmbeddingCompat and the list to EmbeddingCompat.IlLL11iiiIlLL
        // and returns its result.
        22 -> EmbeddingCompat.IlLL11iiiIlLL(
            firstCapture as ExtensionEmbeddingBackend.EmbeddingCallbackImpl,
            secondCapture as EmbeddingCompat,
            p as List<*>,
        )

        // Cases 23 to 28 and the else branch each forward both captures and the argument, cast to
        // the types shown, to one static call and return its result.
        23 -> H.a(firstCapture as J, secondCapture as H, p as Boolean)

        // Forwards to O.b.a with the two captures and the argument, in that order.
        24 -> O.b.a(firstCapture as O, secondCapture as w, p as b)

        // Forwards to m.a with the callback, the captured k and the string argument.
        25 -> m.a(firstCapture as Function0<*>, secondCapture as k, p as String)

        // Forwards to B.a, passing the argument last.
        26 -> B.a(firstCapture as Function1<*, *>, secondCapture as MutableState<*>, p as a.a_2.c)

        // The captured a.a_2.c comes first here, unlike case 26, where it arrives as the argument.
        27 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers.a.a(
            firstCapture as a.a_2.c,
            secondCapture as Function1<*, *>,
            p as LayoutCoordinates,
        )

        // Forwards to c.a with the argument, a Context, last.
        28 -> c.a(
            firstCapture as Function2<*, *, *>,
            secondCapture as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a,
            p as Context,
        )

        else -> e.a(firstCapture as e, secondCapture as ScreenData, p as List<*>)
    }
}
