/*
 * Bundles three composable bodies behind a single Function3 invoke and picks one by the integer
 * variant, which whichever of the three constructors built the object sets. Each constructor
 * stores its arguments into the same five Any fields in a different order. invoke casts them back
 * to the types that constructor took, so a constructor's field assignments and the casts in its
 * branch must change together. Variant 0 reads two states and forwards them to ListRows.listRow.
 * Variant 1 lays out a column of country labels, a switch and an optional dropdown. The remaining
 * branch draws a daily color card inside a shared-element transition, with an animated badge on
 * top.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

import clicks.ClickModifiers
import colorcard.ColorCards
import com.melnelia.shared.data.model.DailyData
import country.CountrySettings
import dailycard.BadgeContent
import dailycard.ClickHandler
import dailycard.DisposeHandler
import debugpanel.CountryMenuContent
import debugpanel.SwitchRows
import dimens.Dimens
import featured.FeaturedPaint
import listitem.ListItemData
import listrow.ListRows
import palette.Palette
import shapes.Corners
import sharedelement.SharedElements
import togglehandlers.ToggleHandler
import transitions.Transitions
import visibility.SemanticsBlocks
import visibility.VisibilityEffect

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Holds the captured values of three composable bodies; variant selects which body invoke runs.
class DebugComposeLambda : kotlin.jvm.functions.Function3 {
    /**
     * Set only by the constructors, to 0, 1 or 2; any value other than 0 or 1 runs the final else
     * branch of invoke.
     */
    val variant: Int
    /**
     * These five slots are typed Any because their contents differ per variant: rect, for example,
     * holds a Rect for variant 2, the selected-state MutableState for variant 0 and the
     * business-country state for variant 1.
     */
    val scope: Any
    val data: Any
    val modifier: Any
    val onChange: Any
    val rect: Any

    /**
     * Builds the shared-card variant; each argument lands in the field of the same name, and
     * invoke then also needs an AnimatedVisibilityScope as its receiver.
     */
    constructor(
        scope: SharedTransitionScope,
        data: DailyData,
        modifier: Modifier,
        onChange: Function1<*, *>,
        rect: Rect
    ) {
        // No branch matches 2 explicitly; the value only has to differ from 0 and 1 so the else
        // branch is taken.
        variant = 2
        this.scope = scope
        this.data = data
        this.modifier = modifier
        this.onChange = onChange
        this.rect = rect
    }

    /**
     * Only the card branch uses receiver, and only the country branch reads changed, as Int flags;
     * every branch that completes returns Unit.
     */
    override fun invoke(receiver: Any, composerArg: Any, changed: Any): Any {
        when (variant) {
            0 -> {
                // These casts mirror the five-argument ListItemData constructor (scope item, data
                // itemState, onChange onClick, modifier expandedState, rect selectedState); a
                // wrong type throws ClassCastException when this body runs.
                val item = scope as ListItemData
                val itemState = data as State<*>
                val onClick = onChange as Function1<*, *>
                val expandedState = modifier as State<*>
                val selectedState = rect as MutableState<*>
                val composer = composerArg as Composer
                // The Boolean values of expandedState and selectedState are read here and passed
                // by value, while itemState goes through as the State object itself; the trailing
                // 8 is a fixed argument.
                ListRows.listRow(
                    item,
                    expandedState.value as Boolean,
                    null,
                    selectedState.value as Boolean,
                    itemState,
                    onClick,
                    composer,
                    8
                )
                return Unit
            }
            1 -> {
                // Mapping from the five-MutableState constructor; data is cast to State here
                // although it was stored as a MutableState, which still succeeds because
                // MutableState extends State.
                val businessCountry = rect as MutableState<*>
                val ipCountry = scope as MutableState<*>
                val afCountry = modifier as MutableState<*>
                val requestCountrySource = onChange as MutableState<*>
                val customCountryEnabled = data as State<*>
                val composer = composerArg as Composer
                // changed must be a boxed Int here, otherwise the cast throws.
                val flags = changed as Int
                // Example: flags 16 gives (16 and 0x11) == 16, so the second argument is false;
                // flags 0 or 17 make it true. When this call returns false, nothing is laid out
                // and only composer.Ill1L1lILi1 runs.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    // The column policy, key hash, local map and materialized modifier are
                    // computed first, then applied to the node through the Updater calls after the
                    // node is started.
                    val columnPolicy: ColumnMeasurePolicy = ColumnKt.i1lLLiILI(
                        Arrangement.IIILLlIi1IilI,
                        Alignment.Ill1L1lILi1,
                        composer,
                        0
                    )
                    val keyHash = composer.iilLiILi().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.ILill1111LIIi()
                    val materialized = ComposedModifierKt.IIILLlIi1IilI(composer, Modifier)
                    val createNode = ComposeUiNode.Companion.i1iL1ILlll1lL
                    // If composer.I1IIilIii1l() returns null, ComposablesKt.i1lLLiILI runs and a
                    // NullPointerException is thrown before any node is started.
                    if (composer.I1IIilIii1l() == null) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    }
                    composer.iILLIILii()
                    // composer.iIlIi1LIli decides whether createNode is handed to
                    // composer.IIL11iiiI1 or composer.iLlll1lIIL runs instead; the Updater steps
                    // that follow run in both cases.
                    if (composer.iIlIi1LIli()) {
                        composer.IIL11iiiI1(createNode)
                    } else {
                        composer.iLlll1lIIL()
                    }
                    Updater.IlLL11iiiIlLL(composer, columnPolicy, ComposeUiNode.Companion.ILill1111LIIi)
                    Updater.IlLL11iiiIlLL(composer, localMap, ComposeUiNode.Companion.II1IlLi1iL)
                    Updater.i1lLLiILI(composer, keyHash, ComposeUiNode.Companion.iLIIL1IiL1i)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                    Updater.IlLL11iiiIlLL(composer, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL)
                    // Each of the four label rows joins a state's current value with its own fixed
                    // prefix through the same helper, then draws it with size 16, the same color
                    // constant and the weight below; a style change must be repeated in all four.
                    val businessText = androidx.compose.foundation.shape.i1lLLiILI_2.Ill1L1lILi1(
                        businessCountry.value,
                        "\u4e1a\u52a1\u56fd\u5bb6:"
                    )
                    // One weight value is shared by the four label texts.
                    val weight: FontWeight = FontWeight.Il1LL1lLLIl
                    val businessSize = TextUnitKt.IIILLlIi1IilI(16)
                    val businessColor = ColorKt.IlLL11iiiIlLL(4281545523L)
                    TextKt.i1iL1ILlll1lL(
                        businessText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(businessColor, businessSize, weight, 0L, null, 0, 0, 0L, 16777208),
                        composer, 0, 0, 131070
                    )
                    val ipText = androidx.compose.foundation.shape.i1lLLiILI_2.Ill1L1lILi1(
                        ipCountry.value,
                        "IP\u56fd\u5bb6:"
                    )
                    val ipSize = TextUnitKt.IIILLlIi1IilI(16)
                    val ipColor = ColorKt.IlLL11iiiIlLL(4281545523L)
                    TextKt.i1iL1ILlll1lL(
                        ipText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(ipColor, ipSize, weight, 0L, null, 0, 0, 0L, 16777208),
                        composer, 0, 0, 131070
                    )
                    val afText = androidx.compose.foundation.shape.i1lLLiILI_2.Ill1L1lILi1(
                        afCountry.value,
                        "AF\u56fd\u5bb6:"
                    )
                    val afSize = TextUnitKt.IIILLlIi1IilI(16)
                    val afColor = ColorKt.IlLL11iiiIlLL(4281545523L)
                    TextKt.i1iL1ILlll1lL(
                        afText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(afColor, afSize, weight, 0L, null, 0, 0, 0L, 16777208),
                        composer, 0, 0, 131070
                    )
                    val sourceText = androidx.compose.foundation.shape.i1lLLiILI_2.Ill1L1lILi1(
                        requestCountrySource.value,
                        "\u8bf7\u6c42\u63a5\u53e3\u4f7f\u7528\u56fd\u5bb6\u6765\u6e90:"
                    )
                    val sourceSize = TextUnitKt.IIILLlIi1IilI(16)
                    val sourceColor = ColorKt.IlLL11iiiIlLL(4281545523L)
                    TextKt.i1iL1ILlll1lL(
                        sourceText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(sourceColor, sourceSize, weight, 0L, null, 0, 0, 0L, 16777208),
                        composer, 0, 0, 131070
                    )
                    // The same 12f height is used for the spacer above and the spacer below the
                    // switch row.
                    val spacing = 12f
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(Modifier, spacing))
                    val customEnabled = customCountryEnabled.value as Boolean
                    val switchHeight = 50f
                    val switchPadding = 0f
                    // ToggleHandler(3) is created only while the remembered slot holds
                    // Composer.Empty, so later recompositions pass the same handler instance to
                    // switchRow.
                    var toggleHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (toggleHandler == empty) {
                        toggleHandler = ToggleHandler(3)
                        composer.updateRememberedValue(toggleHandler)
                    }
                    // The switch shows customEnabled, read from customCountryEnabled just above;
                    // the 50f height and 0f padding are the values set just above.
                    SwitchRows.switchRow(
                        "\u5f00\u542f\u81ea\u5b9a\u4e49\u56fd\u5bb6",
                        customEnabled,
                        switchHeight,
                        0L,
                        switchPadding,
                        toggleHandler as Function1<*, *>,
                        composer,
                        221574,
                        8
                    )
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(Modifier, spacing))
                    // The state is read again rather than reusing customEnabled; both reads happen
                    // in the same pass. Each arm is bracketed by composer.IliiL1LliI1i with its
                    // own constant and closed by composer.IlLL1ILilL, even the arm that emits
                    // nothing.
                    if (customCountryEnabled.value as Boolean) {
                        composer.IliiL1LliI1i(1771629547)
                        // The menu's open flag starts as false and is kept across recompositions
                        // in its own remembered slot.
                        var expandedValue = composer.rememberedValue()
                        if (expandedValue == empty) {
                            expandedValue = SnapshotStateKt.ILill1111LIIi(false)
                            composer.updateRememberedValue(expandedValue)
                        }
                        val menuExpanded = expandedValue as MutableState<*>
                        var selectionValue = composer.rememberedValue()
                        // The label is looked up only on the first pass, from countryLabels keyed
                        // by selectedCountry.value, and a missing entry falls back to the literal
                        // after the elvis; later changes to selectedCountry do not refresh it
                        // unless something writes selectedLabel.
                        if (selectionValue == empty) {
                            val label = CountrySettings.countryLabels.get(CountrySettings.selectedCountry.value) as String?
                            selectionValue = SnapshotStateKt.ILill1111LIIi(label ?: "")
                            composer.updateRememberedValue(selectionValue)
                        }
                        val selectedLabel = selectionValue as MutableState<*>
                        var optionsValue = composer.rememberedValue()
                        // The option keys of countryOptions are captured once as a Set and reused
                        // on later passes.
                        if (optionsValue == empty) {
                            optionsValue = (CountrySettings.countryOptions as Map<*, *>).keys
                            composer.updateRememberedValue(optionsValue)
                        }
                        val countries = optionsValue as Set<*>
                        val expanded = menuExpanded.value as Boolean
                        var expandedHandler = composer.rememberedValue()
                        if (expandedHandler == empty) {
                            // StateToggle receives the same menuExpanded instance remembered
                            // above, so the dropdown's change callback and the expanded value read
                            // here share one state.
                            expandedHandler = StateToggle(menuExpanded, 3)
                            composer.updateRememberedValue(expandedHandler)
                        }
                        // The menu content lambda, kept under the fixed key 243396678, gets the
                        // label state, the expanded state and the country set, so it can update
                        // the selection and close the menu.
                        ExposedDropdownMenuKt.i1lLLiILI(
                            expanded,
                            expandedHandler as Function1<*, *>,
                            null,
                            ComposableLambdaKt.IIILLlIi1IilI(
                                243396678,
                                CountryMenuContent(selectedLabel, menuExpanded, countries),
                                composer
                            ),
                            composer,
                            3120
                        )
                        composer.IlLL1ILilL()
                    } else {
                        composer.IliiL1LliI1i(1773568845)
                        composer.IlLL1ILilL()
                    }
                    // Closes the column node started before the labels; each composer.iILLIILii in
                    // this class is paired with one later composer.iLIIIIilI1ilI.
                    composer.iLIIIIilI1ilI()
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
            else -> {
                // Field mapping from the DailyData constructor; receiver must also be an
                // AnimatedVisibilityScope here.
                val sharedScope = scope as SharedTransitionScope
                val dailyData = data as DailyData
                val baseModifier = modifier as Modifier
                val onClick = onChange as Function1<*, *>
                val mainRectCorners = rect as Rect
                val visibilityScope = receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                // The shared content state is keyed by dailyData.source.color, so cards with the
                // same source color share one shared-element key.
                val sharedContentState: SharedTransitionScope.SharedContentState =
                    SharedElements.rememberSharedContent(sharedScope, dailyData.source.color, composer, 0)
                var isVisible = composer.rememberedValue()
                val empty = Composer.Empty
                if (isVisible == empty) {
                    // visibility starts as true; only the featured branch below passes it anywhere
                    // that could write it, so for other items it stays true.
                    isVisible = SnapshotStateKt.ILill1111LIIi(true)
                    composer.updateRememberedValue(isVisible)
                }
                val visibility = isVisible as MutableState<*>
                // Only an item whose paintId equals FeaturedPaint.PAINT_ID and whose source color
                // equals FeaturedPaint.SOURCE_KEY gets the visibility effect and the dispose
                // handler.
                if (dailyData.paintId == FeaturedPaint.PAINT_ID && dailyData.source.color == FeaturedPaint.SOURCE_KEY) {
                    composer.IliiL1LliI1i(-51490491)
                    val currentState = visibilityScope.i1lLLiILI().i1lLLiILI.i1lLLiILI()
                    // VisibilityEffect is rebuilt when composer.I1ilLlllLLLL reports a different
                    // visibilityScope; the effect call is keyed by the transition's current state
                    // value read just above.
                    val scopeChanged = composer.I1ilLlllLLLL(visibilityScope)
                    var effect = composer.rememberedValue()
                    if (scopeChanged || effect == empty) {
                        effect = VisibilityEffect(visibilityScope, visibility, null, 2)
                        composer.updateRememberedValue(effect)
                    }
                    EffectsKt.iilLiILi(composer, currentState, effect as Function2<*, *, *>)
                    var disposeBlock = composer.rememberedValue()
                    if (disposeBlock == empty) {
                        disposeBlock = DisposeHandler(0)
                        composer.updateRememberedValue(disposeBlock)
                    }
                    // The dispose handler is keyed on Unit, so the key never changes between
                    // passes.
                    EffectsKt.IIILLlIi1IilI(Unit, disposeBlock as Function1<*, *>, composer)
                    composer.IlLL1ILilL()
                } else {
                    composer.IliiL1LliI1i(-50966746)
                    composer.IlLL1ILilL()
                }
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock == empty) {
                    // SemanticsBlocks(26) is remembered once and applied to baseModifier through
                    // the semantics call just below.
                    semanticsBlock = SemanticsBlocks(26)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticModifier = SemanticsModifierKt.i1iL1ILlll1lL(
                    baseModifier,
                    false,
                    semanticsBlock as Function1<*, *>
                )
                // The Boolean or is not short-circuit, so both composer checks run on every pass,
                // and the click handler is rebuilt if either onClick or dailyData changed.
                val changedArgs = composer.I11iLlLIiIi1l(onClick) or composer.I1ilLlllLLLL(dailyData)
                var clickAction = composer.rememberedValue()
                if (changedArgs || clickAction == empty) {
                    clickAction = ClickHandler(onClick, dailyData, 1)
                    composer.updateRememberedValue(clickAction)
                }
                // Each wrapping call takes the previous modifier as input: click handling and
                // semantics sit innermost, then the shared element, the shadow of Dimens.scaled(4)
                // with the card radius, and the CARD_BACKGROUND fill; the size from
                // Dimens.scaled(161) is applied by the outermost call.
                val cardModifier = SizeKt.Ill1L1lILi1(
                    BackgroundKt.i1iL1ILlll1lL(
                        ShadowKt.i1iL1ILlll1lL(
                            SharedTransitionScope.iLlll1lIIL(
                                sharedScope,
                                ClickModifiers.clickableItem(7, 0L, semanticModifier, clickAction as Function0<*>, false),
                                sharedContentState,
                                visibilityScope,
                                androidx.compose.animation.i1iL1ILlll1lL_2(2)
                            ),
                            Dimens.scaled(4),
                            RoundedCornerShapeKt.i1iL1ILlll1lL(Corners.cardRadius()),
                            0L,
                            0L,
                            28
                        ),
                        Palette.CARD_BACKGROUND,
                        RectangleShapeKt.i1lLLiILI
                    ),
                    Dimens.scaled(161)
                )
                // Two nested boxes use the same alignment and createNode; the outer box carries
                // cardModifier.
                val boxAlignment: BiasAlignment = Alignment.i1lLLiILI
                val outerPolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false)
                val outerKeyHash = composer.iilLiILi().hashCode()
                val outerLocals: PersistentCompositionLocalMap = composer.ILill1111LIIi()
                val outerModifier = ComposedModifierKt.IIILLlIi1IilI(composer, cardModifier)
                val createNode = ComposeUiNode.Companion.i1iL1ILlll1lL
                if (composer.I1IIilIii1l() == null) {
                    ComposablesKt.i1lLLiILI()
                    throw NullPointerException()
                }
                composer.iILLIILii()
                if (composer.iIlIi1LIli()) {
                    composer.IIL11iiiI1(createNode)
                } else {
                    composer.iLlll1lIIL()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.ILill1111LIIi
                Updater.IlLL11iiiIlLL(composer, outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.II1IlLi1iL
                Updater.IlLL11iiiIlLL(composer, outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
                Updater.i1lLLiILI(composer, outerKeyHash, setKeyHash)
                val reuseBlock = ComposeUiNode.Companion.IIiLLLI1IIi11
                Updater.IIILLlIi1IilI(composer, reuseBlock)
                val setModifier = ComposeUiNode.Companion.IlLL11iiiIlLL
                Updater.IlLL11iiiIlLL(composer, outerModifier, setModifier)
                // The inner box fills the outer box and is clipped to the same card radius as the
                // shadow, so the card and the badge draw inside the rounded shape.
                val fillElement: FillElement = SizeKt.IIILLlIi1IilI
                val clipModifier = ClipKt.i1lLLiILI(
                    fillElement,
                    RoundedCornerShapeKt.i1iL1ILlll1lL(Corners.cardRadius())
                )
                val innerPolicy: MeasurePolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false)
                val innerKeyHash = composer.iilLiILi().hashCode()
                val innerLocals: PersistentCompositionLocalMap = composer.ILill1111LIIi()
                val innerModifier = ComposedModifierKt.IIILLlIi1IilI(composer, clipModifier)
                if (composer.I1IIilIii1l() == null) {
                    ComposablesKt.i1lLLiILI()
                    throw NullPointerException()
                }
                composer.iILLIILii()
                if (composer.iIlIi1LIli()) {
                    composer.IIL11iiiI1(createNode)
                } else {
                    composer.iLlll1lIIL()
                }
                Updater.IlLL11iiiIlLL(composer, innerPolicy, setMeasurePolicy)
                Updater.IlLL11iiiIlLL(composer, innerLocals, setLocals)
                // The inner box's key hash and reuse step go through this helper, which takes
                // composer twice; the outer box made two separate Updater calls at this point
                // instead.
                com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(
                    innerKeyHash,
                    composer,
                    setKeyHash,
                    composer,
                    reuseBlock
                )
                Updater.IlLL11iiiIlLL(composer, innerModifier, setModifier)
                var cardSemantics = composer.rememberedValue()
                if (cardSemantics == empty) {
                    // SemanticsBlocks(27) is remembered separately from the 26 block used on the
                    // outer modifier.
                    cardSemantics = SemanticsBlocks(27)
                    composer.updateRememberedValue(cardSemantics)
                }
                // The card fills the inner box; the two true flags are fixed, and mainRectCorners
                // comes from the rect field.
                ColorCards.colorCard(
                    dailyData,
                    SemanticsModifierKt.i1iL1ILlll1lL(
                        Modifier,
                        false,
                        cardSemantics as Function1<*, *>
                    ).Ii11llil11IL(fillElement),
                    true,
                    true,
                    mainRectCorners,
                    null,
                    composer,
                    3456,
                    32
                )
                // The badge shows only when visibility is true and progress is above zero.
                // Example: progress 0 hides it even while visible; for a non-featured item
                // visibility stays true, so progress alone decides.
                val bothState =
                    (visibility.value as Boolean) && dailyData.colorAttribute.progress > 0
                val enterTransition: EnterTransition = Transitions.enter()
                val exitTransition: ExitTransition = Transitions.exit()
                val badgeAlignment: BiasAlignment = Alignment.iLIIIIilI1ilI
                // The badge is placed in the inner box at badgeAlignment through BoxScopeInstance,
                // and the enter and exit transitions come from Transitions.
                AnimatedVisibilityKt.i1iL1ILlll1lL(
                    bothState,
                    BoxScopeInstance.i1lLLiILI(Modifier, badgeAlignment),
                    enterTransition,
                    exitTransition,
                    null,
                    ComposableLambdaKt.IIILLlIi1IilI(
                        1410907960,
                        BadgeContent(dailyData, 3),
                        composer
                    ),
                    composer,
                    196608,
                    16
                )
                // These two calls close the inner box and then the outer box, in the reverse of
                // the order they were started.
                composer.iLIIIIilI1ilI()
                composer.iLIIIIilI1ilI()
                return Unit
            }
        }
    }

    /**
     * Builds the country-panel variant; the assignments below must stay aligned with the casts in
     * the variant 1 branch, where rect is read as the business country and scope as the IP
     * country.
     */
    constructor(
        businessCountry: MutableState<*>,
        ipCountry: MutableState<*>,
        afCountry: MutableState<*>,
        requestCountrySource: MutableState<*>,
        customCountryEnabled: MutableState<*>
    ) {
        variant = 1
        rect = businessCountry
        scope = ipCountry
        modifier = afCountry
        onChange = requestCountrySource
        data = customCountryEnabled
    }

    /**
     * Builds the list-row variant; expandedState is stored in modifier and selectedState in rect,
     * as the variant 0 branch reads them.
     */
    constructor(
        item: ListItemData,
        itemState: State<*>,
        onClick: Function1<*, *>,
        expandedState: State<*>,
        selectedState: MutableState<*>
    ) {
        variant = 0
        scope = item
        data = itemState
        onChange = onClick
        modifier = expandedState
        rect = selectedState
    }
}
