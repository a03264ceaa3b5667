/*
 * Dispatches one Function2 implementation by an integer case id: each instance stores a caseId and
 * two captured values, and invoke casts those captures and its own two arguments to the types that
 * case expects. Most cases re-invoke a composable with the captured values, the Composer taken
 * from p1 and a fixed flags value run through updateChangedFlags, then return Unit. Other cases
 * handle pointer drags, anchored drags, slot-table cleanup and array filling. Cases 16 to 19
 * return the result of their call. The creator must pick the caseId that matches the values it
 * captures and the arguments later passed, because every cast throws ClassCastException on a
 * mismatch.
 */
package app.colordetail

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.NavBackStackEntryProviderKt
import app.ads.AdParams
import app.category.pages.CategoryPageLambda
import app.category.state.CategoryUiState
import app.category.ui.CategoryTabRow
import app.compose.clickable.ClickableModifiers
import app.config.PagerConfig
import app.dialogs.ChoiceDialog
import app.home.HomeBottomBar
import app.items.ItemModel
import app.items.ItemRow
import app.items.ui.ItemCard
import app.items.ui.ResourceButton
import app.layout.ContentContainer
import app.screens.NavScreen
import app.text.StyledTitle
import app.toolbar.ToolbarBackButton
import app.toolbar.ToolbarTitle
import app.widgets.TextAction
import com.melnelia.shared.home.HomeDestination
import com.moloco.sdk.internal.d
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import org.jetbrains.compose.resources.StringResource

/**
 * The meaning of firstArg and secondArg depends entirely on caseId; for example they are a State
 * and a Modifier for case 0 but a RememberManager and a SlotWriter for case 13.
 */
class ComposeSwitchLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Always builds a case 9 instance: dragTotal becomes firstArg, which case 9 updates in place,
     * and selectionState becomes secondArg; handle, dragStart and flag are not stored.
     */
    constructor(
        handle: Handle,
        selectionState: TextFieldSelectionState,
        dragTotal: Ref.LongRef,
        dragStart: Ref.LongRef,
        flag: Boolean,
    ) : this(9, dragTotal, selectionState)

    /**
     * Stores value as firstArg and modifier as secondArg, which is the order that cases 7, 21, 26
     * and the else branch read them back in; flags is not stored.
     */
    constructor(modifier: Modifier, value: Any?, flags: Int, caseId: Int) : this(caseId, value, modifier)

    /**
     * Keeps the two captures in the given order under the given caseId; flags is not stored.
     */
    constructor(first: Any?, second: Any?, flags: Int, caseId: Int) : this(caseId, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch returns, so nothing runs after the when.
        when (caseId) {
            0 -> {
                val state = firstArg as State<*>
                val modifier = secondArg as Modifier
                val composer = p1 as Composer
                // Each composable branch passes a constant through updateChangedFlags as its
                // changed-flags argument; the constant depends on the target, being 1 here, 49 for
                // ResourceButton, ContentContainer and ToolbarBackButton, 3073 for case 10, and 7
                // for StyledTitle and ChoiceDialog.
                StateContent(state, modifier, composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val resource = firstArg as StringResource
                val modifier = secondArg as Modifier
                val composer = p1 as Composer
                ResourceLabel(resource, modifier, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val text = firstArg as String
                val onClick = secondArg as Function0<Unit>
                val composer = p1 as Composer
                TextAction(text, onClick, composer, updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val item = firstArg as ItemModel
                val modifier = secondArg as Modifier
                val composer = p1 as Composer
                ItemCard(item, modifier, composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val resource = firstArg as StringResource
                val onClick = secondArg as Function0<Unit>
                val composer = p1 as Composer
                ResourceButton(resource, onClick, composer, updateChangedFlags(49))
                return Unit
            }
            5 -> {
                val item = firstArg as ItemModel
                val onClick = secondArg as Function0<Unit>
                val composer = p1 as Composer
                ItemRow(item, onClick, composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val controller = firstArg as NavController
                // The captured value must be a real Array<HomeDestination>, since JVM arrays keep
                // their element type; an Object array holding HomeDestination values would still
                // fail this cast.
                val destinations = secondArg as Array<HomeDestination>
                val composer = p1 as Composer
                HomeBottomBar(controller, destinations, composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val modifier = secondArg as Modifier
                // The modifier comes from secondArg and the content lambda from firstArg, the
                // layout produced by the Modifier-first constructor.
                val content = firstArg as ComposableLambdaImpl
                val composer = p1 as Composer
                ContentContainer(modifier, content, composer, updateChangedFlags(49))
                return Unit
            }
            8 -> {
                val scope = firstArg as ContextMenuScope
                val colors = secondArg as ContextMenuColors
                val composer = p1 as Composer
                scope.i1lLLiILI(colors, composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                // Accumulates the drag delta into the captured offset
                val dragTotal = firstArg as Ref.LongRef
                // p1 is only type-checked: an argument that is not a PointerInputChange throws,
                // but the change itself is never read.
                p1 as PointerInputChange
                val offset = p2 as Offset
                // The packed Long returned by Offset.iLlll1lIIL for the stored total and this
                // offset's packedValue replaces the stored total, so each later event starts from
                // the updated value.
                dragTotal.element = Offset.iLlll1lIIL(dragTotal.element, offset.packedValue)
                return Unit
            }
            10 -> {
                val defaults = firstArg as SegmentedButtonDefaults
                val content = secondArg as Function2<*, *, *>
                val composer = p1 as Composer
                defaults.i1iL1ILlll1lL(content, composer, updateChangedFlags(3073))
                return Unit
            }
            11 -> {
                val scope = firstArg as AnchoredDragScope
                val lastValue = secondArg as Ref.FloatRef
                val floatValue = p1 as Float
                // p1 and p2 are passed to dragTo in that order, and only afterwards is p1 saved
                // into lastValue, so if dragTo throws, the previous value stays in place.
                scope.dragTo(floatValue, p2 as Float)
                lastValue.element = floatValue
                return Unit
            }
            12 -> {
                // The cast allows null, but the !! below throws NullPointerException if content is
                // null when the insert branch is taken.
                val content = firstArg as MovableContent<*>?
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The two low bits of p2 drive this check: p2 = 3 passes 1 and true, while p2 = 2
                // passes 0 and false; when the call returns false, Ill1L1lILi1 runs instead of
                // inserting the content.
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 3) != 2)) {
                    composer.insertMovableContent(content!!, Unit)
                    return Unit
                }
                composer.Ill1L1lILi1()
                return Unit
            }
            13 -> {
                val manager = firstArg as RememberManager
                val writer = secondArg as SlotWriter
                val intValue = p1 as Int
                // Order of the type checks matters: a ComposeNodeLifecycleCallback goes to the
                // manager alone, a ReusableRememberObserverHolder is tested before
                // RememberObserverHolder and does nothing, and a value of any other type is
                // ignored.
                if (p2 is ComposeNodeLifecycleCallback) {
                    manager.i1iL1ILlll1lL(p2)
                } else if (p2 !is ReusableRememberObserverHolder) {
                    if (p2 is RememberObserverHolder) {
                        // For both holder and scope objects, the writer and the slot index from p1
                        // go to the same ComposerImplKt call first, and only then is the object
                        // passed to the manager or called directly.
                        ComposerImplKt.IlLL11iiiIlLL(writer, intValue, p2)
                        manager.IlLL11iiiIlLL(p2)
                    } else if (p2 is RecomposeScopeImpl) {
                        ComposerImplKt.IlLL11iiiIlLL(writer, intValue, p2)
                        p2.IlLL11iiiIlLL()
                    }
                }
                return Unit
            }
            14 -> {
                val list = firstArg as List<*>
                val collection = secondArg as Collection<*>
                val composer = p1 as Composer
                DialogHostKt.i1iL1ILlll1lL(list, collection, composer, updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val holder = firstArg as SaveableStateHolder
                val content = secondArg as ComposableLambdaImpl
                val composer = p1 as Composer
                NavBackStackEntryProviderKt.i1iL1ILlll1lL(holder, content, composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                // Cases 16 to 19 are the only branches that return their call's value instead of
                // Unit.
                return d.a(firstArg as Int, secondArg as Int, p1 as Context, p2 as AdParams)
            }
            17 -> {
                return a.c.a(firstArg as h, secondArg as Function0<*>, p1 as Offset, p2 as Offset)
            }
            18 -> {
                return g.b.a(firstArg as Function0<*>, secondArg as e, p1 as Offset, p2 as Offset)
            }
            19 -> {
                return j.c.a(firstArg as Function0<*>, secondArg as k, p1 as Offset, p2 as Offset)
            }
            20 -> {
                val state = firstArg as State<*>
                val pagerState = secondArg as PagerState
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 3) != 2)) {
                    // state.value must be a CategoryUiState; when categoryList is empty only an
                    // empty keyed group is emitted, so neither the tab row nor the pager is
                    // composed.
                    if (((state.value as CategoryUiState).categoryList as Collection<*>).isNotEmpty()) {
                        // Each branch calls IliiL1LliI1i with its own key, and both paths end with
                        // exactly one IlLL1ILilL call, so the calls stay paired whichever branch
                        // runs.
                        composer.IliiL1LliI1i(1975299364)
                        val mod = ClickableModifiers.clickableWithDelay(SizeKt.IIILLlIi1IilI)
                        val policy = ColumnKt.i1lLLiILI(
                            Arrangement.IIILLlIi1IilI,
                            Alignment.Companion.Ill1L1lILi1,
                            composer,
                            0,
                        )
                        // The hash code, the local map and the composed modifier are all read
                        // before the node is started, so that the Updater calls below can hand
                        // them on.
                        val hashCode = composer.iilLiILi().hashCode()
                        val localMap = composer.ILill1111LIIi()
                        val composedModifier = ComposedModifierKt.IIILLlIi1IilI(composer, mod)
                        val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
                        // If I1IIilIii1l returns null, ComposablesKt.i1lLLiILI is called and a
                        // NullPointerException is then thrown, so composition never gets past this
                        // point without that value.
                        if (composer.I1IIilIii1l() == null) {
                            ComposablesKt.i1lLLiILI()
                            throw NullPointerException()
                        }
                        composer.iILLIILii()
                        // iIlIi1LIli decides whether nodeFactory is passed to IIL11iiiI1 or
                        // iLlll1lIIL is called instead; the factory is used only on the first
                        // path.
                        if (composer.iIlIi1LIli()) {
                            composer.IIL11iiiI1(nodeFactory)
                        } else {
                            composer.iLlll1lIIL()
                        }
                        // Each Updater call pairs one value computed above with a ComposeUiNode
                        // companion member, and the call at 273 takes no value.
                        Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                        Updater.IlLL11iiiIlLL(composer, localMap, ComposeUiNode.Companion.II1IlLi1iL)
                        Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                        Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                        Updater.IlLL11iiiIlLL(composer, composedModifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                        // The tab row and the pager below receive the same pagerState object, and
                        // the tab row reads categoryList from state.value a second time.
                        CategoryTabRow(pagerState, (state.value as CategoryUiState).categoryList, composer, 0)
                        val pagerModifier = BackgroundKt.i1iL1ILlll1lL(
                            ColumnScope.i1lLLiILI(Modifier),
                            Color.iLlll1lIIL,
                            RectangleShapeKt.i1lLLiILI,
                        )
                        // The second argument is 0 when PagerConfig.isCompactMode() is true and 1
                        // otherwise; the page content is a composable lambda keyed 617566868 that
                        // wraps CategoryPageLambda with the same state and case 2.
                        PagerKt.i1lLLiILI(
                            0.0f,
                            if (!PagerConfig.isCompactMode()) 1 else 0,
                            0,
                            16364,
                            null,
                            null,
                            null,
                            null,
                            null,
                            pagerState,
                            composer,
                            ComposableLambdaKt.IIILLlIi1IilI(617566868, CategoryPageLambda(state, 2), composer),
                            null,
                            pagerModifier,
                            null,
                            false,
                        )
                        composer.iLIIIIilI1ilI()
                        composer.IlLL1ILilL()
                    } else {
                        composer.IliiL1LliI1i(1975998972)
                        composer.IlLL1ILilL()
                    }
                } else {
                    // When the low-bit check fails, the whole body is skipped through Ill1L1lILi1,
                    // as in case 12.
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
            21 -> {
                val modifier = secondArg as Modifier
                val style = firstArg as TextStyle
                val composer = p1 as Composer
                StyledTitle(modifier, style, composer, updateChangedFlags(7))
                return Unit
            }
            22 -> {
                // p1 must be Unit and is otherwise unused; each element goes into the next slot,
                // so with index 0 it lands in contexts[0] and index becomes 1; more elements than
                // slots throw ArrayIndexOutOfBoundsException.
                val contexts = firstArg as Array<CoroutineContext?>
                val index = secondArg as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                contexts[index.element++] = element
                return Unit
            }
            23 -> {
                val pagerState = firstArg as PagerState
                val list = secondArg as List<*>
                val composer = p1 as Composer
                CategoryTabRow(pagerState, list, composer, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val onDismiss = firstArg as Function0<Unit>
                val onSelect = secondArg as Function1<*, *>
                val composer = p1 as Composer
                ChoiceDialog(onDismiss, onSelect, composer, updateChangedFlags(7))
                return Unit
            }
            25 -> {
                val screen = firstArg as NavScreen
                val controller = secondArg as NavController
                val composer = p1 as Composer
                screen.Content(controller, composer, updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val modifier = secondArg as Modifier
                val text = firstArg as String
                val composer = p1 as Composer
                ToolbarTitle(modifier, text, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Reached for caseId 27 and for any id outside 0 to 26, including negative ones;
                // ToolbarBackButton takes the flags and the composer before the modifier and the
                // click handler.
                val modifier = secondArg as Modifier
                val onClick = firstArg as Function0<Unit>
                val composer = p1 as Composer
                ToolbarBackButton(updateChangedFlags(49), composer, modifier, onClick)
                return Unit
            }
        }
    }
}
