/*
 * Draws a drawer panel as a full-size column: a top row of three tinted icon buttons, a card
 * holding the drawer's menu content, and a fixed-size action button, with scaled spacers between
 * the sections. Clicks only write to state objects the caller supplies: the menu, search and
 * expand icons each get a callback bound to one MutableState, and the action button's callback
 * gets both view models plus the expanded state. Each callback and semantics lambda is read from a
 * composer slot and is only built and stored when that slot still holds the empty marker. Layout
 * nodes open and close in a strict nested order: column, then box, then box end, then column end.
 */
package app.ads.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.callbacks.SwitchLambda
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import app.splash.StateSupplier
import app.compose.clickable.ClickableModifiers
import app.lottie.CaseLambda
import app.resources.ButtonStrings
import app.resources.MenuDrawables
import app.resources.ToolbarDrawables
import app.theme.AppDimens
import app.ui.buttons.ActionChip
import app.ui.container.CardContainer
import app.ui.dimens.Dimens
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt
import org.jetbrains.compose.resources.StringResource

/**
 * The instance is the body of a composable lambda, so callers invoke it with a composer and a
 * changed-flags mask, and all state it reads comes from the constructor.
 */
class DrawerContent(
    val viewModelRef: ColorPaintViewModel,
    val viewModel: PaintItem,
    val menuOpen: MutableState<Boolean>,
    val searchOpen: MutableState<Boolean>,
    val expanded: MutableState<Boolean>,
    val uiState: ListenerProxy,
    val title: State<String>,
    val subtitle: State<String>,
    selectedItem: MutableState<String?>
) : Function2<Composer, Int, Unit> {
    /**
     * The constructor takes a MutableState, but it is stored here as read-only State, so this
     * class and DrawerMenuContent can only read the selection through it.
     */
    val selectedItem: State<String?> = selectedItem

    override fun invoke(composer: Composer, changed: Int) {
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed = 2 passes 0 and false, while changed = 3 passes 1 and true. When the check
        // fails, nothing is emitted and the else branch at the end runs.
        if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
            // Outer column filling the drawer
            val fillMaxSize = SizeKt.i1lLLiILI
            // The flag 48 goes with the arrangement and alignment arguments. The resulting policy
            // is applied to the column node below through the measure-policy updater.
            val columnPolicy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, Alignment.Companion.ilLLiIilIIl, composer, 48)
            val columnKeyHash = composer.iilLiILi().hashCode()
            val columnLocals = composer.ILill1111LIIi()
            val columnModifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillMaxSize)
            val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
            // Throwing right after the call keeps the method from continuing to emit nodes when
            // there is no applier.
            if (composer.I1IIilIii1l() == null) {
                // No applier: the call above reports it
                ComposablesKt.i1lLLiILI()
                throw NullPointerException()
            }
            composer.iILLIILii()
            // The node factory is passed only on the true branch. The other branch calls a
            // different composer method without it.
            if (composer.iIlIi1LIli()) {
                composer.IIL11iiiI1(nodeFactory)
            } else {
                composer.iLlll1lIIL()
            }
            // The measure policy, locals, key hash and modifier are written through the node
            // updaters in that order. The box repeats the same order at its own setup.
            val setMeasurePolicy = ComposeUiNode.Companion.ILill1111LIIi
            Updater.IlLL11iiiIlLL(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.II1IlLi1iL
            Updater.IlLL11iiiIlLL(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
            Updater.i1lLLiILI(composer, columnKeyHash, setKeyHash)
            val keyHashUpdate = ComposeUiNode.Companion.IIiLLLI1IIi11
            Updater.IIILLlIi1IilI(composer, keyHashUpdate)
            val setModifier = ComposeUiNode.Companion.IlLL11iiiIlLL
            Updater.IlLL11iiiIlLL(composer, columnModifier, setModifier)

            // Top box holding the three icon buttons
            val boxAlignment = Alignment.Companion.i1lLLiILI
            val boxPolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false)
            val boxKeyHash = composer.iilLiILi().hashCode()
            val boxLocals = composer.ILill1111LIIi()
            val boxModifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillMaxSize)
            if (composer.I1IIilIii1l() == null) {
                ComposablesKt.i1lLLiILI()
                throw NullPointerException()
            }
            composer.iILLIILii()
            if (composer.iIlIi1LIli()) {
                composer.IIL11iiiI1(nodeFactory)
            } else {
                composer.iLlll1lIIL()
            }
            Updater.IlLL11iiiIlLL(composer, boxPolicy, setMeasurePolicy)
            Updater.IlLL11iiiIlLL(composer, boxLocals, setLocals)
            // Takes the same key hash and the same two key-hash setters that the column passes to
            // two separate Updater calls above.
            com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(boxKeyHash, composer, setKeyHash, composer, keyHashUpdate)
            Updater.IlLL11iiiIlLL(composer, boxModifier, setModifier)

            val menuPainter = ImageResourcesKt.painterResource(MenuDrawables.menuIcon.value as DrawableResource, composer, 0)
            // A value read from the slot is reused as it is. Only the empty marker causes
            // CaseLambda(29) to be built and stored, so the lambda survives later passes.
            var menuSemantics = composer.IiIIL11IIlL1l()
            val empty = Composer.Companion.i1lLLiILI
            if (menuSemantics === empty) {
                menuSemantics = CaseLambda(29)
                composer.Il1LL1lLLIl(menuSemantics)
            }
            val modifierCompanion = Modifier.Companion.ILIlLiLl1I
            val menuSemanticsModifier = SemanticsModifierKt.i1iL1ILlll1lL(
                modifierCompanion, false, menuSemantics as (SemanticsPropertyReceiver) -> Unit
            )
            val boxScope = BoxScopeInstance.i1lLLiILI
            val menuAligned = boxScope.i1lLLiILI(menuSemanticsModifier, boxAlignment)
            val menuTopPadding = AppDimens.iconPadding()
            // The menu icon is padded by iconPadding at the start and top and then sized to
            // iconSize. The search icon uses a start padding of 64 scaled units instead, so it
            // sits beside the menu icon in the same box.
            val menuIconModifier = SizeKt.Ill1L1lILi1(
                PaddingKt.iLIIIIilI1ilI(menuAligned, AppDimens.iconPadding(), menuTopPadding, 0.0f, 0.0f, 12),
                AppDimens.iconSize()
            )
            var onMenuClick = composer.IiIIL11IIlL1l()
            if (onMenuClick === empty) {
                // Built once from menuOpen and then cached. A different MutableState passed on a
                // later call is not picked up, because the slot is no longer empty.
                onMenuClick = StateSupplier(menuOpen, 6)
                composer.Il1LL1lLLIl(onMenuClick)
            }
            // The content description is null, so the semantics modifier is the only accessibility
            // data on this icon. All three icons share the same tint constant and flag value.
            IconKt.i1lLLiILI(
                menuPainter,
                null,
                ClickableModifiers.clickable(7, 0L, menuIconModifier, onMenuClick as () -> Unit, false),
                ColorKt.IlLL11iiiIlLL(2150839091L),
                composer,
                3128,
                0
            )

            val searchPainter = ImageResourcesKt.painterResource(ToolbarDrawables.searchIcon.value as DrawableResource, composer, 0)
            var searchSemantics = composer.IiIIL11IIlL1l()
            if (searchSemantics === empty) {
                searchSemantics = CaseLambda(27)
                composer.Il1LL1lLLIl(searchSemantics)
            }
            val searchAligned = boxScope.i1lLLiILI(
                SemanticsModifierKt.i1iL1ILlll1lL(
                    modifierCompanion, false, searchSemantics as (SemanticsPropertyReceiver) -> Unit
                ),
                boxAlignment
            )
            val searchTopPadding = AppDimens.iconPadding()
            val searchIconModifier = SizeKt.Ill1L1lILi1(
                PaddingKt.iLIIIIilI1ilI(searchAligned, Dimens.scaled(64f), searchTopPadding, 0.0f, 0.0f, 12),
                AppDimens.iconSize()
            )
            var onSearchClick = composer.IiIIL11IIlL1l()
            if (onSearchClick === empty) {
                onSearchClick = StateSupplier(searchOpen, 7)
                composer.Il1LL1lLLIl(onSearchClick)
            }
            IconKt.i1lLLiILI(
                searchPainter,
                null,
                ClickableModifiers.clickable(7, 0L, searchIconModifier, onSearchClick as () -> Unit, false),
                ColorKt.IlLL11iiiIlLL(2150839091L),
                composer,
                3128,
                0
            )

            val expandPainter = ImageResourcesKt.painterResource(ToolbarDrawables.expandIcon(), composer, 0)
            // The expand icon ignores the menu and search alignment. It gets its own box
            // alignment, with top and end padding of iconPadding, and no semantics lambda.
            val expandIconModifier = SizeKt.Ill1L1lILi1(
                PaddingKt.iLIIIIilI1ilI(
                    boxScope.i1lLLiILI(modifierCompanion, Alignment.Companion.IIILLlIi1IilI),
                    0.0f,
                    AppDimens.iconPadding(),
                    AppDimens.iconPadding(),
                    0.0f,
                    9
                ),
                AppDimens.iconSize()
            )
            var onExpandClick = composer.IiIIL11IIlL1l()
            if (onExpandClick === empty) {
                onExpandClick = StateSupplier(expanded, 8)
                composer.Il1LL1lLLIl(onExpandClick)
            }
            IconKt.i1lLLiILI(
                expandPainter,
                null,
                ClickableModifiers.clickable(7, 0L, expandIconModifier, onExpandClick as () -> Unit, false),
                ColorKt.IlLL11iiiIlLL(2150839091L),
                composer,
                3128,
                0
            )
            // Closes the box, so the spacers, card and button that follow become children of the
            // column.
            composer.iLIIIIilI1ilI()

            // The same 24-unit gap comes before the card and after the button. A 32-unit gap
            // separates the card from the button.
            val sectionGap = 24f
            SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(modifierCompanion, Dimens.scaled(sectionGap)))
            // The composable lambda key stays fixed, so the same group is kept for the menu
            // content. Both view models, uiState, title, subtitle and the read-only selection are
            // handed to DrawerMenuContent.
            CardContainer.render(
                ComposableLambdaKt.IIILLlIi1IilI(
                    -303157836,
                    DrawerMenuContent(viewModel, viewModelRef, uiState, title, subtitle, selectedItem),
                    composer
                ),
                composer,
                6
            )
            SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(modifierCompanion, Dimens.scaled(32f)))
            val actionLabel = ButtonStrings.actionLabel.value as StringResource
            // The button has a fixed size of 304 by 52 scaled units, not a size taken from the
            // drawer width.
            val buttonModifier = SizeKt.IlLL1ILilL(modifierCompanion, Dimens.scaled(304f), Dimens.scaled(52f))
            // Both instance checks are combined with a non-short-circuit or, so each check runs on
            // every pass. If either check reports a change, the callback is rebuilt. The icon
            // callbacks, by contrast, are built only once.
            val instancesChanged = composer.I1ilLlllLLLL(viewModelRef) or composer.I1ilLlllLLLL(viewModel)
            var onActionClick = composer.IiIIL11IIlL1l()
            if (instancesChanged || onActionClick === empty) {
                // Unlike the icon callbacks, this one captures both view models and the expanded
                // state together.
                onActionClick = SwitchLambda(viewModelRef, viewModel, expanded, 2)
                composer.Il1LL1lLLIl(onActionClick)
            }
            ActionChip.DefaultLabelButton(
                actionLabel,
                onActionClick as () -> Unit,
                buttonModifier,
                0L,
                false,
                null,
                composer,
                384,
                56
            )
            SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(modifierCompanion, Dimens.scaled(sectionGap)))
            // Closes the column opened at the top. This must come after the box was closed,
            // keeping the start and end calls nested.
            composer.iLIIIIilI1ilI()
        } else {
            // Runs when the flag check fails. No nodes are opened, so no matching end calls are
            // needed here.
            composer.Ill1L1lILi1()
        }
    }
}
