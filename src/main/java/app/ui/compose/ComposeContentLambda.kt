/*
 * Bundles nine separate bodies into one Function3Callback, and invoke picks one of them from kind,
 * using the three captured values as its inputs. Every branch except kind 7 takes the Composer
 * from arg2. Most branches read changed bits from arg3, and kinds 2, 3 and 5 also take a scope
 * from arg1. Kind 6 returns a Modifier, and kind 7 forwards six values to d.a without using any
 * Composer. The secondary constructors fix kind at 1, 2 or 3 and put the captured values into the
 * slots those branches read. Kind 5 also writes measured sizes into the AdSizeConfig fields.
 */
package app.ui.compose

import app.ads.AdViewOption
import app.ads.config.AdSizeConfig
import app.callback.CallbackUtils
import app.category.ui.ActionButton
import app.category.ui.LandingContent
import app.colordetail.AnimatedGraphicsBlock
import app.compose.ProgressCardLambda
import app.compose.clickable.ClickableModifiers
import app.compose.transition.SharedTransitionFlags
import app.compose.transition.SharedTransitionHost
import app.daily.TaskContinuation
import app.entry.EntryIconClick
import app.entry.EntryIconController
import app.functions.Function3Callback
import app.library.load.CategoryViewModel
import app.library.state.LibraryLoadState
import app.resources.Drawables0
import app.resources.Drawables1
import app.resources.Strings0
import app.resources.dimens.Dimens
import app.semantics.SemanticsBlock
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.settings.StateChangeHandler
import app.splash.StateSupplier
import app.time.TimeFormatter
import app.ui.loading.LoadingStateHolder
import app.ui.shadowTypeItem
import app.ui.toggleItem

import android.content.Context

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitKt

import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.data.model.MyGalleryData
import com.moloco.sdk.internal.d

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt
import org.jetbrains.compose.resources.StringResource

/**
 * Holds three untyped captured values plus a kind selector. The expected type of each slot depends
 * on kind, so an instance built with values in the wrong slots compiles but throws
 * ClassCastException once invoke casts them.
 */
class ComposeContentLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int
) : Function3Callback {
    /**
     * Reorders its arguments so that uiState lands in captured1 and viewModel in captured2, which
     * is where kind 1 casts them from. The third MutableState stays in captured3.
     */
    constructor(viewModel: SettingsViewModel, uiState: MutableState<*>, state: MutableState<*>) :
        this(uiState, viewModel, state, 1)

    /**
     * Every composable branch treats arg2 as the Composer and, where it reads arg3, treats it as
     * changed bits. All branches other than 6 and 7 return Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val companion = Modifier.Companion
        // Stays null unless kind 6 finds an indication that is not an IndicationNodeFactory; only
        // that branch reads it.
        var source: MutableInteractionSource? = null
        // Sentinel compared by identity with rememberedValue, to tell an unfilled remembered slot
        // from one that holds a value.
        val empty = Composer.Empty
        // Any kind not matched by 0 to 7 falls through to the last branch, so 8 or a negative kind
        // reaches the library loading body.
        when (kind) {
            0 -> {
                // Debug panel: request count, last request time and remote config data
                val state = this.captured1 as State<*>
                val state1 = this.captured2 as State<*>
                val state2 = this.captured3 as State<*>
                val composer = arg2 as Composer
                val intValue = arg3 as Int
                // The call gets the low bit and whether bits 0 and 4 differ from exactly 16. For
                // intValue 17, 17 and 0x11 is 17, so the flag is true; for 16 it is false. A false
                // result takes the skipToGroupEnd path.
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x11) != 16)) {
                    val policy: ColumnMeasurePolicy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI,
                        Alignment.Companion.Ill1L1lILi1, composer, 0)
                    // Long.hashCode folds the 64-bit value into an Int as the high word XOR the
                    // low word, so a value of 5 hashes to 5.
                    val hashCode = java.lang.Long.hashCode(composer.iilLiILi())
                    val map: PersistentCompositionLocalMap = composer.ILill1111LIIi()
                    val modifier: Modifier = ComposedModifierKt.IIILLlIi1IilI(composer, companion)
                    val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
                    // A null applier ends this branch by calling ComposablesKt.i1lLLiILI and then
                    // throwing NullPointerException, before any node is started.
                    if (composer.applier == null) {
                        ComposablesKt.i1lLLiILI()
                        throw NullPointerException()
                    }
                    // startReusableNode must pair with the endNode near the end of this branch,
                    // and the text rows composed in between become children of this node.
                    composer.startReusableNode()
                    // On the first composition the node is created from the constructor; on later
                    // passes the existing node is reused, and the Updater calls below apply to it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These Updater calls pass the measure policy, the composition-local map, the
                    // hash and the modifier to the node. They must stay between node creation or
                    // reuse and endNode.
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                    Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                    Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                    Updater.IlLL11iiiIlLL(composer, modifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                    // The request count from state is joined with a fixed label, and both Text
                    // calls share the same weight and the size value 16.
                    val s = androidx.compose.foundation.shape.i1lLLiILI_2.Ill1L1lILi1(state.value,
                        "\u8bf7\u6c42\u6b21\u6570\uff1a")
                    val weight: FontWeight = FontWeight.Il1iIlL1L
                    val l = TextUnitKt.IIILLlIi1IilI(16)
                    TextKt.i1iL1ILlll1lL(s, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(0L, l, weight, 0L, null, 0, 0, 0L, 16777209), composer, 0, 0, 131070)
                    // state1.value must be a Number: an Int is widened with toLong before
                    // formatting, and any other type throws ClassCastException.
                    val s1 = androidx.compose.runtime.snapshots.ILill1111LIIi.Ill1L1lILi1(
                        "\u4e0a\u4e00\u6b21\u8bf7\u6c42\u7684\u65f6\u95f4\uff1a",
                        TimeFormatter.format((state1.value as Number).toLong()))
                    val l1 = TextUnitKt.IIILLlIi1IilI(16)
                    TextKt.i1iL1ILlll1lL(s1, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(0L, l1, weight, 0L, null, 0, 0, 0L, 16777209), composer, 0, 0, 131070)
                    // A null value is replaced by a fixed placeholder text, so the remote config
                    // row still renders with something in it.
                    val value = state2.value as String?
                    DebugItems.labeledText("\u4e91\u63a7\u6570\u636e\uff1a",
                        value ?: "\u83b7\u53d6\u4e2d...", composer, 6)
                    composer.endNode()
                } else {
                    // Skipping leaves the panel from the last composition in place without
                    // re-running any of the calls above.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Settings list: shadow type selector and the feature switches
                val viewModel = this.captured2 as SettingsViewModel
                // The UI state is read again for each item, so every row takes its value from the
                // current SettingsUiState.
                val state = this.captured1 as State<*>
                val state1 = this.captured3 as MutableState<*>
                val composer = arg2 as Composer
                val intValue = arg3 as Int
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x11) != 16)) {
                    val imageResource = Drawables0.shadowTypeIcon.value as DrawableResource
                    val stringResource = Strings0.shadowTypeTitle.value as StringResource
                    val shadowType = (state.value as SettingsUiState).shadowType
                    // The StateSupplier for the shadow row is remembered once with no invalidation
                    // check, so it keeps the first state1 it got. Remembered slots are matched by
                    // call order, so the order of these remember blocks must stay fixed.
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 === empty) {
                        rememberedValue2 = StateSupplier(state1, 14)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    shadowTypeItem(imageResource, stringResource, shadowType, null,
                        rememberedValue2 as Function0<*>, composer, 24576)
                    val imageResource2 = Drawables0.autoSelectColorIcon.value as DrawableResource
                    val stringResource2 = Strings0.autoSelectColorTitle.value as StringResource
                    val autoSelectColorSwitch = (state.value as SettingsUiState).autoSelectColorSwitch
                    // The handler is rebuilt when the I1ilLlllLLLL check on viewModel returns true
                    // or the slot is still empty. Each toggle gets the same viewModel with its own
                    // index, 1 through 5 across this branch.
                    val invalid3 = composer.I1ilLlllLLLL(viewModel)
                    var rememberedValue3 = composer.rememberedValue()
                    if (invalid3 || rememberedValue3 === empty) {
                        rememberedValue3 = StateChangeHandler(viewModel, 1)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    toggleItem(imageResource2, stringResource2, autoSelectColorSwitch, null,
                        rememberedValue3 as Function1<*, *>, composer, 0)
                    val imageResource3 = Drawables1.showCompletedIcon.value as DrawableResource
                    val stringResource3 = Strings0.showCompletedTitle.value as StringResource
                    val showCompletedSwitch = (state.value as SettingsUiState).showCompletedSwitch
                    val invalid4 = composer.I1ilLlllLLLL(viewModel)
                    var rememberedValue4 = composer.rememberedValue()
                    if (invalid4 || rememberedValue4 === empty) {
                        rememberedValue4 = StateChangeHandler(viewModel, 2)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    toggleItem(imageResource3, stringResource3, showCompletedSwitch, null,
                        rememberedValue4 as Function1<*, *>, composer, 0)
                    val imageResource4 = Drawables1.vibrationIcon.value as DrawableResource
                    val stringResource4 = Strings0.vibrationTitle.value as StringResource
                    val vibrationSwitch = (state.value as SettingsUiState).vibrationSwitch
                    val invalid5 = composer.I1ilLlllLLLL(viewModel)
                    var rememberedValue5 = composer.rememberedValue()
                    if (invalid5 || rememberedValue5 === empty) {
                        rememberedValue5 = StateChangeHandler(viewModel, 3)
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    toggleItem(imageResource4, stringResource4, vibrationSwitch, null,
                        rememberedValue5 as Function1<*, *>, composer, 0)
                    val imageResource5 = Drawables1.soundIcon.value as DrawableResource
                    val stringResource5 = Strings0.soundTitle.value as StringResource
                    val soundSwitch = (state.value as SettingsUiState).soundSwitch
                    val invalid6 = composer.I1ilLlllLLLL(viewModel)
                    var rememberedValue6 = composer.rememberedValue()
                    if (invalid6 || rememberedValue6 === empty) {
                        rememberedValue6 = StateChangeHandler(viewModel, 4)
                        composer.updateRememberedValue(rememberedValue6)
                    }
                    toggleItem(imageResource5, stringResource5, soundSwitch, null,
                        rememberedValue6 as Function1<*, *>, composer, 0)
                    // The fill animation toggle is composed only when
                    // SharedTransitionFlags.isAndroid() returns false. The two replace groups use
                    // different keys, so each outcome keeps separate slots.
                    if (!SharedTransitionFlags.isAndroid()) {
                        composer.startReplaceGroup(-246546018)
                        val imageResource6 = Drawables0.fillAnimationIcon.value as DrawableResource
                        val stringResource6 = Strings0.fillAnimationTitle.value as StringResource
                        val fillAnimationSwitch = (state.value as SettingsUiState).fillAnimationSwitch
                        val invalid8 = composer.I1ilLlllLLLL(viewModel)
                        var rememberedValue8 = composer.rememberedValue()
                        if (invalid8 || rememberedValue8 === empty) {
                            rememberedValue8 = StateChangeHandler(viewModel, 5)
                            composer.updateRememberedValue(rememberedValue8)
                        }
                        toggleItem(imageResource6, stringResource6, fillAnimationSwitch, null,
                            rememberedValue8 as Function1<*, *>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // An empty group keeps the group structure balanced when the toggle is
                        // left out.
                        composer.startReplaceGroup(-246162579)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Builds a ProgressCardLambda from the scope, the gallery data, the callback and the
            // rect, and hosts it through SharedTransitionHost.Content; kind 3 does the same with
            // DailyData.
            2 -> {
                val data = this.captured1 as MyGalleryData
                val function = this.captured2 as Function1<*, *>
                val rect = this.captured3 as Rect
                val parent = arg1 as SharedTransitionScope
                val composer = arg2 as Composer
                var intValue = arg3 as Int
                // When bits 1 and 2 are both clear, the scope bits are filled in: 4 if the
                // I11iLlLIiIi1l check on parent is true, otherwise 2. For intValue 1 and a true
                // check this gives 5, and 5 and 0x13 is 1, which differs from 18.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.I11iLlLIiIi1l(parent)) 4 else 2)
                }
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x13) != 18)) {
                    // The key -626320095 identifies this wrapped lambda in the composer, and kind
                    // 3 uses a different key, so the two cards do not share state.
                    SharedTransitionHost.Content(ComposableLambdaKt.IIILLlIi1IilI(-626320095,
                        ProgressCardLambda(parent, data, function, rect), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same structure as kind 2 with DailyData in captured1 and key 1888457340.
            3 -> {
                val data = this.captured1 as DailyData
                val function = this.captured2 as Function1<*, *>
                val rect = this.captured3 as Rect
                val parent = arg1 as SharedTransitionScope
                val composer = arg2 as Composer
                var intValue = arg3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.I11iLlLIiIi1l(parent)) 4 else 2)
                }
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x13) != 18)) {
                    SharedTransitionHost.Content(ComposableLambdaKt.IIILLlIi1IilI(1888457340,
                        ProgressCardLambda(parent, data, function, rect), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Animated clickable entry icon
                val animatable = this.captured1 as Animatable<*, *>
                val controller = this.captured2 as EntryIconController
                val state = this.captured3 as MutableState<*>
                // This branch reads no changed bits and never skips, so its whole body runs on
                // every invocation.
                val composer = arg2 as Composer
                val imagePainter: Painter = ImageResourcesKt.painterResource(
                    Drawables1.entryIcon.value as DrawableResource, composer, 0)
                // SemanticsBlock(28) is remembered once and passed with false to the semantics
                // modifier. The size from Dimens.scaledDp(75) is then applied to the result.
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === empty) {
                    rememberedValue = SemanticsBlock(28)
                    composer.updateRememberedValue(rememberedValue)
                }
                val modifier: Modifier = SizeKt.Ill1L1lILi1(SemanticsModifierKt.i1iL1ILlll1lL(companion, false,
                    rememberedValue as Function1<*, *>), Dimens.scaledDp(75))
                // The graphics-layer block is rebuilt when the check on animatable returns true,
                // so a new Animatable gets a fresh block layered on the sized modifier.
                val invalid = composer.I1ilLlllLLLL(animatable)
                var rememberedValue2 = composer.rememberedValue()
                if (invalid || rememberedValue2 === empty) {
                    rememberedValue2 = AnimatedGraphicsBlock(animatable, 4)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val modifier1: Modifier = GraphicsLayerModifierKt.i1lLLiILI(modifier, rememberedValue2 as Function1<*, *>)
                // Only the controller check rebuilds the click handler; the state it captures is
                // the one present when the handler was built.
                val invalid2 = composer.I1ilLlllLLLL(controller)
                var rememberedValue3 = composer.rememberedValue()
                if (invalid2 || rememberedValue3 === empty) {
                    rememberedValue3 = EntryIconClick(controller, state, 1)
                    composer.updateRememberedValue(rememberedValue3)
                }
                // clickableWithDelay takes 7, 0L and false along with the layered modifier and the
                // handler, and the resulting chain is given to the entry image.
                ImageKt.i1lLLiILI(imagePainter, null,
                    ClickableModifiers.clickableWithDelay(7, 0L, modifier1, rememberedValue3 as Function0<*>, false),
                    null, null, 0.0f, composer, 56, 120)
                return Unit
            }
            5 -> {
                // Publishes the measured box size and density, then draws the content
                val density = this.captured1 as Density
                val callbacks = this.captured2 as CallbackUtils
                val content = this.captured3 as ComposableLambdaImpl
                val box = arg1 as BoxWithConstraintsScope
                val composer = arg2 as Composer
                var intValue = arg3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.I11iLlLIiIi1l(box)) 4 else 2)
                }
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x13) != 18)) {
                    // Both ints come from the box constraints. They are stored as pixel sizes and
                    // converted to dp below.
                    val iLIIIIilI1ilI = Constraints.iLIIIIilI1ilI(box.IlLL11iiiIlLL())
                    val iLlll1lIIL = Constraints.iLlll1lIIL(box.IlLL11iiiIlLL())
                    // These writes run on every composition that is not skipped, so AdSizeConfig
                    // holds the sizes from the latest composition.
                    AdSizeConfig.widthPx = iLIIIIilI1ilI
                    AdSizeConfig.heightPx = iLlll1lIIL
                    AdSizeConfig.density = density.density
                    // toDp divides the pixel count by density, so 1080 at density 2.75 gives about
                    // 392.7 dp.
                    AdSizeConfig.widthDp = with(density) { Constraints.iLIIIIilI1ilI(box.IlLL11iiiIlLL()).toDp() }
                    AdSizeConfig.heightDp = with(density) { Constraints.iLlll1lIIL(box.IlLL11iiiIlLL()).toDp() }
                    val integer = iLIIIIilI1ilI
                    val integer1 = iLlll1lIIL
                    val f = density.density
                    // The TaskContinuation block is rebuilt when the check on callbacks returns
                    // true. The effect call gets width, height and density as its first three
                    // arguments together with that block.
                    val invalid = composer.I1ilLlllLLLL(callbacks)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === empty) {
                        rememberedValue = TaskContinuation(callbacks, null, 7)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    EffectsKt.II1IlLi1iL(integer, integer1, f, rememberedValue as Function2<*, *, *>, composer)
                    // Only bits 1 to 3 of intValue are passed on: for intValue 5 the mask 0xe
                    // leaves 4, the box bit set above.
                    content.invoke(box, composer, intValue and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Composed clickable modifier with the current indication
                val label = this.captured1 as String?
                val role = this.captured2 as Role?
                val onClick = this.captured3 as Function0<*>
                val composer = arg2 as Composer
                // The outer replace group wraps the whole branch and must close before the
                // modifier is returned.
                composer.startReplaceGroup(-756081143)
                // The indication is read from the IndicationKt.i1lLLiILI composition local and may
                // be null.
                val indication = composer.consume(IndicationKt.i1lLLiILI) as Indication?
                if (indication is IndicationNodeFactory) {
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1604549624)
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === empty) {
                        rememberedValue = InteractionSourceKt.i1lLLiILI()
                        composer.updateRememberedValue(rememberedValue)
                    }
                    source = rememberedValue as MutableInteractionSource?
                    composer.endReplaceGroup()
                }
                // Starts from the bare Modifier.Companion and passes the source, the indication,
                // true, label, role and onClick.
                val modifierM = ClickableKt.i1lLLiILI(Modifier.Companion, source, indication, true,
                    label, role, onClick)
                composer.endReplaceGroup()
                return modifierM
            }
            // Needs no Composer: the captured values are cast to Int?, and the args to Context and
            // two AdViewOption? values. The result of d.a is returned as it is.
            7 -> return d.a(this.captured1 as Int?, this.captured2 as Int?, this.captured3 as Int?,
                arg1 as Context, arg2 as AdViewOption?, arg3 as AdViewOption?)
            else -> {
                val stateHolder = this.captured1 as LoadingStateHolder
                val viewModel = this.captured2 as CategoryViewModel
                val state = this.captured3 as State<*>
                val composer = arg2 as Composer
                val intValue = arg3 as Int
                if (composer.Il1iIlL1L(intValue and 1, (intValue and 0x11) != 16)) {
                    // Until isLoaded is true the landing content shows; after that the action
                    // button takes its place, each in its own keyed group.
                    if (!(state.value as LibraryLoadState).isLoaded) {
                        composer.startReplaceGroup(-550454764)
                        LandingContent(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-550384952)
                        // Uses or rather than ||, so both checks run on every pass. The block is
                        // rebuilt when either check returns true or the slot is empty.
                        val invalid = composer.I11iLlLIiIi1l(stateHolder) or composer.I1ilLlllLLLL(viewModel)
                        var rememberedValue = composer.rememberedValue()
                        if (invalid || rememberedValue === empty) {
                            // The block is built from 12, stateHolder and viewModel, and then
                            // handed to ActionButton.
                            rememberedValue = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.iilLiILi_2(12,
                                stateHolder, viewModel)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        ActionButton(rememberedValue as Function0<*>, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    constructor(data: DailyData, function: Function1<*, *>, rect: Rect) :
        this(data, function, rect, 3)

    constructor(data: MyGalleryData, function: Function1<*, *>, rect: Rect) :
        this(data, function, rect, 2)
}
