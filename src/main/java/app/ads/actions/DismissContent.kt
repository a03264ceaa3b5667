/*
 * Bundles several unrelated callbacks into one three-argument function, with switchId choosing the
 * behaviour and first and second holding the values each behaviour captured. Ids 0, 1, 2, 3, 5 and
 * 7 are composable bodies: p1 is a scope, p2 the Composer and p3 the change flags, and they emit
 * layout nodes and keep callbacks in the composer's remembered slots. Id 4 hands a stored function
 * and value to ElementCallbacks with a coroutine context, id 6 is a measure block, and any other
 * id puts a resolved typeface span on a Spannable. Each branch casts first, second and p1 to p3 to
 * its own types, so the creator and the caller must both agree with the chosen id or the call
 * fails at a cast.
 */
package app.ads.actions

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.Strategy
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnitKt
import clicks.ClickModifiers
import coroutine.ElementCallbacks
import debug.DebugComponents
import debug.DebugSdkButtons
import debug.FcmTestContent
import dimension.Dimens
import kotlin.coroutines.CoroutineContext
import messaging.MessageAction
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt
import overlay.OverlayController
import pointerinput.PointerHandler
import resources.DrawableResources
import stateactions.IntStateAction
import textinput.StateUpdater

/**
 * switchId is fixed at construction and picks one branch of invoke for the instance's whole life;
 * first and second are vals, so each instance always runs the same branch on the same captured
 * values.
 */
@Suppress("UNCHECKED_CAST")
class DismissContent(
    @JvmField val switchId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : kotlin.jvm.functions.Function3 {

    /**
     * Stores secondFieldState as first and firstFieldState as second under id 3; case 3 reads them
     * back crosswise, so changing the order here alone would bind each text field to the other
     * field's state.
     */
    constructor(firstFieldState: MutableState<*>, secondFieldState: MutableState<*>) :
        this(3, secondFieldState, firstFieldState)

    /**
     * Stores only strategyProvider and shape, as first and second, under id 6; unusedIndex and
     * drawInfo are not kept anywhere.
     */
    constructor(
        strategyProvider: Function0<*>,
        unusedIndex: Int,
        drawInfo: CarouselItemDrawInfoImpl,
        shape: Shape
    ) : this(6, strategyProvider, shape)

    /**
     * What p1, p2 and p3 mean depends on the id: scope, Composer and flags for the composable
     * branches, measure scope, measurable and constraints for id 6, and style, start and end for
     * the span branch. Every branch returns Unit except id 6, which returns the result of
     * MeasureScope.i1liIIiI.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val horizontal = Alignment.Companion.Ill1L1lILi1
        val companion = Modifier
        // rememberedValue returns this marker for a slot that was never written, so each remember
        // block below compares against it by identity and builds its value only on the first
        // composition.
        val empty = Composer.Empty
        val secondValue = second
        val firstValue = first
        when (this.switchId) {
            0 -> {
                // Clickable image that runs the controller action
                val controller = firstValue as OverlayController
                // The state is not read here; it is only handed to the ControllerStateAction built
                // below.
                val state = secondValue as MutableState<*>
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val painter = ImageResourcesKt.painterResource(
                    DrawableResources.lazyImage.value as DrawableResource,
                    composer, 0
                )
                // Remembered slots are read in call order, so this semantics block and the click
                // action below must be requested in the same sequence on every composition, or
                // each would pick up the other's stored value.
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = ActionLambda(1)
                    composer.updateRememberedValue(semanticsBlock)
                }
                // The semantics block is applied first and the Dimens.scaled(75) size second; the
                // click handling then wraps this combined modifier.
                val modifier = SizeKt.Ill1L1lILi1(
                    SemanticsModifierKt.i1iL1ILlll1lL(
                        companion, false,
                        semanticsBlock as Function1<SemanticsPropertyReceiver, Unit>
                    ),
                    Dimens.scaled(75)
                )
                // The click action is rebuilt when this check on controller returns true or
                // nothing is stored yet; otherwise the stored ControllerStateAction, with the
                // controller and state it captured, is reused.
                val changed = composer.I1ilLlllLLLL(controller)
                var onClick = composer.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = ControllerStateAction(controller, state, 0)
                    composer.updateRememberedValue(onClick)
                }
                // Because the clickable wraps the sized modifier, the click area is the same
                // scaled square the image is drawn in.
                ImageKt.i1lLLiILI(
                    painter, null,
                    ClickModifiers.clickable(7, 0L, modifier, onClick as Function0<Unit>, false), null, null,
                    0.0f, composer, 56, 120
                )
                return Unit
            }

            1 -> {
                // Debug toggle; while it is on, three action buttons are shown below it
                val enabledState = firstValue as State<*>
                val counterState = secondValue as MutableIntState
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // The body is emitted only when Il1iIlL1L returns true for the two flag tests; for
                // flags 16 the second test gives (16 and 0x11) = 16, so false is passed, while for
                // flags 1 both tests pass true. When it returns false, only Ill1L1lILi1 runs.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    val policy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, horizontal, composer, 0)
                    val hashCode = composer.iilLiILi().hashCode()
                    val map = composer.ILill1111LIIi()
                    val modifier = ComposedModifierKt.IIILLlIi1IilI(composer, companion)
                    val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
                    // When I1IIilIii1l returns null, ComposablesKt.i1lLLiILI is called and a
                    // NullPointerException is thrown, so no node is built without it.
                    if (composer.I1IIilIii1l() == null) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    }
                    composer.iILLIILii()
                    // iIlIi1LIli decides whether the node constructor goes to IIL11iiiI1 or
                    // iLlll1lIIL is called instead; either way the same four properties are then
                    // written below.
                    if (composer.iIlIi1LIli()) {
                        composer.IIL11iiiI1(constructor)
                    } else {
                        composer.iLlll1lIIL()
                    }
                    // Measure policy, locals map, key hash and modifier are written through
                    // Updater in this order; every node this class builds repeats the same
                    // sequence.
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                    Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                    Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                    Updater.IlLL11iiiIlLL(composer, modifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                    // The switch shows the current value of enabledState; it is never written
                    // here, only by whatever the remembered ActionLambda(5) does.
                    val checked = enabledState.value as Boolean
                    val itemHeight = 40f
                    val itemPadding = 0f
                    // Remembered with no key, so the switch keeps the first ActionLambda(5) for as
                    // long as this slot lives.
                    var onCheckedChange = composer.rememberedValue()
                    if (onCheckedChange === empty) {
                        onCheckedChange = ActionLambda(5)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    DebugComponents.switchItem(
                        "\u81ea\u6253\u70b9SDK", checked, itemHeight, 0L, itemPadding,
                        onCheckedChange as Function1<Boolean, Unit>, composer, 221574, 8
                    )
                    // enabledState is read again for the buttons, so the same value decides both
                    // the switch position and whether the three buttons appear in this
                    // composition.
                    if (enabledState.value as Boolean) {
                        // Each branch opens a group under its own integer key and closes it with
                        // IlLL1ILilL, so the button slots and the empty branch never share a
                        // group.
                        composer.IliiL1LliI1i(-168078868)
                        var firstAction = composer.rememberedValue()
                        if (firstAction === empty) {
                            // Remembered without a key, so this action keeps the counterState from
                            // the first composition even if a later call passes another instance;
                            // the first two buttons differ only in the tag, 5 or 6.
                            firstAction = IntStateAction(counterState, 5)
                            composer.updateRememberedValue(firstAction)
                        }
                        ButtonKt.i1lLLiILI(
                            firstAction as Function0<Unit>, null, false, null, null, null, null,
                            DebugSdkButtons.firstContent, composer, 805306374, 510
                        )
                        var secondAction = composer.rememberedValue()
                        if (secondAction === empty) {
                            secondAction = IntStateAction(counterState, 6)
                            composer.updateRememberedValue(secondAction)
                        }
                        ButtonKt.i1lLLiILI(
                            secondAction as Function0<Unit>, null, false, null, null, null, null,
                            DebugSdkButtons.secondContent, composer, 805306374, 510
                        )
                        var thirdAction = composer.rememberedValue()
                        if (thirdAction === empty) {
                            // The third button's action captures no state, only the tag 6.
                            thirdAction = PlainAction(6)
                            composer.updateRememberedValue(thirdAction)
                        }
                        ButtonKt.i1lLLiILI(
                            thirdAction as Function0<Unit>, null, false, null, null, null, null,
                            DebugSdkButtons.thirdContent, composer, 805306374, 510
                        )
                        composer.IlLL1ILilL()
                    } else {
                        // The empty branch still opens and closes its group, keeping the start and
                        // end calls paired whichever branch runs.
                        composer.IliiL1LliI1i(-166494179)
                        composer.IlLL1ILilL()
                    }
                    // Closes the column node opened above; exactly one close is needed for the
                    // single node started in this branch.
                    composer.iLIIIIilI1ilI()
                } else {
                    // When the flag check fails the column and switch are not emitted at all.
                    composer.Ill1L1lILi1()
                }
                return Unit
            }

            2 -> {
                // Title and value text, one above the other
                val title = firstValue as String
                val value = secondValue as String
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // Same flag check as id 1; on failure only Ill1L1lILi1 runs.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    // Unlike id 1, the column gets the SizeKt.i1lLLiILI element as its modifier
                    // instead of the bare Modifier companion.
                    val fillElement = SizeKt.i1lLLiILI
                    val policy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, horizontal, composer, 0)
                    val hashCode = composer.iilLiILi().hashCode()
                    val map = composer.ILill1111LIIi()
                    val modifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillElement)
                    val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
                    if (composer.I1IIilIii1l() == null) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    }
                    composer.iILLIILii()
                    if (composer.iIlIi1LIli()) {
                        composer.IIL11iiiI1(constructor)
                    } else {
                        composer.iLlll1lIIL()
                    }
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                    Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                    Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                    Updater.IlLL11iiiIlLL(composer, modifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                    // Title and value both use size 16 from TextUnitKt.IIILLlIi1IilI and differ
                    // only in weight and color.
                    val titleWeight = FontWeight.Il1LL1lLLIl
                    val titleSize = TextUnitKt.IIILLlIi1IilI(16)
                    val titleColor = ColorKt.IlLL11iiiIlLL(4281545523L)
                    TextKt.i1iL1ILlll1lL(
                        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(titleColor, titleSize, titleWeight, 0L, null, 0, 0, 0L, 16777208),
                        composer, 0, 0, 131070
                    )
                    // The value line uses FontWeight.Normal where the title uses
                    // FontWeight.Il1LL1lLLIl.
                    val valueWeight = FontWeight.Normal
                    val valueSize = TextUnitKt.IIILLlIi1IilI(16)
                    val valueColor = ColorKt.IlLL11iiiIlLL(4284900966L)
                    TextKt.i1iL1ILlll1lL(
                        value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(valueColor, valueSize, valueWeight, 0L, null, 0, 0, 0L, 16777208),
                        composer, 0, 0, 131070
                    )
                    composer.iLIIIIilI1ilI()
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }

            3 -> {
                // FCM test form: two text fields and a row of two buttons
                val firstFieldState = secondValue as MutableState<*>
                val secondFieldState = firstValue as MutableState<*>
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    val policy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI, horizontal, composer, 0)
                    val hashCode = composer.iilLiILi().hashCode()
                    val map = composer.ILill1111LIIi()
                    val modifier = ComposedModifierKt.IIILLlIi1IilI(composer, companion)
                    val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
                    if (composer.I1IIilIii1l() == null) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    }
                    composer.iILLIILii()
                    if (composer.iIlIi1LIli()) {
                        composer.IIL11iiiI1(constructor)
                    } else {
                        composer.iLlll1lIIL()
                    }
                    // The setters are kept in locals because the nested row node below writes its
                    // properties through the same ones.
                    val measurePolicySetter = ComposeUiNode.Companion.ILill1111LIIi
                    Updater.IlLL11iiiIlLL(composer, policy, measurePolicySetter)
                    val localMapSetter = ComposeUiNode.Companion.II1IlLi1iL
                    Updater.IlLL11iiiIlLL(composer, map, localMapSetter)
                    val keyHashSetter = ComposeUiNode.Companion.iLIIL1IiL1i
                    Updater.i1lLLiILI(composer, hashCode, keyHashSetter)
                    val nodeBlock = ComposeUiNode.Companion.IIiLLLI1IIi11
                    Updater.IIILLlIi1IilI(composer, nodeBlock)
                    val modifierSetter = ComposeUiNode.Companion.IlLL11iiiIlLL
                    Updater.IlLL11iiiIlLL(composer, modifier, modifierSetter)
                    val titleWeight = FontWeight.Il1LL1lLLIl
                    val titleSize = TextUnitKt.IIILLlIi1IilI(16)
                    val titleColor = ColorKt.IlLL11iiiIlLL(4281545523L)
                    TextKt.i1iL1ILlll1lL(
                        "FCM Message Test", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(titleColor, titleSize, titleWeight, 0L, null, 0, 0, 0L, 16777208),
                        composer, 0, 0, 131070
                    )
                    // Each field shows its state's current String; typing goes through the
                    // remembered StateUpdater, tagged 5 for this field and 6 for the other, which
                    // receives the field's state.
                    val firstText = firstFieldState.value as String
                    val fillElement = SizeKt.i1lLLiILI
                    // Remembered without a key, so the updater keeps the state instance passed at
                    // first composition.
                    var onFirstChange = composer.rememberedValue()
                    if (onFirstChange === empty) {
                        onFirstChange = StateUpdater(firstFieldState, 5)
                        composer.updateRememberedValue(onFirstChange)
                    }
                    // Both fields use the same SizeKt.i1lLLiILI element, which the row below also
                    // uses.
                    OutlinedTextFieldKt.i1lLLiILI(
                        firstText, onFirstChange as Function1<String, Unit>, fillElement, false, null,
                        FcmTestContent.firstFieldLabel, null, null, null, false, 0, 0, null, null,
                        composer, 1573296, 0, 8388536
                    )
                    val secondText = secondFieldState.value as String
                    var onSecondChange = composer.rememberedValue()
                    if (onSecondChange === empty) {
                        onSecondChange = StateUpdater(secondFieldState, 6)
                        composer.updateRememberedValue(onSecondChange)
                    }
                    OutlinedTextFieldKt.i1lLLiILI(
                        secondText, onSecondChange as Function1<String, Unit>, fillElement, false, null,
                        FcmTestContent.secondFieldLabel, null, null, null, false, 0, 0, null, null,
                        composer, 1573296, 0, 8388536
                    )
                    // The row is a second node nested inside the column, built with the same
                    // constructor and setters but its own policy, locals map and key hash.
                    val rowPolicy = RowKt.i1lLLiILI(
                        Arrangement.II1IlLi1iL,
                        Alignment.Companion.iLIIL1IiL1i, composer, 6
                    )
                    val rowHashCode = composer.iilLiILi().hashCode()
                    val rowMap = composer.ILill1111LIIi()
                    val rowModifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillElement)
                    if (composer.I1IIilIii1l() == null) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    }
                    composer.iILLIILii()
                    if (composer.iIlIi1LIli()) {
                        composer.IIL11iiiI1(constructor)
                    } else {
                        composer.iLlll1lIIL()
                    }
                    Updater.IlLL11iiiIlLL(composer, rowPolicy, measurePolicySetter)
                    Updater.IlLL11iiiIlLL(composer, rowMap, localMapSetter)
                    // The row's key hash is written through this helper, which receives the key
                    // hash, the composer twice and the keyHashSetter and nodeBlock setters, in
                    // place of the two Updater calls used for the column.
                    com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(
                        rowHashCode, composer, keyHashSetter, composer,
                        nodeBlock
                    )
                    Updater.IlLL11iiiIlLL(composer, rowModifier, modifierSetter)
                    // Both send actions capture both field states, differing only in the tag 2 or
                    // 3, and are remembered without a key like the updaters above.
                    var firstSend = composer.rememberedValue()
                    if (firstSend === empty) {
                        firstSend = MessageAction(firstFieldState, secondFieldState, 2)
                        composer.updateRememberedValue(firstSend)
                    }
                    ButtonKt.i1lLLiILI(
                        firstSend as Function0<Unit>, null, false, null, null, null, null,
                        FcmTestContent.firstButtonContent, composer, 805306374, 510
                    )
                    var secondSend = composer.rememberedValue()
                    if (secondSend === empty) {
                        secondSend = MessageAction(firstFieldState, secondFieldState, 3)
                        composer.updateRememberedValue(secondSend)
                    }
                    ButtonKt.i1lLLiILI(
                        secondSend as Function0<Unit>, null, false, null, null, null, null,
                        FcmTestContent.secondButtonContent, composer, 805306374, 510
                    )
                    // Two closes are needed: the first ends the row and the second the column,
                    // matching the two node starts in this branch.
                    composer.iLIIIIilI1ilI()
                    composer.iLIIIIilI1ilI()
                } else {
                    // When the flag check fails neither the form nor the row is emitted.
                    composer.Ill1L1lILi1()
                }
                return Unit
            }

            4 -> {
                // Passes the stored function and secondValue to ElementCallbacks.deliver with p3
                // as the coroutine context, which may be null; p2 is not read.
                val function = firstValue as Function1<*, *>
                val error = p1 as Throwable?
                ElementCallbacks.deliver(function, secondValue, p3 as CoroutineContext?)
                return Unit
            }

            5 -> {
                // Rebuilds the context menu items and draws them with the given colors
                val content = firstValue as Function1<ContextMenuScope, Unit>
                val colors = secondValue as ContextMenuColors
                val scope = p1 as ColumnScope?
                val composer = p2 as Composer
                val flags = p3 as Int
                val defaultColors = ContextMenuUiKt.i1lLLiILI
                // Same flag check as the other composable branches; on failure only Ill1L1lILi1
                // runs.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    // One ContextMenuScope is created per slot and reused on every recomposition.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = ContextMenuScope()
                        composer.updateRememberedValue(remembered)
                    }
                    val menuScope = remembered as ContextMenuScope
                    // Because the scope is reused, its item list is cleared before content runs;
                    // without this each recomposition would append a second copy of every item.
                    menuScope.i1lLLiILI.clear()
                    content.invoke(menuScope)
                    // Draws whatever items content just added, using the colors passed in as
                    // second.
                    menuScope.i1lLLiILI(colors, composer, 0)
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }

            6 -> {
                // strategyProvider is called on every measure pass, so a changed Strategy is
                // picked up without rebuilding this instance.
                val strategyProvider = firstValue as Function0<*>
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable?
                val constraints = p3 as Constraints?
                if ((strategyProvider.invoke() as Strategy).iLlll1lIIL) {
                    throw NullPointerException()
                }
                // Returns the layout result from MeasureScope.i1liIIiI with both size arguments 0;
                // measurable and constraints are not used.
                return MeasureScope.i1liIIiI(
                    scope, 0, 0,
                    androidx.compose.foundation.lazy.grid.iLIIL1IiL1i_2(22)
                )
            }

            7 -> {
                // Box with a pointer input handler around the given content
                val modifier = firstValue as Modifier
                // The content lambda is invoked inside the box node, so its children attach to
                // this box.
                val content = secondValue as ComposableLambdaImpl
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val unit = Unit
                // PointerHandler.INSTANCE is stored once, so the same handler object is passed to
                // the pointer input on every composition.
                var handler = composer.rememberedValue()
                if (handler === empty) {
                    handler = PointerHandler.INSTANCE
                    composer.updateRememberedValue(handler)
                }
                // The pointer input wraps the incoming modifier, with Unit as the key argument and
                // the remembered handler.
                val pointerModifier = SuspendingPointerInputFilterKt.i1iL1ILlll1lL(
                    modifier, unit,
                    handler as PointerInputEventHandler
                )
                // The box uses Alignment.Companion.i1lLLiILI with the boolean argument false.
                val policy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, false)
                val hashCode = composer.iilLiILi().hashCode()
                val map = composer.ILill1111LIIi()
                val boxModifier = ComposedModifierKt.IIILLlIi1IilI(composer, pointerModifier)
                val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
                if (composer.I1IIilIii1l() == null) {
                    ComposablesKt.i1lLLiILI()
                    throw NullPointerException()
                }
                composer.iILLIILii()
                if (composer.iIlIi1LIli()) {
                    composer.IIL11iiiI1(constructor)
                } else {
                    composer.iLlll1lIIL()
                }
                Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                Updater.IlLL11iiiIlLL(composer, boxModifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                // content runs after the box's properties are written and before its node is
                // closed, so everything it emits is nested inside this box.
                content.invoke(composer, 0)
                composer.iLIIIIilI1ilI()
                return unit
            }

            else -> {
                // Sets the typeface resolved from the span style on the range [start, end)
                val spannable = firstValue as Spannable
                // Resolves a Typeface from family, weight, style and synthesis.
                val resolveTypeface = secondValue as androidx.compose.ui.text.platform.i1lLLiILI_2
                val style = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val family = style.fontFamily
                val weight = style.fontWeight
                // Missing values get defaults: a null weight becomes FontWeight.Normal, a null
                // style FontStyle(0), and a null synthesis the value 65535. For example a
                // SpanStyle with no weight and fontStyle value 1 resolves with FontWeight.Normal
                // and FontStyle(1).
                val resolvedWeight = weight ?: FontWeight.Normal
                val fontStyle = style.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val resolvedStyle = FontStyle(styleValue)
                val synthesis = style.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 65535
                // The resolver's result is cast to Typeface, so a resolver returning anything else
                // fails here before any span is set.
                val typeface = resolveTypeface.invoke(
                    family, resolvedWeight, resolvedStyle,
                    FontSynthesis(synthesisValue)
                ) as Typeface
                // Android treats end as exclusive, so start 2 and end 5 put the typeface on
                // characters 2, 3 and 4 of the Spannable.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }
        }
    }
}
