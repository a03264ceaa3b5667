/*
 * Draws one of several dialogs inside a Compose lambda that takes a Composer and a changed mask,
 * and caseIndex picks the body. Most cases hand visibleState and onClick to another dialog
 * function. Cases 1 and 3 build confirm and dismiss callbacks and pass them to a two-callback
 * dialog. Cases 8 and 10 emit a column inline with a close icon, a title, a message and one
 * primary button. Callback and semantics objects are stored in composer slots so later passes
 * reuse them, and only the ones that wrap onClick are rebuilt when onClick changes.
 */
package app.colordetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.colorgame.stats.StateToggleAction
import app.buttons.ActionButtonAlt
import app.dialogs.DialogSemanticsLambda
import app.dialogs.InfoDialog
import app.dialogs.NoticeDialog
import app.dimens.Dimens
import app.effects.ColorDismissEffect
import app.modifiers.ClickableModifiers
import app.question.QuestionFinishedDialogKt
import app.question.ResultDialog
import app.resources.AppStringResources
import app.resources.ImageResources
import app.semantics.SemanticsLambda
import app.spacing.AppSpacing
import app.ui.theme.AppTypography
import app.ui.update.UpdateDialog
import org.jetbrains.compose.resources.ImageResourcesKt
import org.jetbrains.compose.resources.StringResourcesKt

// One composable body per caseIndex; the restart cases re-invoke their composable with updated flags.
class ScreenContent : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 to 10 each have their own body, and any other value falls to
     * the else branch.
     */
    @JvmField val caseIndex: Int
    /**
     * The one state every branch receives; the inline cases capture it in each callback they
     * build.
     */
    @JvmField val visibleState: MutableState<Boolean>

    /**
     * Forwarded to the delegating cases and wrapped in ActionLambda by the inline ones; when it
     * changes, those wrappers are rebuilt.
     */
    @JvmField val onClick: Function0<Unit>

    /**
     * The Int named unused is never stored, so only caseIndex selects the branch. This constructor
     * takes visibleState first, unlike the two below.
     */
    constructor(visibleState: MutableState<Boolean>, onClick: Function0<Unit>, unused: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.visibleState = visibleState
        this.onClick = onClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // These locals are read for every branch, though horizontal, columnScope, columnAlignment
        // and companion are only used by cases 8 and 10. Each slot read is compared against empty.
        val horizontal = Alignment.Companion.IlLL1ILilL
        val columnScope = ColumnScopeInstance
        val columnAlignment = Alignment.Companion.ilLLiIilIIl
        val companion = Modifier
        val empty = Composer.Empty
        val onClick = this.onClick
        val state = this.visibleState
        when (caseIndex) {
            0 -> {
                // The delegating cases pass RecomposeScopeImplKt.i1lLLiILI(55) or (7) as the mask
                // argument, worked out from a fixed number rather than from the incoming changed
                // value.
                ColorDetailDialog.show(RecomposeScopeImplKt.i1lLLiILI(55), composer, state, onClick)
            }
            1 -> {
                // The body runs only if Il1iIlL1L returns true for the low bit of changed and for
                // whether its low two bits differ from 2. For example, changed = 2 gives (0,
                // false), changed = 3 gives (1, true) and changed = 0 gives (0, true). Otherwise
                // Ill1L1lILi1 is called and nothing is drawn.
                if (composer.Il1iIlL1L(1 and changed, (changed and 3) != 2)) {
                    // confirm wraps onClick. It is rebuilt when I11iLlLIiIi1l reports onClick as
                    // changed, and on the first pass, when the slot reads back Composer.Empty.
                    val onClickChanged = composer.I11iLlLIiIi1l(onClick)
                    var confirm = composer.IiIIL11IIlL1l()
                    if (onClickChanged || confirm === empty) {
                        confirm = ActionLambda(onClick, state, 0)
                        composer.Il1LL1lLLIl(confirm)
                    }
                    val confirmAction = confirm as () -> Unit
                    // dismiss is checked against neither onClick nor state. Once stored, it is
                    // reused as is and keeps the state it was built with.
                    var dismiss = composer.IiIIL11IIlL1l()
                    if (dismiss === empty) {
                        dismiss = ColorDismissEffect(state, 2)
                        composer.Il1LL1lLLIl(dismiss)
                    }
                    // Each pass reads confirm and then dismiss, so each slot read meets the object
                    // stored by the same read on the earlier pass.
                    ActionButton.ShowAnimatedPanels(confirmAction, dismiss as () -> Unit, composer, 48)
                } else {
                    composer.Ill1L1lILi1()
                }
            }
            2 -> {
                ActionButton.ConfirmDialog(RecomposeScopeImplKt.i1lLLiILI(55), composer, state, onClick)
            }
            3 -> {
                if (composer.Il1iIlL1L(1 and changed, (changed and 3) != 2)) {
                    val onClickChanged = composer.I11iLlLIiIi1l(onClick)
                    var confirm = composer.IiIIL11IIlL1l()
                    if (onClickChanged || confirm === empty) {
                        // Besides the dialog it calls, this case differs from case 1 only in
                        // ActionLambda mode 2 instead of 0 and dismiss mode 5 instead of 2.
                        confirm = ActionLambda(onClick, state, 2)
                        composer.Il1LL1lLLIl(confirm)
                    }
                    val confirmAction = confirm as () -> Unit
                    var dismiss = composer.IiIIL11IIlL1l()
                    if (dismiss === empty) {
                        dismiss = ColorDismissEffect(state, 5)
                        composer.Il1LL1lLLIl(dismiss)
                    }
                    UpdateDialog.ExitConfirmDialog(confirmAction, dismiss as () -> Unit, composer, 48)
                } else {
                    composer.Ill1L1lILi1()
                }
            }
            4 -> {
                UpdateDialog.ShowUpdateDialog(RecomposeScopeImplKt.i1lLLiILI(55), composer, state, onClick)
            }
            5 -> {
                // This call takes onClick and state first, plus a true flag, with the mask last,
                // unlike the other delegating cases.
                QuestionFinishedDialogKt.showColorDetailDialog(onClick, state, true, composer, RecomposeScopeImplKt.i1lLLiILI(55))
            }
            6 -> {
                ResultDialog.show(RecomposeScopeImplKt.i1lLLiILI(7), composer, state, onClick)
            }
            7 -> {
                // Makes the same call as case 6, so indexes 6 and 7 show ResultDialog the same
                // way.
                ResultDialog.show(RecomposeScopeImplKt.i1lLLiILI(7), composer, state, onClick)
            }
            8 -> {
                if (composer.Il1iIlL1L(1 and changed, (changed and 3) != 2)) {
                    // Lays out a column by hand. The measure policy comes from ColumnKt with
                    // columnAlignment. The composite hash, the local map and the modifier are
                    // captured before the node is opened.
                    val fillElement = SizeKt.i1lLLiILI
                    val policy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, columnAlignment, composer, 48)
                    val hashCode = composer.iilLiILi().hashCode()
                    val map = composer.ILill1111LIIi()
                    val modifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillElement)
                    val factory = ComposeUiNode.Companion.i1iL1ILlll1lL
                    // If I1IIilIii1l yields null, ComposablesKt.i1lLLiILI is called and a
                    // NullPointerException is thrown, so nothing below runs.
                    if (composer.I1IIilIii1l() == null) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    }
                    composer.iILLIILii()
                    // A node is made from factory only when iIlIi1LIli is true; otherwise
                    // iLlll1lIIL is called instead.
                    if (composer.iIlIi1LIli()) {
                        composer.IIL11iiiI1(factory)
                    } else {
                        composer.iLlll1lIIL()
                    }
                    // Each Updater call pairs one captured value with a ComposeUiNode member, in
                    // the order policy, map, hash, then modifier.
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                    Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                    Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                    Updater.IlLL11iiiIlLL(composer, modifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                    val painter = ImageResourcesKt.painterResource(ImageResources.dismissIcon(), composer, 0)
                    // The icon is aligned by horizontal through ColumnScope, padded with
                    // iconPadding twice between two zeros, then sized by iconSize.
                    val iconModifier = SizeKt.Ill1L1lILi1(
                        PaddingKt.iLIIIIilI1ilI(
                            with(columnScope) { companion.align(horizontal) },
                            0.0f, AppSpacing.iconPadding(), AppSpacing.iconPadding(), 0.0f, 9
                        ),
                        AppSpacing.iconSize()
                    )
                    // StateToggleAction mode 2 depends only on state and is built once; case 10
                    // uses mode 6.
                    var closeAction = composer.IiIIL11IIlL1l()
                    if (closeAction === empty) {
                        closeAction = StateToggleAction(state, 2)
                        composer.Il1LL1lLLIl(closeAction)
                    }
                    // The icon becomes clickable through ClickableModifiers with closeAction and
                    // gets 0L as its color argument, where case 10 passes an explicit color.
                    IconKt.Icon(
                        painter, null,
                        ClickableModifiers.clickable(7, 0L, iconModifier, closeAction as () -> Unit, false),
                        0L, composer, 56, 8
                    )
                    val title = StringResourcesKt.stringResource(AppStringResources.confirmTitle.value, composer, 0)
                    val titleStyle = AppTypography.titleStyle
                    // SemanticsLambda(27) is built once and stored, so the title's semantics
                    // modifier gets the same object on every pass.
                    var titleSemantics = composer.IiIIL11IIlL1l()
                    if (titleSemantics === empty) {
                        titleSemantics = SemanticsLambda(27)
                        composer.Il1LL1lLLIl(titleSemantics)
                    }
                    TextKt.i1iL1ILlll1lL(
                        title,
                        SemanticsModifierKt.semantics(companion, false, titleSemantics as (SemanticsPropertyReceiver) -> Unit),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 12582912, 131068
                    )
                    // The gaps after the title, after the message and after the button are
                    // Dimens.scaled of 12, 20 and 24.
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(12)))
                    // The message text gets no modifier and uses bodyStyle.
                    TextKt.i1iL1ILlll1lL(
                        StringResourcesKt.stringResource(AppStringResources.confirmMessage.value, composer, 0),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTypography.bodyStyle, composer, 0, 12582912, 131070
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(20)))
                    val buttonText = AppStringResources.confirmButton.value
                    var buttonSemantics = composer.IiIIL11IIlL1l()
                    if (buttonSemantics === empty) {
                        buttonSemantics = SemanticsLambda(28)
                        composer.Il1LL1lLLIl(buttonSemantics)
                    }
                    // The button is Dimens.scaled(304) by Dimens.scaled(52) and carries
                    // SemanticsLambda(28). Case 10 uses the same size without semantics.
                    val buttonModifier = SizeKt.IlLL1ILilL(
                        SemanticsModifierKt.semantics(companion, false, buttonSemantics as (SemanticsPropertyReceiver) -> Unit),
                        Dimens.scaled(304),
                        Dimens.scaled(52)
                    )
                    // ActionLambda mode 4 captures onClick and state and is rebuilt whenever
                    // onClick changes.
                    val onClickChanged = composer.I11iLlLIiIi1l(onClick)
                    var buttonAction = composer.IiIIL11IIlL1l()
                    if (onClickChanged || buttonAction === empty) {
                        buttonAction = ActionLambda(onClick, state, 4)
                        composer.Il1LL1lLLIl(buttonAction)
                    }
                    ActionButtonAlt.PrimaryButton(buttonText, buttonAction as () -> Unit, buttonModifier, 0L, false, null, composer, 0, 56)
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(24)))
                    // Closes the node opened by iILLIILii. Every child emitted in between belongs
                    // to this column, so the two calls must stay paired.
                    composer.iLIIIIilI1ilI()
                } else {
                    composer.Ill1L1lILi1()
                }
            }
            9 -> {
                InfoDialog.show(RecomposeScopeImplKt.i1lLLiILI(7), composer, state, onClick)
            }
            10 -> {
                // Repeats the case 8 layout with the info strings. It differs in close action mode
                // 6, an explicit icon color, DialogSemanticsLambda for the title, no button
                // semantics, ActionLambda mode 7 and the 384 flag given to PrimaryButton.
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    val fillElement = SizeKt.i1lLLiILI
                    val policy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, columnAlignment, composer, 48)
                    val hashCode = composer.iilLiILi().hashCode()
                    val map = composer.ILill1111LIIi()
                    val modifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillElement)
                    val factory = ComposeUiNode.Companion.i1iL1ILlll1lL
                    if (composer.I1IIilIii1l() == null) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    }
                    composer.iILLIILii()
                    if (composer.iIlIi1LIli()) {
                        composer.IIL11iiiI1(factory)
                    } else {
                        composer.iLlll1lIIL()
                    }
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                    Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                    Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                    Updater.IlLL11iiiIlLL(composer, modifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                    val painter = ImageResourcesKt.painterResource(ImageResources.dismissIcon(), composer, 0)
                    val iconModifier = SizeKt.Ill1L1lILi1(
                        PaddingKt.iLIIIIilI1ilI(
                            with(columnScope) { companion.align(horizontal) },
                            0.0f, AppSpacing.iconPadding(), AppSpacing.iconPadding(), 0.0f, 9
                        ),
                        AppSpacing.iconSize()
                    )
                    var closeAction = composer.IiIIL11IIlL1l()
                    if (closeAction === empty) {
                        closeAction = StateToggleAction(state, 6)
                        composer.Il1LL1lLLIl(closeAction)
                    }
                    // ColorKt.Color(2150839091L) is passed as the icon color and 3128 as the flag
                    // argument, where case 8 passes 0L and 56.
                    IconKt.Icon(
                        painter, null,
                        ClickableModifiers.clickable(7, 0L, iconModifier, closeAction as () -> Unit, false),
                        ColorKt.Color(2150839091L), composer, 3128, 0
                    )
                    val title = StringResourcesKt.stringResource(AppStringResources.infoTitle.value, composer, 0)
                    val titleStyle = AppTypography.titleStyle
                    var titleSemantics = composer.IiIIL11IIlL1l()
                    if (titleSemantics === empty) {
                        // The title semantics object here is DialogSemanticsLambda(1) from
                        // app.dialogs, not the SemanticsLambda used in case 8.
                        titleSemantics = DialogSemanticsLambda(1)
                        composer.Il1LL1lLLIl(titleSemantics)
                    }
                    TextKt.i1iL1ILlll1lL(
                        title,
                        SemanticsModifierKt.semantics(companion, false, titleSemantics as (SemanticsPropertyReceiver) -> Unit),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 12582912, 131068
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(12)))
                    TextKt.i1iL1ILlll1lL(
                        StringResourcesKt.stringResource(AppStringResources.infoMessage.value, composer, 0),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTypography.bodyStyle, composer, 0, 12582912, 131070
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(20)))
                    val buttonText = AppStringResources.infoButton.value
                    val buttonModifier = SizeKt.IlLL1ILilL(companion, Dimens.scaled(304), Dimens.scaled(52))
                    val onClickChanged = composer.I11iLlLIiIi1l(onClick)
                    var buttonAction = composer.IiIIL11IIlL1l()
                    if (onClickChanged || buttonAction === empty) {
                        buttonAction = ActionLambda(onClick, state, 7)
                        composer.Il1LL1lLLIl(buttonAction)
                    }
                    ActionButtonAlt.PrimaryButton(buttonText, buttonAction as () -> Unit, buttonModifier, 0L, false, null, composer, 384, 56)
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(24)))
                    composer.iLIIIIilI1ilI()
                } else {
                    composer.Ill1L1lILi1()
                }
            }
            else -> {
                // Any caseIndex outside 0 to 10, negative values included, shows NoticeDialog.
                NoticeDialog.show(RecomposeScopeImplKt.i1lLLiILI(7), composer, state, onClick)
            }
        }
    }

    /**
     * Sets the same three fields as the first constructor, with onClick given first and no extra
     * Int.
     */
    constructor(onClick: Function0<Unit>, visibleState: MutableState<Boolean>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.onClick = onClick
        this.visibleState = visibleState
    }

    /**
     * Takes an extra Int like the first constructor but drops it, and takes onClick before
     * visibleState.
     */
    constructor(onClick: Function0<Unit>, visibleState: MutableState<Boolean>, unused: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.onClick = onClick
        this.visibleState = visibleState
    }
}
