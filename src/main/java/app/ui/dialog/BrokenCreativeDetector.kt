/*
 * Packs several unrelated two-argument callbacks into one class. A constructor stores up to five
 * captured values plus a kind number, and invoke(p1, p2) casts those values back to the types its
 * branch expects. Kind 0, kind 3 and the else branch build Compose UI directly: they run a skip
 * check on the changed flags, open layout nodes, set each node's policy, locals, key hash and
 * modifier, emit the children, and close the nodes in reverse order. Kinds 1 and 2 hand their
 * values to CardItem and DailyCell. Kinds 4 and 5 forward theirs, with both call arguments, to
 * ad-loading helpers and return the result. The fields are untyped, so each constructor's argument
 * order must match its branch's reads, or invoke fails with a ClassCastException.
 */
package app.ui.dialog

import accessibility.SemanticsBlock
import actions.StateAction
import android.app.Activity
import android.os.Handler
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.contextmenu.internal.iLlll1lIIL_2
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import callbacks.CallbackSemantics
import cards.CardItemKt
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.melnelia.shared.data.model.DailyData
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.internal.unity_bridge.internal.a
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import components.ButtonsKt
import components.ToggleImageKt
import daily.DailyCellKt
import dimens.Dimens
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import metrics.DialogMetrics
import modifiers.ClickModifiers
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.StringResourcesKt
import resources.DrawableResources
import resources.IconDrawables
import resources.StringResources
import styles.CardStyle
import app.ui.theme.AppColors
import theme.AppTextStyles
import toggle.ToggleAction
import toggle.ToggleController
import togglesection.ToggleSectionKt

/**
 * Shared two-argument callback; [kind] selects which captured values are used and how.
 */
class BrokenCreativeDetector(
    @JvmField val owner: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 3. onDismiss goes into owner, and modifier, state, content and provider fill
     * firstArg through fourthArg in the given order, which is the order branch 3 reads them back.
     */
    constructor(
        modifier: Modifier,
        state: MutableState<*>,
        content: ComposableLambdaImpl,
        provider: BasicTextContextMenuProvider,
        onDismiss: Function0<*>
    ) : this(onDismiss, modifier, state, content, provider, 3)

    /**
     * Builds kind 2 with data as owner. onClick is moved ahead of rect into firstArg, so branch 2
     * reads onClick from firstArg, rect from secondArg, state from thirdArg and modifier from
     * fourthArg.
     */
    constructor(
        data: DailyData,
        rect: Rect,
        state: State<*>,
        onClick: Function1<*, *>,
        modifier: Modifier,
        changed: Int
    ) : this(data, onClick, rect, state, modifier, 2)

    /**
     * Builds kind 6, which invoke handles in its else branch. closeState is stored in secondArg
     * ahead of secondState, so that branch reads closeState from secondArg and secondState from
     * thirdArg.
     */
    constructor(
        isActive: Function0<*>,
        firstState: State<*>,
        secondState: State<*>,
        controller: ToggleController,
        closeState: MutableState<*>
    ) : this(isActive, firstState, closeState, secondState, controller, 6)

    /**
     * Builds kind 1 with onClick as owner and the card's image, text, style and modifier in
     * firstArg through fourthArg.
     */
    constructor(
        image: DrawableResource,
        text: StringResource,
        style: CardStyle,
        modifier: Modifier,
        onClick: Function0<*>,
        changed: Int
    ) : this(onClick, image, text, style, modifier, 1)

    /**
     * For the Compose kinds, p1 is the Composer and p2 the changed flags as an Int. For kinds 4
     * and 5, p1 is the created ad or null and p2 the creation error or null. The Compose branches
     * return Unit, while kinds 4 and 5 return whatever the forwarded call returns. A kind with no
     * case of its own, such as 7, falls into the else branch and is read with kind 6's layout.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These alignments and the remember sentinel are read once because several branches share
        // them. Kind 3 uses boxAlignment. Kind 0 and the else branch use closeAlignment and
        // columnAlignment. Every remember check compares against empty.
        val boxAlignment = Alignment.Companion.i1lLLiILI
        val closeAlignment = Alignment.Companion.IlLL1ILilL
        val columnAlignment = Alignment.Companion.ilLLiIilIIl
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val onClose = owner as Function0<*>
                val onSubmit = firstArg as Function1<*, *>
                val dialogState = secondArg as MutableState<*>
                val resultState = thirdArg as MutableState<*>
                val rating = fourthArg as MutableIntState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skip check. It receives the low bit of changed and whether the low two bits
                // differ from 2. For example, changed = 2 gives false for the second argument,
                // while 0, 1 or 3 give true. When the check fails, skipToGroupEnd keeps the
                // previous output instead of rebuilding the dialog.
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = SizeKt.i1lLLiILI
                    // The outer box starts from the full-size modifier and is sized by
                    // Dimens.scaled(386f). It holds the card and, after it, the header image.
                    val sizedModifier = SizeKt.IlLL11iiiIlLL(fillModifier, Dimens.scaled(386f))
                    val outerPolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false)
                    val outerHash = composer.iilLiILi().hashCode()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerModifier = ComposedModifierKt.IIILLlIi1IilI(composer, sizedModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Every node below is opened the same way. First invalidApplier is called if
                    // the composer has no applier. Then a reusable node is started and created on
                    // first insertion or reused on recomposition. Finally the measure policy,
                    // composition locals, key hash, deactivation assertion and modifier are
                    // pushed. The Updater setters must come after createNode or useNode, because
                    // they apply to the node just started.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.IlLL11iiiIlLL(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.IlLL11iiiIlLL(composer, outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.i1lLLiILI(composer, outerHash, setKeyHash)
                    val nodeAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.IIILLlIi1IilI(composer, nodeAssertion)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.IlLL11iiiIlLL(composer, outerModifier, setModifier)

                    // Card body below the header image
                    val topPadding = Dimens.scaled(42f)
                    val companion = Modifier
                    // The card begins Dimens.scaled(42f) down inside the outer box. It is clipped
                    // to a rounded shape built from DialogMetrics.cornerRadius() before the dialog
                    // background is applied, so the background follows the clipped outline.
                    val cardModifier = BackgroundKt.i1iL1ILlll1lL(
                        PaddingKt.iLIIIIilI1ilI(companion, 0.0f, topPadding, 0.0f, 0.0f, 13)
                            .then(SizeKt.IIILLlIi1IilI)
                            .clip(
                                RoundedCornerShapeKt.IIILLlIi1IilI(
                                    DialogMetrics.cornerRadius(),
                                    DialogMetrics.cornerRadius(),
                                    0.0f,
                                    12
                                )
                            ),
                        AppColors.dialogBackground,
                        RectangleShape
                    )
                    // The card box uses the same alignment and measuring flag as the outer box.
                    val cardPolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false)
                    val cardHash = composer.iilLiILi().hashCode()
                    val cardLocals = composer.currentCompositionLocalMap
                    val cardNodeModifier = ComposedModifierKt.IIILLlIi1IilI(composer, cardModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.IlLL11iiiIlLL(composer, cardPolicy, setMeasurePolicy)
                    Updater.IlLL11iiiIlLL(composer, cardLocals, setLocals)
                    // Receives the same kinds of values that the outer node passes through two
                    // separate Updater calls: the key hash with its setter, and the deactivation
                    // assertion.
                    com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(cardHash, composer, setKeyHash, composer, nodeAssertion)
                    Updater.IlLL11iiiIlLL(composer, cardNodeModifier, setModifier)
                    // The rating background image is the card box's first child and takes the
                    // full-size modifier. The column emitted next therefore lies over it.
                    ImageKt.i1lLLiILI(
                        ImageResourcesKt.painterResource(
                            DrawableResources.ratingBackground.value as DrawableResource,
                            composer,
                            0
                        ),
                        null, fillModifier, null, ContentScale.Companion.i1lLLiILI, 0.0f, composer, 25016, 104
                    )

                    // The children of this column stack in exactly the order they are emitted
                    // below. These are the close icon, title, message, star row, submit button and
                    // a bottom spacer.
                    val columnPolicy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, columnAlignment, composer, 48)
                    val columnHash = composer.iilLiILi().hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.IlLL11iiiIlLL(composer, columnPolicy, setMeasurePolicy)
                    Updater.IlLL11iiiIlLL(composer, columnLocals, setLocals)
                    com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(columnHash, composer, setKeyHash, composer, nodeAssertion)
                    Updater.IlLL11iiiIlLL(composer, columnModifier, setModifier)

                    val closePainter = ImageResourcesKt.painterResource(IconDrawables.closeIcon(), composer, 0)
                    // Remembered values are matched by call order within the group. The sequence
                    // of rememberedValue calls in this branch must stay the same on every
                    // composition, because adding or removing one shifts every later slot.
                    // SemanticsBlock(18) is created only on the first composition.
                    var closeSemantics = composer.rememberedValue()
                    if (closeSemantics === empty) {
                        closeSemantics = SemanticsBlock(18)
                        composer.updateRememberedValue(closeSemantics)
                    }
                    val closeModifier = SizeKt.Ill1L1lILi1(
                        PaddingKt.iLIIIIilI1ilI(
                            with(ColumnScopeInstance) {
                                companion.semantics(
                                    false,
                                    closeSemantics as Function1<SemanticsPropertyReceiver, Unit>
                                ).align(closeAlignment)
                            },
                            0.0f,
                            DialogMetrics.iconPadding(),
                            DialogMetrics.iconPadding(),
                            0.0f,
                            9
                        ),
                        DialogMetrics.iconSize()
                    )
                    // The close handler is rebuilt whenever the composer check on onClose returns
                    // true, so a new onClose from the caller is picked up. Otherwise the first
                    // CloseAction, with the dialogState and resultState it captured, stays in use.
                    val closeChanged = composer.I11iLlLIiIi1l(onClose)
                    var closeClick = composer.rememberedValue()
                    if (closeChanged || closeClick === empty) {
                        closeClick = CloseAction(onClose, dialogState, resultState)
                        composer.updateRememberedValue(closeClick)
                    }
                    // The close icon takes the aligned, padded and sized modifier, wrapped by
                    // clickableIcon with the remembered handler. It is tinted with a fixed color.
                    IconKt.i1lLLiILI(
                        closePainter,
                        null,
                        ClickModifiers.clickableIcon(7, 0L, closeModifier, closeClick as Function0<*>, false),
                        ColorKt.IlLL11iiiIlLL(2150839091L),
                        composer,
                        3128,
                        0
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(30f)))

                    val title = StringResourcesKt.stringResource(
                        StringResources.ratingTitle.value as StringResource,
                        composer,
                        0
                    )
                    val titleStyle = AppTextStyles.title
                    // The title's semantics block is built once and reused on every later
                    // composition.
                    var titleSemantics = composer.rememberedValue()
                    if (titleSemantics === empty) {
                        titleSemantics = SemanticsBlock(19)
                        composer.updateRememberedValue(titleSemantics)
                    }
                    TextKt.i1iL1ILlll1lL(
                        title,
                        companion.semantics(false, titleSemantics as Function1<SemanticsPropertyReceiver, Unit>),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 12582912, 131068
                    )
                    // smallGap sets the spacer under the title and each of the four horizontal
                    // gaps between the five stars.
                    val smallGap = 12f
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(smallGap)))
                    val message = StringResourcesKt.stringResource(
                        StringResources.ratingMessage.value as StringResource,
                        composer,
                        0
                    )
                    val messageStyle = AppTextStyles.body
                    // The body message gets horizontal padding of Dimens.scaled(35f) and is
                    // centered.
                    TextKt.i1iL1ILlll1lL(
                        message,
                        PaddingKt.iLlll1lIIL(companion, Dimens.scaled(35f), 0.0f, 2),
                        0L, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, messageStyle, composer, 0,
                        12582912, 130044
                    )

                    // Row of five rating stars
                    val rowModifier = PaddingKt.iLIIIIilI1ilI(
                        companion,
                        0.0f,
                        Dimens.scaled(32f),
                        0.0f,
                        Dimens.scaled(36f),
                        5
                    ).then(fillModifier)
                    // The star row is the fourth open node, nested inside the column, the card and
                    // the outer box.
                    val rowPolicy = RowKt.i1lLLiILI(Arrangement.IlLL11iiiIlLL, Alignment.Companion.iLIIL1IiL1i, composer, 6)
                    val rowHash = composer.iilLiILi().hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowNodeModifier = ComposedModifierKt.IIILLlIi1IilI(composer, rowModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.IlLL11iiiIlLL(composer, rowPolicy, setMeasurePolicy)
                    Updater.IlLL11iiiIlLL(composer, rowLocals, setLocals)
                    com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(rowHash, composer, setKeyHash, composer, nodeAssertion)
                    Updater.IlLL11iiiIlLL(composer, rowNodeModifier, setModifier)

                    // Each star pairs a default and a highlighted drawable and is shown as
                    // selected once the rating reaches its position. For example, rating.intValue
                    // = 3 highlights stars one to three and leaves four and five plain, while 0
                    // highlights none.
                    val starSize = 46f
                    val firstStar = DrawableResources.starDefault()
                    val firstStarHighlighted = DrawableResources.starHighlighted()
                    val firstSelected = rating.intValue >= 1
                    val firstModifier = SizeKt.Ill1L1lILi1(companion, Dimens.scaled(starSize))
                    // Star handlers are remembered once with no change check. They keep the
                    // MutableIntState captured on first composition, so the same rating state
                    // instance must be passed for as long as the dialog stays composed.
                    var firstClick = composer.rememberedValue()
                    if (firstClick === empty) {
                        firstClick = RatingAction(rating, 1)
                        composer.updateRememberedValue(firstClick)
                    }
                    ToggleImageKt.ToggleImage(
                        firstStar,
                        ClickModifiers.clickableItem(15, 0L, firstModifier, firstClick as Function0<*>, false),
                        firstStarHighlighted, null, firstSelected, false, 0.0f, null, composer, 0
                    )
                    // These horizontal spacers use the width form of the size call, unlike the
                    // vertical spacers in the column.
                    SpacerKt.i1lLLiILI(composer, SizeKt.IliiL1LliI1i(companion, Dimens.scaled(smallGap)))

                    val secondStar = DrawableResources.starDefault()
                    val secondStarHighlighted = DrawableResources.starHighlighted()
                    val secondSelected = rating.intValue >= 2
                    val secondModifier = SizeKt.Ill1L1lILi1(companion, Dimens.scaled(starSize))
                    var secondClick = composer.rememberedValue()
                    if (secondClick === empty) {
                        secondClick = RatingAction(rating, 2)
                        composer.updateRememberedValue(secondClick)
                    }
                    ToggleImageKt.ToggleImage(
                        secondStar,
                        ClickModifiers.clickableItem(15, 0L, secondModifier, secondClick as Function0<*>, false),
                        secondStarHighlighted, null, secondSelected, false, 0.0f, null, composer, 0
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IliiL1LliI1i(companion, Dimens.scaled(smallGap)))

                    val thirdStar = DrawableResources.starDefault()
                    val thirdStarHighlighted = DrawableResources.starHighlighted()
                    val thirdSelected = rating.intValue >= 3
                    val thirdModifier = SizeKt.Ill1L1lILi1(companion, Dimens.scaled(starSize))
                    var thirdClick = composer.rememberedValue()
                    if (thirdClick === empty) {
                        thirdClick = RatingAction(rating, 3)
                        composer.updateRememberedValue(thirdClick)
                    }
                    ToggleImageKt.ToggleImage(
                        thirdStar,
                        ClickModifiers.clickableItem(15, 0L, thirdModifier, thirdClick as Function0<*>, false),
                        thirdStarHighlighted, null, thirdSelected, false, 0.0f, null, composer, 0
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IliiL1LliI1i(companion, Dimens.scaled(smallGap)))

                    val fourthStar = DrawableResources.starDefault()
                    val fourthStarHighlighted = DrawableResources.starHighlighted()
                    val fourthSelected = rating.intValue >= 4
                    val fourthModifier = SizeKt.Ill1L1lILi1(companion, Dimens.scaled(starSize))
                    var fourthClick = composer.rememberedValue()
                    if (fourthClick === empty) {
                        fourthClick = RatingAction(rating, 4)
                        composer.updateRememberedValue(fourthClick)
                    }
                    ToggleImageKt.ToggleImage(
                        fourthStar,
                        ClickModifiers.clickableItem(15, 0L, fourthModifier, fourthClick as Function0<*>, false),
                        fourthStarHighlighted, null, fourthSelected, false, 0.0f, null, composer, 0
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IliiL1LliI1i(companion, Dimens.scaled(smallGap)))

                    val fifthStar = DrawableResources.starDefault()
                    val fifthStarHighlighted = DrawableResources.starHighlighted()
                    // The fifth star is highlighted only when the rating is 5 or more.
                    val fifthSelected = rating.intValue >= 5
                    val fifthModifier = SizeKt.Ill1L1lILi1(companion, Dimens.scaled(starSize))
                    var fifthClick = composer.rememberedValue()
                    if (fifthClick === empty) {
                        fifthClick = RatingAction(rating, 0)
                        composer.updateRememberedValue(fifthClick)
                    }
                    ToggleImageKt.ToggleImage(
                        fifthStar,
                        ClickModifiers.clickableItem(15, 0L, fifthModifier, fifthClick as Function0<*>, false),
                        fifthStarHighlighted, null, fifthSelected, false, 0.0f, null, composer, 0
                    )
                    // Closes the star row. The submit button that follows is again a child of the
                    // column.
                    composer.endNode()

                    val submitLabel = StringResources.ratingSubmit.value as StringResource
                    val buttonModifier = SizeKt.IlLL1ILilL(companion, Dimens.scaled(304f), Dimens.scaled(52f))
                    // SubmitAction takes onSubmit, both dialog states and the rating state. It is
                    // rebuilt only when the composer check on onSubmit returns true.
                    val submitChanged = composer.I11iLlLIiIi1l(onSubmit)
                    var submitClick = composer.rememberedValue()
                    if (submitChanged || submitClick === empty) {
                        submitClick = SubmitAction(0, onSubmit, dialogState, resultState, rating)
                        composer.updateRememberedValue(submitClick)
                    }
                    // The primary button uses the submit label and a fixed size of
                    // Dimens.scaled(304f) by Dimens.scaled(52f).
                    ButtonsKt.PrimaryButton(
                        submitLabel,
                        submitClick as Function0<*>,
                        buttonModifier,
                        0L,
                        false,
                        null,
                        composer,
                        384,
                        56
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, Dimens.scaled(24f)))
                    // Closes the column, then the card box. After these two calls, the composer is
                    // back inside the outer box.
                    composer.endNode()
                    composer.endNode()

                    // The header image is emitted into the outer box after the card. A Box draws
                    // later children over earlier ones, so the header lies over the card. Its size
                    // is Dimens.scaled(108f).
                    val headerPainter = ImageResourcesKt.painterResource(
                        DrawableResources.ratingHeader.value as DrawableResource,
                        composer,
                        0
                    )
                    val headerAlignment = Alignment.Companion.i1iL1ILlll1lL
                    ImageKt.i1lLLiILI(
                        headerPainter,
                        null,
                        SizeKt.Ill1L1lILi1(
                            with(BoxScopeInstance) { companion.align(headerAlignment) },
                            Dimens.scaled(108f)
                        ),
                        null, null, 0.0f, composer, 56, 120
                    )
                    // Closes the outer box. This branch opened four nodes and closes four, and
                    // moving any endNode would nest later children in the wrong parent.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                // Both the composed path and the skipped path return Unit.
                return Unit
            }
            1 -> {
                val image = firstArg as DrawableResource
                val text = secondArg as StringResource
                val style = thirdArg as CardStyle
                val modifier = fourthArg as Modifier
                val onClick = owner as Function0<*>
                val composer = p1 as Composer
                // Delegates to CardItem with a fixed flag value from updateChangedFlags. p2 is not
                // read, so the incoming flags do not reach CardItem.
                CardItemKt.CardItem(image, text, style, modifier, onClick, composer, updateChangedFlags(24577))
                return Unit
            }
            2 -> {
                val data = owner as DailyData
                val rect = secondArg as Rect
                val state = thirdArg as State<*>
                val onClick = firstArg as Function1<*, *>
                val modifier = fourthArg as Modifier
                val composer = p1 as Composer
                // Delegates to DailyCell with the captured data, rect, state, onClick and modifier
                // and a fixed flag value. As in kind 1, p2 is not read.
                DailyCellKt.DailyCell(data, rect, state, onClick, modifier, composer, updateChangedFlags(433))
                return Unit
            }
            3 -> {
                val modifier = firstArg as Modifier
                val state = secondArg as MutableState<*>
                val content = thirdArg as ComposableLambdaImpl
                val provider = fourthArg as BasicTextContextMenuProvider
                val onDismiss = owner as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    // The onGloballyPositioned callback is built from state only on first
                    // composition. Every later layout pass reports through that same object, tied
                    // to the state captured then.
                    var positionCallback = composer.rememberedValue()
                    if (positionCallback === empty) {
                        positionCallback = iLlll1lIIL_2(state, 1)
                        composer.updateRememberedValue(positionCallback)
                    }
                    val positionedModifier = modifier.onGloballyPositioned(
                        positionCallback as Function1<LayoutCoordinates, Unit>
                    )
                    // The box passes true as the second argument here, where kind 0 passes false.
                    // The positioned modifier is attached to this box, so the callback sees this
                    // box's coordinates.
                    val policy = BoxKt.IlLL11iiiIlLL(boxAlignment, true)
                    val hash = composer.iilLiILi().hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val nodeModifier = ComposedModifierKt.IIILLlIi1IilI(composer, positionedModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.IlLL11iiiIlLL(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.i1lLLiILI(composer, hash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.IlLL11iiiIlLL(composer, nodeModifier, ComposeUiNode.SetModifier)
                    // content is emitted first and the provider's output second. Both become
                    // children of this box.
                    content.invoke(composer, 0)
                    // The provider receives onDismiss together with the composer.
                    provider.i1iL1ILlll1lL(onDismiss, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards the adapter, ad format, listener, response parameters and activity captured
            // at construction, together with the native ad and creation error given by the caller.
            // Either call argument may be null. The forwarded result is returned unchanged.
            4 -> return MolocoMediationAdapter.IIILLlIi1IilI(
                owner as MolocoMediationAdapter,
                firstArg as MaxAdFormat,
                secondArg as MaxAdViewAdapterListener,
                thirdArg as MaxAdapterResponseParameters,
                fourthArg as Activity,
                p1 as NativeAd?,
                p2 as MolocoAdError.AdCreateError?
            )
            // Forwards the captured handler, the captured a instance, two nullable strings and the
            // load callback, together with the interstitial ad and creation error from the caller.
            // Either call argument may be null.
            5 -> return a.a(
                owner as Handler,
                firstArg as a,
                secondArg as String?,
                thirdArg as String?,
                fourthArg as MolocoUnityLoadCallback,
                p1 as InterstitialAd?,
                p2 as MolocoAdError.AdCreateError?
            )
            else -> {
                // Reached for kind 6 and for any kind without its own case. It builds a column
                // with a close icon, a title that follows isActive, and a ToggleSection.
                val isActive = owner as Function0<*>
                val firstState = firstArg as State<*>
                val secondState = thirdArg as State<*>
                val controller = fourthArg as ToggleController
                val closeState = secondArg as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip check as kind 0. When it fails, the previous column is kept by
                // skipToGroupEnd.
                if (composer.Il1iIlL1L(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = SizeKt.i1lLLiILI
                    val policy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, columnAlignment, composer, 48)
                    val hash = composer.iilLiILi().hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val nodeModifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.IlLL11iiiIlLL(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.i1lLLiILI(composer, hash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.IlLL11iiiIlLL(composer, nodeModifier, ComposeUiNode.SetModifier)

                    val closePainter = ImageResourcesKt.painterResource(IconDrawables.closeIcon(), composer, 0)
                    val companion = Modifier
                    val closeModifier = SizeKt.Ill1L1lILi1(
                        PaddingKt.iLIIIIilI1ilI(
                            with(ColumnScopeInstance) { companion.align(closeAlignment) },
                            0.0f,
                            DialogMetrics.iconPadding(),
                            DialogMetrics.iconPadding(),
                            0.0f,
                            9
                        ),
                        DialogMetrics.iconSize()
                    )
                    // The close handler is created once from closeState with no change check. It
                    // keeps acting on the state captured on first composition.
                    var closeClick = composer.rememberedValue()
                    if (closeClick === empty) {
                        closeClick = StateAction(closeState, 14)
                        composer.updateRememberedValue(closeClick)
                    }
                    IconKt.i1lLLiILI(
                        closePainter,
                        null,
                        ClickModifiers.clickableIcon(7, 0L, closeModifier, closeClick as Function0<*>, false),
                        ColorKt.IlLL11iiiIlLL(2150839091L),
                        composer,
                        3128,
                        0
                    )

                    // Title text depends on the current toggle value
                    val titleResource = if (isActive.invoke() as Boolean) {
                        StringResources.activeTitle.value as StringResource
                    } else {
                        StringResources.inactiveTitle.value as StringResource
                    }
                    // The title resource is chosen on every composition by calling isActive. true
                    // selects activeTitle and false selects inactiveTitle, and the chosen resource
                    // is then resolved to text through the composer.
                    val title = StringResourcesKt.stringResource(titleResource, composer, 0)
                    val titleStyle = AppTextStyles.title
                    // CallbackSemantics is rebuilt when the composer check on isActive returns
                    // true, so the semantics follow a new isActive lambda.
                    val titleChanged = composer.I11iLlLIiIi1l(isActive)
                    var titleSemantics = composer.rememberedValue()
                    if (titleChanged || titleSemantics === empty) {
                        titleSemantics = CallbackSemantics(4, isActive)
                        composer.updateRememberedValue(titleSemantics)
                    }
                    TextKt.i1iL1ILlll1lL(
                        title,
                        companion.semantics(false, titleSemantics as Function1<SemanticsPropertyReceiver, Unit>),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 12582912, 131068
                    )

                    // isActive is invoked a second time here, for the value handed to
                    // ToggleSection.
                    val active = isActive.invoke() as Boolean
                    // Kotlin's or evaluates both composer checks every time, unlike ||, so the
                    // controller check still runs when the isActive check is already true. Either
                    // result being true rebuilds the handler.
                    val firstChanged = composer.I11iLlLIiIi1l(isActive) or composer.I1ilLlllLLLL(controller)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        // The two ToggleActions differ only in the trailing number: 0 for the
                        // first handler and 1 for the second.
                        firstAction = ToggleAction(isActive, controller, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirst = firstAction as Function0<*>
                    val secondChanged = composer.I11iLlLIiIi1l(isActive) or composer.I1ilLlllLLLL(controller)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ToggleAction(isActive, controller, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    // ToggleSection receives the current active value, both states, null, and the
                    // first and second handlers in that order.
                    ToggleSectionKt.ToggleSection(
                        active,
                        firstState,
                        secondState,
                        null,
                        onFirst,
                        secondAction as Function0<*>,
                        composer,
                        432
                    )
                    // Closes the only node this branch opened, the column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                // Both the composed path and the skipped path return Unit.
                return Unit
            }
        }
    }
}
