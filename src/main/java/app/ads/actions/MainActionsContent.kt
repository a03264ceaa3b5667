/*
 * Draws an actions screen as a composable lambda: a column filling its space holds a box with
 * three clickable icons, a 24-unit spacer, a content card drawn by MainActionsSection, and two
 * action buttons set between two 32-unit spacers. The constructor captures a router plus states,
 * and invoke uses them only while emitting this tree. Each layout node is set up in a fixed order:
 * measure policy, locals and modifier first, then the node is created or reused, then five Updater
 * calls apply those values before any children. Every click handler is kept in a composer slot and
 * built anew only when that slot reads as Composer.Empty, or, for the two button handlers, when
 * the router check reports a change.
 */
package app.ads.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt

import app.buttons.ActionButtons
import app.colorcache.ListenerProxy
import app.colordata.PaintItem
import app.compose.clickable.ClickableModifiers
import app.dimens.AppDimens
import app.layout.ContentCard
import app.resources.strings.CommonDrawables0
import app.resources.strings.CommonDrawables1
import app.resources.strings.Res
import app.splash.StateSupplier
import app.units.Dimensions

/**
 * Each constructor value has a single role: firstState, secondState and thirdState feed only the
 * three icon click suppliers; flagState and visibleState feed only the two button handlers;
 * callbacks, actions, firstValue, secondValue, contentState and fourthState are only passed on to
 * MainActionsSection; model becomes the router shared by the section and both handlers.
 */
class MainActionsContent(
    private val model: DeepLinkRouter,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val callbacks: PaintItem,
    private val actions: ListenerProxy,
    private val firstValue: State<Any?>,
    private val secondValue: State<Any?>,
    private val contentState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>
) : Function2<Composer, Int, Unit> {

    /**
     * The suppression covers casting slot values read back from the composer to Function0 and to
     * the semantics lambda type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, bitmask: Int) {
        // The first argument is the low bit of bitmask and the second is whether its low two bits
        // differ from 2. For example, bitmask 2 passes 0 and false, bitmask 3 passes 1 and true,
        // and bitmask 0 passes 0 and true. When the call returns false, nothing is emitted and
        // only the else branch runs.
        if (composer.Il1iIlL1L(bitmask and 1, (bitmask and 3) != 2)) {
            // The same fill element is given to both the column and the inner box, so each is
            // built with that one sizing modifier.
            val fillModifier: FillElement = SizeKt.i1lLLiILI
            val columnPolicy: ColumnMeasurePolicy = ColumnKt.i1lLLiILI(
                Arrangement.IIILLlIi1IilI,
                Alignment.Companion.ilLLiIilIIl,
                composer,
                48
            )
            // The key hash is read here for the column and read again later for the box, because
            // each node takes the value current at the point where it starts.
            val columnKeyHash = composer.iilLiILi().hashCode()
            val columnLocals: PersistentCompositionLocalMap = composer.ILill1111LIIi()
            val columnModifier: Modifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillModifier)
            val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
            // If I1IIilIii1l() returns null, ComposablesKt.i1lLLiILI() is called and a
            // NullPointerException follows, so no node is ever built without that value.
            if (composer.I1IIilIii1l() == null) {
                ComposablesKt.i1lLLiILI()
                throw NullPointerException()
            }
            composer.iILLIILii()
            // Depending on iIlIi1LIli(), a new node is created from nodeFactory, or iLlll1lIIL()
            // is called in its place.
            if (composer.iIlIi1LIli()) {
                composer.IIL11iiiI1(nodeFactory)
            } else {
                composer.iLlll1lIIL()
            }
            // The setters captured here are reused for the box below, so both nodes get policy,
            // locals, key hash, reuse hook and modifier in the same order.
            val setPolicy = ComposeUiNode.Companion.ILill1111LIIi
            Updater.IlLL11iiiIlLL(composer, columnPolicy, setPolicy)
            val setLocals = ComposeUiNode.Companion.II1IlLi1iL
            Updater.IlLL11iiiIlLL(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
            Updater.i1lLLiILI(composer, columnKeyHash, setKeyHash)
            val applyOnReuse = ComposeUiNode.Companion.IIiLLLI1IIi11
            Updater.IIILLlIi1IilI(composer, applyOnReuse)
            val setModifier = ComposeUiNode.Companion.IlLL11iiiIlLL
            Updater.IlLL11iiiIlLL(composer, columnModifier, setModifier)

            // Box holding the three corner icons
            val boxAlignment: BiasAlignment = Alignment.Companion.i1lLLiILI
            // The box measures with the same BiasAlignment that the leading and secondary icons
            // align to, with false as the second argument.
            val boxPolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false)
            val boxKeyHash = composer.iilLiILi().hashCode()
            val boxLocals: PersistentCompositionLocalMap = composer.ILill1111LIIi()
            val boxModifier: Modifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillModifier)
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
            Updater.IlLL11iiiIlLL(composer, boxPolicy, setPolicy)
            Updater.IlLL11iiiIlLL(composer, boxLocals, setLocals)
            // This call takes the place of Updater.i1lLLiILI used for the column, receiving the
            // box key hash, the composer, the key-hash setter and the reuse hook.
            com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(boxKeyHash, composer, setKeyHash, composer, applyOnReuse)
            Updater.IlLL11iiiIlLL(composer, boxModifier, setModifier)

            val leadingAccessor = CommonDrawables0.accessor
            val res = Res
            val leadingIcon: ImageVector = ImageResourcesKt.vectorResource(
                CommonDrawables0.leadingIcon.value as DrawableResource,
                composer,
                0
            )
            val boxScope = BoxScopeInstance
            val companion = Modifier.Companion
            val leadingAligned = boxScope.i1lLLiILI(companion, boxAlignment)
            val leadingTopPadding = AppDimens.screenPadding()
            // Both icon padding calls pass screenPadding as the second value. Because the leading
            // and secondary icons share one alignment, their first padding value (screenPadding
            // here, scaled 64 below) is what keeps them apart.
            val leadingModifier = SizeKt.Ill1L1lILi1(
                PaddingKt.iLIIIIilI1ilI(
                    leadingAligned,
                    AppDimens.screenPadding(), leadingTopPadding, 0.0f, 0.0f, 12
                ),
                AppDimens.iconSize()
            )
            // A new StateSupplier over firstState with code 9 is built only if the slot is
            // Composer.Empty. Otherwise the stored one is reused, so the handler keeps its
            // identity between passes.
            var leadingClick = composer.IiIIL11IIlL1l()
            val empty = Composer.Empty
            if (leadingClick === empty) {
                leadingClick = StateSupplier(firstState, 9)
                composer.Il1LL1lLLIl(leadingClick)
            }
            // The leading and trailing icons take an ImageVector and use 3120 as the int argument,
            // while the secondary icon takes a Painter and uses 3128. All three use the same tint
            // and the same clickableWithDelay arguments.
            IconKt.i1iL1ILlll1lL(
                leadingIcon,
                null,
                ClickableModifiers.clickableWithDelay(7, 0L, leadingModifier, leadingClick as Function0<Unit>, false),
                ColorKt.IlLL11iiiIlLL(2150839091L),
                composer,
                3120,
                0
            )

            val secondaryAccessor = CommonDrawables1.accessor
            val secondaryIcon: Painter = ImageResourcesKt.painterResource(
                CommonDrawables1.secondaryIcon.value as DrawableResource,
                composer,
                0
            )
            // The IconSemantics block is cached in a slot the same way as the click handlers and
            // is applied only to the secondary icon.
            var semanticsBlock = composer.IiIIL11IIlL1l()
            if (semanticsBlock === empty) {
                semanticsBlock = IconSemantics(0)
                composer.Il1LL1lLLIl(semanticsBlock)
            }
            val secondaryAligned = boxScope.i1lLLiILI(
                SemanticsModifierKt.i1iL1ILlll1lL(
                    companion,
                    false,
                    semanticsBlock as (SemanticsPropertyReceiver) -> Unit
                ),
                boxAlignment
            )
            val secondaryTopPadding = AppDimens.screenPadding()
            val secondaryModifier = SizeKt.Ill1L1lILi1(
                PaddingKt.iLIIIIilI1ilI(
                    secondaryAligned,
                    Dimensions.scaled(64f), secondaryTopPadding, 0.0f, 0.0f, 12
                ),
                AppDimens.iconSize()
            )
            // The suppliers follow a fixed pairing: 9 goes with firstState, 10 with secondState
            // and 11 with thirdState, one per icon.
            var secondaryClick = composer.IiIIL11IIlL1l()
            if (secondaryClick === empty) {
                secondaryClick = StateSupplier(secondState, 10)
                composer.Il1LL1lLLIl(secondaryClick)
            }
            IconKt.i1lLLiILI(
                secondaryIcon,
                null,
                ClickableModifiers.clickableWithDelay(7, 0L, secondaryModifier, secondaryClick as Function0<Unit>, false),
                ColorKt.IlLL11iiiIlLL(2150839091L),
                composer,
                3128,
                0
            )

            val trailingIcon: ImageVector = ImageResourcesKt.vectorResource(
                CommonDrawables1.getTrailingIcon(),
                composer,
                0
            )
            // The trailing icon alone uses Alignment.Companion.IIILLlIi1IilI, with zero as the
            // first padding value and 9 as the final argument.
            val trailingModifier = SizeKt.Ill1L1lILi1(
                PaddingKt.iLIIIIilI1ilI(
                    boxScope.i1lLLiILI(companion, Alignment.Companion.IIILLlIi1IilI),
                    0.0f, AppDimens.screenPadding(), AppDimens.screenPadding(), 0.0f, 9
                ),
                AppDimens.iconSize()
            )
            var trailingClick = composer.IiIIL11IIlL1l()
            if (trailingClick === empty) {
                trailingClick = StateSupplier(thirdState, 11)
                composer.Il1LL1lLLIl(trailingClick)
            }
            IconKt.i1iL1ILlll1lL(
                trailingIcon,
                null,
                ClickableModifiers.clickableWithDelay(7, 0L, trailingModifier, trailingClick as Function0<Unit>, false),
                ColorKt.IlLL11iiiIlLL(2150839091L),
                composer,
                3120,
                0
            )
            // This call follows the three icons and mirrors the iILLIILii call that opened the
            // box. The matching call for the column comes after the last spacer.
            composer.iLIIIIilI1ilI()

            SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimensions.scaled(24f)))
            val router = model
            // The card body is a composable lambda under a fixed int key, wrapping a
            // MainActionsSection built from six captured values plus the router.
            ContentCard.render(
                ComposableLambdaKt.IIILLlIi1IilI(
                    2095007472,
                    MainActionsSection(callbacks, router, actions, firstValue, secondValue, contentState, fourthState),
                    composer
                ),
                composer,
                6
            )
            val sectionGap = 32f
            SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimensions.scaled(sectionGap)))

            // The router check runs once for each handler, and either handler is rebuilt when its
            // own check reports true or its slot is Composer.Empty. Both handlers share router,
            // flag and visible and differ only in their final int, 0 or 1.
            val routerChanged = composer.I1ilLlllLLLL(router)
            var firstAction = composer.IiIIL11IIlL1l()
            val flag = flagState
            val visible = visibleState
            if (routerChanged || firstAction === empty) {
                firstAction = ActionClickHandler(router, flag, visible, 0)
                composer.Il1LL1lLLIl(firstAction)
            }
            val onFirstAction = firstAction as Function0<Unit>
            val routerChangedAgain = composer.I1ilLlllLLLL(router)
            var secondAction = composer.IiIIL11IIlL1l()
            if (routerChangedAgain || secondAction === empty) {
                secondAction = ActionClickHandler(router, flag, visible, 1)
                composer.Il1LL1lLLIl(secondAction)
            }
            // The first button gets the handler with index 0 and the second gets the one with
            // index 1.
            ActionButtons.render(null, onFirstAction, secondAction as Function0<Unit>, composer, 0, 1)
            // The same sectionGap used above the buttons is repeated here, so the buttons get
            // equal space above and below.
            SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimensions.scaled(sectionGap)))
            composer.iLIIIIilI1ilI()
        } else {
            // Runs only when the check at the top returns false, and no part of the layout is
            // emitted.
            composer.Ill1L1lILi1()
        }
    }

}
