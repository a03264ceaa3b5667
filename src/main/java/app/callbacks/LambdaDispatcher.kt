/*
 * Runs one of eleven behaviours from a single three-argument invoke, picked by switchId, with
 * capturedValue cast to whatever type that branch needs. Branches 0–4, 6, 9 and the fallback draw
 * Compose UI: p1 is a layout or animation scope (a Modifier in branch 6), p2 is the Composer, and
 * where read, p3 is the changed-flags integer. Branches 5, 7 and 8 are plain callbacks that
 * forward a Throwable or release a held object. A wrong pairing of switchId and capturedValue type
 * fails at the first cast with a ClassCastException. Only branch 6 returns something other than
 * Unit.
 */
package app.callbacks

import app.navigation.CacheSupplier
import concurrency.ConfigHolder
import concurrency.PendingRequest
import consent.ConsentItem
import content.ContentItem
import dimens.Dimens
import functions.TriFunction
import app.reporting.helpers.EventHelper
import app.functions.LoadMoreFooter
import app.functions.LoadMoreState
import app.ui.MenuItemsKt
import app.question.QuestionData
import question.RewardType
import app.resources.strings.AppDrawableResources
import app.resources.strings.SubscriptionStrings
import app.settings.SettingsViewModel
import app.ui.theme.AppColors
import compose.ui.ComposeMarker
import compose.ui.GridScrollStateLambda
import compose.ui.ProgressBadge
import compose.ui.ShowingMessage
import app.config.ImageWorker
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.ILIi1L11I1l_2
import androidx.compose.foundation.text.selection.I11iLlLIiIi1l_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.melnelia.shared.data.model.MyGalleryData
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.StringResourcesKt

/**
 * Three-argument callback whose behaviour is selected by [switchId]; [capturedValue] holds the captured state.
 */
class LambdaDispatcher(
    val capturedValue: Any?,
    val switchId: Int
) : TriFunction {
    /**
     * Builds the release-on-error callback: the ConfigHolder becomes capturedValue and switchId is
     * fixed at 7. The PendingRequest argument is not stored anywhere.
     */
    constructor(
        localSeconds: ConfigHolder,
        videoService: PendingRequest
    ) : this(localSeconds, 7)

    /**
     * Each branch casts capturedValue and the arguments it reads, then returns. Branches ignore
     * any arguments they do not read, so a caller may pass anything in those positions.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three singletons are shared by several branches: BoxScopeInstance aligns content
        // in branches 1 and 4, and Composer.Companion.Empty is the marker for a slot that has not
        // been filled yet.
        val boxScope = BoxScopeInstance
        val modifierCt = Modifier.Companion
        val composerCt = Composer.Companion
        // Branches 0–9 are listed explicitly; every other value, including negatives, falls to the
        // ComposableLambdaImpl fallback.
        when (this.switchId) {
            0 -> {
                // rewardNum is read once up front, so the badge test and the badge label use the
                // same value.
                val question = this.capturedValue as QuestionData
                val rewardNum = question.rewardNum
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // The composer only checks the scope when bits 1 and 2 of the flags are both
                // clear. It then sets bit 2 (value 2) or bit 4 (value 4) from the result. For
                // example, p3 = 0 becomes 4 when I11iLlLIiIi1l(scope) returns true, and 2 when it
                // returns false.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (!composer.I11iLlLIiIi1l(scope)) 2 else 4
                }
                // The second argument is false only when the flags masked by 0x13 equal exactly
                // 18. For example, 18 or 22 gives false, while 4 or 2 gives true. When Il1iIlL1L
                // returns false, the whole body is skipped and Ill1L1lILi1 runs instead.
                if (composer.Il1iIlL1L(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The label resource is reached through a lazy holder, and its value is cast
                    // to StringResource before it is resolved inside the composition.
                    val lazy = SubscriptionStrings.rewardButtonLabel
                    val text = StringResourcesKt.stringResource(lazy.value as StringResource, composer, 0)
                    val weight = FontWeight.iILlIl1IilI1i
                    val size = Dimens.sp(18)
                    val colour = AppColors.buttonTextColor
                    // Draws the button label with a TextStyle built from the button text colour,
                    // 18sp and the chosen weight. All other Text parameters are passed as
                    // defaults, as the trailing mask shows.
                    TextKt.i1iL1ILlll1lL(text, null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, TextStyle(colour, size, weight, 0L, null, 0, 0, 0L, 16777208), composer, 0, 0, 131070)
                    // The badge is drawn only when the reward has a type and a positive count. A
                    // count of 0, a negative count, or RewardType.None leaves only the label.
                    if (question.rewardType == RewardType.None || rewardNum <= 0) {
                        // Both branches open a group with their own integer key and close it with
                        // IlLL1ILilL. This keeps the composer's group structure balanced whichever
                        // branch runs.
                        composer.IliiL1LliI1i(-1613315711)
                        composer.IlLL1ILilL()
                    } else {
                        composer.IliiL1LliI1i(-1614603048)
                        // The badge is aligned inside the BoxScope passed in as p1, not the shared
                        // BoxScopeInstance.
                        val modifier = scope.i1lLLiILI(modifierCt, Alignment.Companion.IIILLlIi1IilI)
                        // The badge modifier is built from the inside out: an offset of −8dp and
                        // −14dp, then a size of 28dp, then a rounded background in a fixed colour,
                        // then 8dp of padding. Changing the nesting changes the order in which
                        // these are applied.
                        val badgeModifier = PaddingKt.iLlll1lIIL(
                            BackgroundKt.i1iL1ILlll1lL(
                                SizeKt.IlLL11iiiIlLL(
                                    OffsetKt.i1iL1ILlll1lL(
                                        modifier,
                                        -Dimens.dp(8f),
                                        -Dimens.dp(14f)
                                    ),
                                    Dimens.dp(28f)
                                ),
                                ColorKt.IlLL11iiiIlLL(4294765823L),
                                RoundedCornerShapeKt.i1lLLiILI()
                            ),
                            Dimens.dp(8f),
                            0.0f,
                            2
                        )
                        // The row policy, the composer hash and the local map are all gathered
                        // before the node starts, because the Updater calls below write them into
                        // it.
                        val policy = RowKt.i1lLLiILI(Arrangement.IlLL11iiiIlLL, Alignment.Companion.IIiLLLI1IIi11, composer, 54)
                        // The hash of composer.iilLiILi() is later passed through Updater with
                        // ComposeUiNode.Companion.iLIIL1IiL1i.
                        val hashCode = composer.iilLiILi().hashCode()
                        val map = composer.ILill1111LIIi()
                        val materialized = ComposedModifierKt.IIILLlIi1IilI(composer, badgeModifier)
                        val content = ComposeUiNode.Companion.i1iL1ILlll1lL
                        // When I1IIilIii1l() returns null, ComposablesKt.i1lLLiILI() is called and
                        // a NullPointerException is thrown, so no node is ever started without it.
                        if (composer.I1IIilIii1l() == null) {
                            ComposablesKt.i1lLLiILI()
                            throw NullPointerException()
                        }
                        // After the node is opened, iIlIi1LIli() decides between creating it
                        // through the content factory and calling iLlll1lIIL. The Updater writes
                        // that follow run in both cases.
                        composer.iILLIILii()
                        if (composer.iIlIi1LIli()) {
                            composer.IIL11iiiI1(content)
                        } else {
                            composer.iLlll1lIIL()
                        }
                        // The five Updater calls pair each value computed above with a
                        // ComposeUiNode.Companion member. They must come after the node is opened
                        // and before its children are emitted.
                        Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                        Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                        Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                        Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                        Updater.IlLL11iiiIlLL(composer, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL)
                        // The reward icon resource is resolved to a painter within the current
                        // composition, and then drawn at 24dp inside the row.
                        val painter = ImageResourcesKt.painterResource(
                            AppDrawableResources.rewardIcon.value as DrawableResource,
                            composer, 0
                        )
                        // The content description is passed as null. The values 440 and 120 are
                        // the flags and defaults masks for this call.
                        ImageKt.i1lLLiILI(
                            painter,
                            null,
                            SizeKt.Ill1L1lILi1(modifierCt, Dimens.dp(24f)),
                            null,
                            null,
                            0.0f,
                            composer,
                            440, 120
                        )
                        // The count is joined with the string x by EventHelper.concatIntAndString
                        // to form the badge label.
                        val label = EventHelper.concatIntAndString(rewardNum, "x")
                        val labelWeight = FontWeight.Il1LL1lLLIl
                        val labelSize = Dimens.sp(16)
                        // Unlike the button label, this Text takes colour, size and weight as
                        // separate arguments rather than through a TextStyle, so the masks 1597824
                        // and 262058 differ from the earlier call.
                        TextKt.i1iL1ILlll1lL(
                            label,
                            null,
                            ColorKt.IlLL11iiiIlLL(4284623471L),
                            labelSize,
                            labelWeight,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            1597824,
                            0,
                            262058
                        )
                        // iLIIIIilI1ilI ends the row node opened above. IlLL1ILilL then closes the
                        // badge group with the key -1614603048.
                        composer.iLIIIIilI1ilI()
                        composer.IlLL1ILilL()
                    }
                } else {
                    // This is the skip path. Nothing is emitted, and the composer keeps what it
                    // had from the last run.
                    composer.Ill1L1lILi1()
                }
                // Branch 0 always returns Unit, whichever path ran.
                return Unit
            }
            1 -> {
                // Branch 1 does not read p3. Every part of the box is emitted on each call, with
                // no changed-flags check.
                val holder = this.capturedValue as ComposeMarker
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val emptySlot = Composer.Empty

                // The string state is created only when the slot still holds Composer.Empty. It is
                // stored at once, so later calls reuse the same MutableState.
                val stateSlot = composer.IiIIL11IIlL1l()
                var stateValue = stateSlot
                if (stateValue == emptySlot) {
                    stateValue = SnapshotStateKt.ILill1111LIIi("")
                    composer.Il1LL1lLLIl(stateValue)
                }

                val state = stateValue as MutableState<String>
                // text starts empty on every call, so a ShowingMessage with neither a resource nor
                // a string sets the state to the empty string.
                var text = ""
                // When the holder is not a ShowingMessage, the state is not written, and the box
                // keeps showing the last message it was given.
                if (holder is ShowingMessage) {
                    composer.IliiL1LliI1i(103381877)
                    val resource = holder.message
                    var resolved: String? = null
                    // The null and non-null resource paths open groups with keys one apart and
                    // close each one. This keeps the conditional stringResource call inside its
                    // own group.
                    if (resource == null) {
                        composer.IliiL1LliI1i(103423292)
                        composer.IlLL1ILilL()
                    } else {
                        composer.IliiL1LliI1i(103423293)
                        resolved = StringResourcesKt.stringResource(resource, composer, 0)
                        composer.IlLL1ILilL()
                    }
                    // A resolved resource takes priority. messageString is used only when there is
                    // no resource.
                    if (resolved == null) {
                        resolved = holder.messageString
                    }
                    if (resolved != null) {
                        text = resolved
                    }
                    state.value = text
                    composer.IlLL1ILilL()
                } else {
                    composer.IliiL1LliI1i(103506807)
                    composer.IlLL1ILilL()
                }

                // The outer box uses the shared SizeKt.IIILLlIi1IilI modifier and the same
                // alignment as the inner box below.
                val element = SizeKt.IIILLlIi1IilI
                val align = Alignment.Companion.i1lLLiILI
                val policy = BoxKt.IlLL11iiiIlLL(align, false)
                val hashCode = composer.iilLiILi().hashCode()
                val map = composer.ILill1111LIIi()
                val materialized = ComposedModifierKt.IIILLlIi1IilI(composer, element)
                val content = ComposeUiNode.Companion.i1iL1ILlll1lL
                // The same null check, node-opening and Updater sequence as in branch 0 is
                // repeated here for the outer box.
                if (composer.I1IIilIii1l() == null) {
                    ComposablesKt.i1lLLiILI()
                    throw NullPointerException()
                }
                composer.iILLIILii()
                if (composer.iIlIi1LIli()) {
                    composer.IIL11iiiI1(content)
                } else {
                    composer.iLlll1lIIL()
                }
                Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                Updater.IlLL11iiiIlLL(composer, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL)

                // The card is aligned in BoxScopeInstance and sized from 120dp, with a 4dp shadow
                // on a 15dp rounded shape. A 12dp rounded toast background is then applied.
                val cardModifier = BackgroundKt.i1iL1ILlll1lL(
                    ShadowKt.i1iL1ILlll1lL(
                        SizeKt.iILLIILii(
                            SizeKt.IiLlLiL(boxScope.i1lLLiILI(modifierCt, Alignment.Companion.iilLiILi)),
                            Dimens.dp(120f),
                            0.0f,
                            2
                        ),
                        Dimens.dp(4f),
                        RoundedCornerShapeKt.i1iL1ILlll1lL(Dimens.dp(15f)),
                        0L, 0L, 28
                    ),
                    AppColors.toastBackground,
                    RoundedCornerShapeKt.i1iL1ILlll1lL(Dimens.dp(12f))
                )
                // 16dp is passed for both padding arguments.
                val padded = PaddingKt.ILill1111LIIi(
                    cardModifier,
                    Dimens.dp(16f),
                    Dimens.dp(16f)
                )
                // The inner box reuses the content factory and the alignment of the outer box.
                val innerPolicy = BoxKt.IlLL11iiiIlLL(align, false)
                val innerHash = composer.iilLiILi().hashCode()
                val innerMap = composer.ILill1111LIIi()
                val innerMaterialized = ComposedModifierKt.IIILLlIi1IilI(composer, padded)
                if (composer.I1IIilIii1l() == null) {
                    ComposablesKt.i1lLLiILI()
                    throw NullPointerException()
                }
                composer.iILLIILii()
                if (composer.iIlIi1LIli()) {
                    composer.IIL11iiiI1(content)
                } else {
                    composer.iLlll1lIIL()
                }
                Updater.IlLL11iiiIlLL(composer, innerPolicy, ComposeUiNode.Companion.ILill1111LIIi)
                Updater.IlLL11iiiIlLL(composer, innerMap, ComposeUiNode.Companion.II1IlLi1iL)
                // This call stands in for the separate hash and IIiLLLI1IIi11 Updater steps used
                // for the outer box, with the same ComposeUiNode.Companion members passed in.
                com.mbridge.msdk.activity.i1lLLiILI_2.IlLL1ILilL(innerHash, composer, ComposeUiNode.Companion.iLIIL1IiL1i, composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                Updater.IlLL11iiiIlLL(composer, innerMaterialized, ComposeUiNode.Companion.IlLL11iiiIlLL)
                // The text comes from the remembered state, not from the local text variable, so
                // the last message is still shown when this call leaves the state unchanged.
                TextKt.i1iL1ILlll1lL(
                    state.value,
                    null,
                    Color.Companion.IlLL11iiiIlLL,
                    Dimens.sp(20),
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    384, 0, 261098
                )
                // There are two calls to iLIIIIilI1ilI because two nodes were opened: the inner
                // card is closed first, then the outer box.
                composer.iLIIIIilI1ilI()
                composer.iLIIIIilI1ilI()
                return Unit
            }
            2 -> {
                // The captured load-more state is both passed to the footer and captured by its
                // retry or scroll callback.
                val footer = this.capturedValue as LoadMoreState
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // This branch masks the flags with 0x11 against 16, unlike branch 0, and does no
                // scope check first.
                if (composer.Il1iIlL1L(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val changed = composer.I11iLlLIiIi1l(footer)
                    var callback = composer.IiIIL11IIlL1l()
                    // The callback is rebuilt when the footer changes or the slot is empty.
                    // Otherwise the stored GridScrollStateLambda is reused across recompositions.
                    if (changed || callback == composerCt.Empty) {
                        callback = GridScrollStateLambda(footer, 2)
                        composer.Il1LL1lLLIl(callback)
                    }
                    LoadMoreFooter.LoadMoreStatus(footer, callback as () -> Unit, composer, 0)
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
            3 -> {
                // The settings view model is used only by the second menu item.
                val settings = this.capturedValue as SettingsViewModel
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if (composer.Il1iIlL1L(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val itemIcon = AppDrawableResources.primaryItemIcon.value as DrawableResource
                    val itemLabel = SubscriptionStrings.primaryItemLabel.value as StringResource
                    // Both the semantics callback and the first item's action capture nothing.
                    // They are therefore created once, when their slots are empty, and reused
                    // after that.
                    var semanticsCallback = composer.IiIIL11IIlL1l()
                    if (semanticsCallback == composerCt.Empty) {
                        semanticsCallback = ContentItem(19)
                        composer.Il1LL1lLLIl(semanticsCallback)
                    }
                    // The semantics modifier is built with false as its second argument and the
                    // remembered callback.
                    val modifier = SemanticsModifierKt.i1iL1ILlll1lL(modifierCt, false, semanticsCallback as (Any) -> Unit)
                    var itemAction = composer.IiIIL11IIlL1l()
                    if (itemAction == composerCt.Empty) {
                        itemAction = ConsentItem(18)
                        composer.Il1LL1lLLIl(itemAction)
                    }
                    MenuItemsKt.MenuItem(itemIcon, itemLabel, modifier, itemAction as () -> Unit, composer, 3072, 0)

                    val settingsIcon = AppDrawableResources.secondaryItemIcon.value as DrawableResource
                    val settingsLabel = SubscriptionStrings.secondaryItemLabel.value as StringResource
                    // Only the second action depends on settings, so it alone is rebuilt when
                    // I1ilLlllLLLL reports a change.
                    val changed = composer.I1ilLlllLLLL(settings)
                    var settingsAction = composer.IiIIL11IIlL1l()
                    if (changed || settingsAction == composerCt.Empty) {
                        settingsAction = ImageWorker(settings, 9)
                        composer.Il1LL1lLLIl(settingsAction)
                    }
                    // The second item passes null for the modifier and 4 as the defaults mask,
                    // unlike the first item's 3072 and 0.
                    MenuItemsKt.MenuItem(settingsIcon, settingsLabel, null, settingsAction as () -> Unit, composer, 0, 4)
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
            4 -> {
                // The badge is drawn on every call, with no changed-flags check. Its progress and
                // finished values are read from the gallery item's colour attribute.
                val data = this.capturedValue as MyGalleryData
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                ProgressBadge.Badge(
                    data.colorAttribute.progress,
                    data.colorAttribute.finished,
                    boxScope.i1lLLiILI(modifierCt, Alignment.Companion.iLIIIIilI1ilI),
                    composer, 0
                )
                return Unit
            }
            5 -> {
                // Only p1 is used. It must be a Throwable, and the captured handler receives it
                // unchanged.
                val function = this.capturedValue as (Throwable) -> Unit
                val e = p1 as Throwable
                function.invoke(e)
                return Unit
            }
            6 -> {
                // The whole modifier factory runs inside a group keyed 1980580247. That group is
                // closed just before the composed modifier is returned.
                val manager = this.capturedValue as TextFieldSelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.IliiL1LliI1i(1980580247)
                // Density is read from a composition local. It is compared on each run to decide
                // whether the size updater must be rebuilt.
                val density = composer.II1LlI1i(CompositionLocalsKt.iLlll1lIIL) as Density

                // The size state starts at IntSize(0L) and is created only once. The two lambdas
                // below both capture this same state.
                var rememberedSize = composer.IiIIL11IIlL1l()
                if (rememberedSize == composerCt.Empty) {
                    rememberedSize = SnapshotStateKt.ILill1111LIIi(IntSize(0L))
                    composer.Il1LL1lLLIl(rememberedSize)
                }
                val state = rememberedSize as MutableState<IntSize>

                // The centre lambda is rebuilt only when the selection manager changes, or when
                // its slot is still empty.
                val managerChanged = composer.I1ilLlllLLLL(manager)
                var rememberedCenter = composer.IiIIL11IIlL1l()
                if (managerChanged || rememberedCenter == composerCt.Empty) {
                    rememberedCenter = I11iLlLIiIi1l_2(manager, state)
                    composer.Il1LL1lLLIl(rememberedCenter)
                }
                val centerProvider = rememberedCenter as () -> Unit

                // The size lambda depends on density, so a density change replaces it while the
                // stored size state is kept.
                val densityChanged = composer.I11iLlLIiIi1l(density)
                var rememberedSizeUpdate = composer.IiIIL11IIlL1l()
                if (densityChanged || rememberedSizeUpdate == composerCt.Empty) {
                    rememberedSizeUpdate = ILIi1L11I1l_2(0, density, state)
                    composer.Il1LL1lLLIl(rememberedSizeUpdate)
                }
                val sizeUpdater = rememberedSizeUpdate as (Any) -> Unit

                val magnifier = SelectionMagnifierKt.i1lLLiILI
                // The factory takes both remembered lambdas, and ComposedModifierKt attaches it to
                // the incoming modifier p1.
                val modifierFactory = androidx.compose.foundation.text.selection.ilLLiIilIIl(centerProvider, sizeUpdater)
                val composedModifier = ComposedModifierKt.i1lLLiILI(modifier, InspectableValueKt.i1lLLiILI, modifierFactory)
                composer.IlLL1ILilL()
                // This is the only branch that returns a value other than Unit. Callers must treat
                // the result as a Modifier.
                return composedModifier
            }
            7 -> {
                // Clears the stored owner before releasing
                val config = this.capturedValue as ConfigHolder
                // p1 must still be a Throwable for the cast to succeed, although the value is not
                // used afterwards.
                val e = p1 as Throwable
                // The owner field is cleared through the atomic updater. release is then called
                // with a null argument.
                ConfigHolder.ownerUpdater.set(config, null)
                config.release(null)
                return Unit
            }
            8 -> {
                // All arguments are ignored, and each call releases the captured object again.
                val job = this.capturedValue as CacheSupplier
                job.release()
                return Unit
            }
            9 -> {
                // Branch 9 shows the captured string with the same 18sp button style as branch 0's
                // label but with a different font weight, and it uses the 0x11 and 16 flag test.
                val text = this.capturedValue as String
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if (composer.Il1iIlL1L(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val weight = FontWeight.Il1LL1lLLIl
                    val size = Dimens.sp(18)
                    val colour = AppColors.buttonTextColor
                    TextKt.i1iL1ILlll1lL(text, null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, TextStyle(colour, size, weight, 0L, null, 0, 0, 0L, 16777208), composer, 0, 0, 131070)
                } else {
                    composer.Ill1L1lILi1()
                }
                return Unit
            }
            else -> {
                // The fallback calls the captured composable lambda with the composer and a
                // changed value of 0. It ignores the animation scope and p3.
                val impl = this.capturedValue as ComposableLambdaImpl
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                impl.invoke(composer, 0)
                return Unit
            }
        }
    }
}
