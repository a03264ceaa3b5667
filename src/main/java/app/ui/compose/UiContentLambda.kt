/*
 * Dispatches one three-argument call to one of twenty-seven bodies chosen by caseIndex: indices 0
 * to 25 have their own branch, and every other value falls to the last text branch. Most bodies
 * are composable content that take a Composer in p2 and change flags in p3. They decide through
 * Il1iIlL1L whether to emit or to call skipToGroupEnd, and they return Unit. Others return values:
 * modifiers built from window insets or the text selection color (3, 4, 10), a Boolean from an
 * HTTP status (5), measure results that subtract a rounded padding from a measured size (16, 17),
 * or whatever the forwarded calls in 18 to 21 return. The bodies share no state beyond the
 * Composer they are handed, and remembered values live in its slots, so the order of
 * rememberedValue and changed calls inside a branch decides which slot each value occupies.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.material3.internal.iilLiILi_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.TextUnitKt
import app.ads.actions.ButtonActionHolder
import app.compose.StatusPlaceholder
import app.contract.ComposeSlotContract
import app.draw.ColorDrawLambda
import app.nativead.NativeAdComponent
import app.resources.strings.AppDrawableResources
import app.resources.strings.AppStringResources
import app.resources.strings.ImageResources
import app.resources.strings.SubscriptionStrings
import app.semantics.SemanticsConfigLambda
import app.settings.StringActionCallback
import app.theme.TextStyles
import app.ui.dimens.scaledDp
import app.ui.iconItem
import com.ironsource.mediationsdk.s
import com.mbridge.msdk.activity.i1lLLiILI_2
import com.moloco.sdk.internal.publisher.nativead.ui.f
import com.moloco.sdk.internal.publisher.nativead.ui.g
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.m
import com.unity3d.mediation.LevelPlay
import http.response.HttpResponseBase
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ImageResourcesKt
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.StringResourcesKt

// Several three-argument lambda bodies merged into one class, selected by index.
class UiContentLambda(
    private val caseIndex: Int
) : ComposeSlotContract {
    /**
     * Casts p1, p2 and p3 to the types the selected branch expects, so an argument of another
     * type, or null where a non-null cast is used, throws before anything is emitted; only
     * branches 18 to 21 cast to nullable types and let null through. The return type is Any?
     * because branches return Unit, a Modifier, a Boolean or a measure result, and callers must
     * pass the argument shapes of the index the instance was built with.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // These three values are read on every call, including branches such as 5 that use none of
        // them; vertical is used only by the row policies in branches 22 and 23.
        val vertical: BiasAlignment.Vertical = Alignment.Companion.IIiLLLI1IIi11
        // Composer.Empty is what rememberedValue yields for a slot never written; branches compare
        // against it with === to decide whether to create and store a new value.
        val empty = Composer.Empty
        val companion: Modifier.Companion = Modifier
        // An index outside 0..25 is not rejected: it reaches the else branch and draws the confirm
        // text.
        when (caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // The second argument is false only when bit 4 of flags is set and bit 0 is clear;
                // for example, flags 16 gives 16 and 0x11 = 16, so false, while 0, 1 or 17 give
                // true. When Il1iIlL1L returns false, the group is skipped with skipToGroupEnd
                // instead of emitting the text.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    val weight = FontWeight.Il1iIlL1L
                    // TextUnitKt.IIILLlIi1IilI(16) also supplies the font size in branches 1 and
                    // 2, so these three texts share one size.
                    val fontSize = TextUnitKt.IIILLlIi1IilI(16)
                    val style = TextStyle(0L, fontSize, weight, 0L, null, 0, 0, 0L, 16777209)
                    TextKt.i1iL1ILlll1lL("+5000", null, 0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                        0, style, composer, 6, 0, 130046)
                } else {
                    // Nothing else in this branch runs on this path, so new content for branch 0
                    // has to go inside the if block.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Builds a column holding a text, a 5-unit spacer and a row of three buttons, opening
            // each layout node by hand through the composer instead of calling a layout function.
            1 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    // The column's measure policy is computed before the node is opened because it
                    // is the first value written into the node; it uses a fixed arrangement and
                    // alignment with 0 as its change flags.
                    val policy = ColumnKt.i1lLLiILI(Arrangement.IIILLlIi1IilI,
                        Alignment.Companion.Ill1L1lILi1, composer, 0)
                    // The key hash, the composition local map and the composed modifier are read
                    // before the node is opened and then written into it by the Updater calls
                    // below.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.IIILLlIi1IilI(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
                    // A composer without an applier cannot create nodes; invalidApplier is called
                    // and a NullPointerException follows in any case, so startReusableNode is
                    // never reached then.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first composition (inserting) a new node is made from nodeFactory; on
                    // later passes the node already at this position is reused, and the Updater
                    // calls write the current values into it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.Companion.ILill1111LIIi
                    // Updater writes go in a fixed order (policy, local map, key hash, node
                    // update, modifier), and the row below repeats that sequence with its own
                    // values.
                    Updater.IlLL11iiiIlLL(composer, policy, setPolicy)
                    val setLocalMap = ComposeUiNode.Companion.II1IlLi1iL
                    Updater.IlLL11iiiIlLL(composer, map, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
                    Updater.i1lLLiILI(composer, hashCode, setKeyHash)
                    val nodeUpdate = ComposeUiNode.Companion.IIiLLLI1IIi11
                    Updater.IIILLlIi1IilI(composer, nodeUpdate)
                    val setModifier = ComposeUiNode.Companion.IlLL11iiiIlLL
                    Updater.IlLL11iiiIlLL(composer, modifier, setModifier)
                    val weight = FontWeight.Il1LL1lLLIl
                    val fontSize = TextUnitKt.IIILLlIi1IilI(16)
                    // The same color constant is passed to ColorKt.IlLL11iiiIlLL in branch 2, so
                    // both texts share one color.
                    val color = ColorKt.IlLL11iiiIlLL(4281545523L)
                    TextKt.i1iL1ILlll1lL("\u9053\u5177\u6d4b\u8bd5", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, TextStyle(color, fontSize, weight, 0L, null, 0, 0, 0L, 16777208), composer, 6, 0,
                        131070)
                    SpacerKt.i1lLLiILI(composer, SizeKt.IlLL11iiiIlLL(companion, 5f))
                    val fillWidth = SizeKt.i1lLLiILI
                    val rowPolicy = RowKt.i1lLLiILI(Arrangement.II1IlLi1iL,
                        Alignment.Companion.iLIIL1IiL1i, composer, 6)
                    val rowHashCode = composer.compositeKeyHashCode.hashCode()
                    val rowMap = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifierKt.IIILLlIi1IilI(composer, fillWidth)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.IlLL11iiiIlLL(composer, rowPolicy, setPolicy)
                    Updater.IlLL11iiiIlLL(composer, rowMap, setLocalMap)
                    // This call receives the row's key hash, the key-hash setter and the
                    // node-update callback, covering the two steps the column performs with
                    // separate Updater.i1lLLiILI and Updater.IIILLlIi1IilI calls; composer is
                    // passed twice, as given.
                    i1lLLiILI_2.IlLL1ILilL(rowHashCode, composer, setKeyHash, composer, nodeUpdate)
                    Updater.IlLL11iiiIlLL(composer, rowModifier, setModifier)
                    // Each button's click handler sits in its own remembered slot, read in the
                    // order leading, middle, trailing, and reordering these reads would hand a
                    // stored handler to the wrong button on the next pass. A handler is built only
                    // while its slot still holds Empty, so each ButtonActionHolder (3, 4, 5) is
                    // created once per position and then reused.
                    var leadingAction = composer.rememberedValue()
                    if (leadingAction === empty) {
                        leadingAction = ButtonActionHolder(3)
                        composer.updateRememberedValue(leadingAction)
                    }
                    // All three buttons pass the same flag pair, 805306374 and 510, and differ
                    // only in their handler and their DebugItemContents content.
                    ButtonKt.i1lLLiILI(leadingAction as Function0<Unit>, null, false, null, null, null, null,
                        DebugItemContents.leadingButtonContent, composer, 805306374, 510)
                    var middleAction = composer.rememberedValue()
                    if (middleAction === empty) {
                        middleAction = ButtonActionHolder(4)
                        composer.updateRememberedValue(middleAction)
                    }
                    ButtonKt.i1lLLiILI(middleAction as Function0<Unit>, null, false, null, null, null, null,
                        DebugItemContents.middleButtonContent, composer, 805306374, 510)
                    var trailingAction = composer.rememberedValue()
                    if (trailingAction === empty) {
                        trailingAction = ButtonActionHolder(5)
                        composer.updateRememberedValue(trailingAction)
                    }
                    ButtonKt.i1lLLiILI(trailingAction as Function0<Unit>, null, false, null, null, null, null,
                        DebugItemContents.trailingButtonContent, composer, 805306374, 510)
                    // The first endNode closes the row and the second closes the column, matching
                    // the two startReusableNode calls; dropping either leaves a node open for the
                    // rest of the composition.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 2 receives a BoxScope in p1 and places a text and an icon inside it, each
            // aligned through that scope.
            2 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // When bits 1 and 2 of flags are both clear, no change information about the scope
                // was supplied, so it is asked for here: bit 2 (4) is set if
                // composer.changed(scope) reports a change, and bit 1 (2) otherwise. For example,
                // flags 16 with an unchanged scope becomes 18.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // The mask 0x13 covers bits 0, 1 and 4, and the second argument is false only for
                // the pattern 18. Continuing the example, 18 gives false, while a changed scope
                // gives 16 or 4 = 20, and 20 and 0x13 = 16 gives true.
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = scope.align(companion, Alignment.Companion.IlLL11iiiIlLL)
                    val weight = FontWeight.Il1LL1lLLIl
                    val fontSize = TextUnitKt.IIILLlIi1IilI(16)
                    val color = ColorKt.IlLL11iiiIlLL(4281545523L)
                    TextKt.i1iL1ILlll1lL("\u67e5\u770b\u5e7f\u544a\u7248\u672c", modifier, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, TextStyle(color, fontSize, weight, 0L, null, 0, 0, 0L, 16777208),
                        composer, 0, 0, 131068)
                    // The icon comes from ImageResources.trailingIcon through vectorResource and
                    // is aligned separately from the text, so the two sit at different points of
                    // the same box.
                    IconKt.i1iL1ILlll1lL(ImageResourcesKt.vectorResource(ImageResources.trailingIcon.value as DrawableResource,
                        composer, 0), null, scope.align(companion, Alignment.Companion.II1IlLi1iL),
                        Color.iLIIIIilI1ilI, composer, 3120, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 3 returns a Modifier rather than Unit: the incoming modifier with padding
            // taken from a window insets value read for the current composer.
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // IliiL1LliI1i with this key and IlLL1ILilL below enclose every composer read in
                // this branch, so further reads here belong between the two calls.
                composer.IliiL1LliI1i(-1091517774)
                // The inset value, converted through i1lLLiILI, is the fourth padding amount,
                // while the first three stay 0.
                val statusBars = PaddingKt.iLIIIIilI1ilI(modifier, 0.0f, 0.0f, 0.0f,
                    WindowInsetsKt.i1iL1ILlll1lL(WindowInsetsHolder.Companion.IIILLlIi1IilI(composer).iILLIILii,
                        composer).i1lLLiILI(), 7)
                composer.IlLL1ILilL()
                return statusBars
            }

            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // This group key differs from branch 3's, and the same closing call follows once
                // the padding is built.
                composer.IliiL1LliI1i(865309595)
                // Math.max guarantees at least scaledDp(24): an inset of 0 still yields
                // scaledDp(24), and any larger inset value is used as is.
                val navigationBars = PaddingKt.iLIIIIilI1ilI(modifier, 0.0f,
                    Math.max(WindowInsetsKt.i1iL1ILlll1lL(WindowInsetsHolder.Companion.IIILLlIi1IilI(composer).iILLIILii,
                        composer).IlLL11iiiIlLL(), scaledDp(24)), 0.0f, 0.0f, 13)
                composer.IlLL1ILilL()
                return navigationBars
            }

            5 -> {
                // Only p3 is used, so p1 and p2 may be anything, and a p3 that is not an
                // HttpResponseBase throws on the cast.
                val response = p3 as HttpResponseBase
                // For example, 503 gives true, while 404, 499 and 600 give false.
                val httpStatusCode = response.status().value
                // Retry only on 5xx server errors.
                return httpStatusCode in 500..599
            }

            // Branch 6 emits two icon items labelled from SubscriptionStrings, each with a click
            // callback that captures its resolved title.
            6 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    val primaryTitle = StringResourcesKt.stringResource(SubscriptionStrings.primaryEntryTitle(), composer, 0)
                    val secondaryTitle = StringResourcesKt.stringResource(SubscriptionStrings.secondaryEntryTitle(), composer, 0)
                    val primaryIcon = AppDrawableResources.primaryEntryIcon.value as DrawableResource
                    val primaryResource = SubscriptionStrings.primaryEntryTitle()
                    // changed is evaluated into its own value before the remembered read, so
                    // rememberedValue runs on every pass; folding it into the || would skip that
                    // read whenever the title changed and shift the slots used after it. For
                    // example, when primaryTitle becomes another string, primaryChanged is true
                    // and a new StringActionCallback(primaryTitle, 0) replaces the stored one.
                    val primaryChanged = composer.changed(primaryTitle)
                    var primaryClick = composer.rememberedValue()
                    if (primaryChanged || primaryClick === empty) {
                        primaryClick = StringActionCallback(primaryTitle, 0)
                        composer.updateRememberedValue(primaryClick)
                    }
                    // The primary item passes null as its modifier and 4 as its last argument,
                    // whereas the secondary one passes a semantics modifier and 0.
                    iconItem(primaryIcon, primaryResource, null, primaryClick as Function0<Unit>, composer, 0, 4)
                    val secondaryIcon = ImageResources.secondaryEntryIcon.value as DrawableResource
                    val secondaryResource = SubscriptionStrings.secondaryEntryTitle()
                    // The semantics block has no key, so SemanticsConfigLambda(16) is created on
                    // first composition only and then reused from this slot.
                    var semantics = composer.rememberedValue()
                    if (semantics === empty) {
                        semantics = SemanticsConfigLambda(16)
                        composer.updateRememberedValue(semantics)
                    }
                    // The semantics modifier gets false together with the remembered block and is
                    // attached only to the secondary item.
                    val modifier = SemanticsModifierKt.i1iL1ILlll1lL(companion, false, semantics as Function1<Any?, Unit>)
                    val secondaryChanged = composer.changed(secondaryTitle)
                    var secondaryClick = composer.rememberedValue()
                    if (secondaryChanged || secondaryClick === empty) {
                        // The second callback carries 1 where the first carries 0, and it is
                        // rebuilt only when secondaryTitle changes.
                        secondaryClick = StringActionCallback(secondaryTitle, 1)
                        composer.updateRememberedValue(secondaryClick)
                    }
                    iconItem(secondaryIcon, secondaryResource, modifier, secondaryClick as Function0<Unit>, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 7 and 8 differ only in the Boolean handed to StatusPlaceholder,
                    // false here and true in 8, behind the same flag check as branch 0.
                    StatusPlaceholder(false, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    StatusPlaceholder(true, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 9 draws an empty box whose background uses colors.IIILLlIi1IilI in a
            // rectangle shape. p1 gets the same changed check as the scope in branch 2, so a
            // different colors object makes Il1iIlL1L receive true.
            9 -> {
                val colors = p1 as ContextMenuColors
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(colors)) 4 else 2)
                }
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    // The modifiers are chained in this order: padding with
                    // ContextMenuSpec.iILLIILii, SizeKt.i1lLLiILI, a size from
                    // ContextMenuSpec.IIiLLLI1IIi11, and finally the background.
                    BoxKt.i1lLLiILI(BackgroundKt.i1iL1ILlll1lL(SizeKt.IlLL11iiiIlLL(PaddingKt.iLlll1lIIL(companion,
                        0.0f, ContextMenuSpec.iILLIILii, 1).then(SizeKt.i1lLLiILI),
                        ContextMenuSpec.IIiLLLI1IIi11), colors.IIILLlIi1IilI, RectangleShapeKt.i1lLLiILI),
                        composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 10 returns the incoming modifier extended with a draw step that uses the
            // current text selection color.
            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.IliiL1LliI1i(-2126899193)
                // The color is read from the TextSelectionColors composition local with consume,
                // so it follows whatever value an enclosing provider sets.
                val selectionColor = (composer.consume(TextSelectionColorsKt.i1lLLiILI) as TextSelectionColors).i1lLLiILI
                // As in branch 6, changed is computed before the remembered read so that both
                // calls run on every pass; the ColorDrawLambda is rebuilt only on first
                // composition or when the selection color differs from the last one compared.
                val colorChanged = composer.changed(selectionColor)
                var onDrawWithContent = composer.rememberedValue()
                if (colorChanged || onDrawWithContent === empty) {
                    onDrawWithContent = ColorDrawLambda(selectionColor, 2)
                    composer.updateRememberedValue(onDrawWithContent)
                }
                // The draw modifier is appended with then, so the caller's modifiers stay first in
                // the chain.
                val selectionModifier = modifier.then(DrawModifierKt.IIILLlIi1IilI(companion, onDrawWithContent as Function1<Any?, Unit>))
                composer.IlLL1ILilL()
                return selectionModifier
            }

            // Branches 11 to 15 share one body that forwards the given content with the composer.
            // changedInstance is used because p1 is a function, so the lambda's identity decides
            // whether bit 2 or bit 1 is set.
            11 -> {
                val content = p1 as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    // flags and 0xe keeps bits 1 to 3, the change information about content, and
                    // drops bits 0 and 4; for example, flags 20 passes 4 to the content.
                    content.invoke(composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // This is the same body as branch 11, and the five copies are separate, so a change
            // made to one is not seen by the others.
            12 -> {
                val content = p1 as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    content.invoke(composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val content = p1 as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    content.invoke(composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val content = p1 as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    content.invoke(composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val content = p1 as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x13) != 18)) {
                    content.invoke(composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Branch 16 is a measure block: it rounds the Dp value AccessibilityUtilKt.i1lLLiILI
            // to whole pixels and measures the child with constraints built from twice that amount
            // in the first argument slot. It then reports a layout whose first size is the
            // placeable's ILIlLiLl1I minus the doubled amount.
            16 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val padding = scope.roundToPx_0680j_4(AccessibilityUtilKt.i1lLLiILI)
                val packedConstraints = constraints.i1lLLiILI
                val doubled = padding * 2
                // For example, a padding of 8 px gives doubled 16; if the placeable reports
                // ILIlLiLl1I as 120, the layout reports 104 there, and the second size is
                // iIlIi1LIli_2 unchanged.
                val placeable = measurable.IiIiiiIlLIiLl(ConstraintsKt.iLIIIIilI1ilI(doubled, 0, packedConstraints))
                val height = placeable.iIlIi1LIli_2
                // iilLiILi_2 receives the padding, 1 and the placeable, and serves as the
                // placement block; branch 17 passes 0 in that slot.
                return MeasureScope.i1liIIiI(scope, placeable.ILIlLiLl1I - doubled, height,
                    iilLiILi_2(padding, 1, placeable))
            }

            // Branch 17 mirrors 16 on the other argument: doubled goes into the second slot of
            // ConstraintsKt.iLIIIIilI1ilI and is subtracted from iIlIi1LIli_2, while ILIlLiLl1I is
            // reported unchanged.
            17 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val padding = scope.roundToPx_0680j_4(AccessibilityUtilKt.i1iL1ILlll1lL)
                val packedConstraints = constraints.i1lLLiILI
                val doubled = padding * 2
                val placeable = measurable.IiIiiiIlLIiLl(ConstraintsKt.iLIIIIilI1ilI(0, doubled, packedConstraints))
                // For example, a padding of 4 px gives doubled 8, and a placeable with
                // iIlIi1LIli_2 of 50 yields a reported second size of 42.
                val height = placeable.iIlIi1LIli_2 - doubled
                return MeasureScope.i1liIIiI(scope, placeable.ILIlLiLl1I, height,
                    iilLiILi_2(padding, 0, placeable))
            }

            18 -> {
                // Branches 18 to 21 only cast their arguments to nullable types and return the
                // forwarded call's result unchanged, so nulls are passed on rather than rejected
                // here.
                return s.i1lLLiILI(p1 as LevelPlay.AdFormat?, p2 as Int?, p3 as String?)
            }

            19 -> {
                return f.a(p1 as Context?, p2 as NativeAdComponent?, p3 as NativeAdComponent?)
            }

            20 -> {
                return g.a(p1 as Context?, p2 as NativeAdComponent?, p3 as NativeAdComponent?)
            }

            21 -> {
                return m.a(p1 as String?, p2 as String?, p3 as String?)
            }

            // Branches 22 and 23 build the same row by hand: an icon sized scaledDp(22), a spacer
            // of scaledDp(10) and a label in TextStyles.buttonLabel. They differ only in which
            // drawable and string resource they read.
            22 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    val element = SizeKt.IIILLlIi1IilI
                    // The row policy uses the shared vertical alignment read at the top of invoke,
                    // with 54 as its change flags.
                    val policy = RowKt.i1lLLiILI(Arrangement.IlLL11iiiIlLL, vertical, composer, 54)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.IIILLlIi1IilI(composer, element)
                    val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // The node is opened the same way as in branch 1, but only one node is opened
                    // here, so one endNode closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                    Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                    Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                    Updater.IlLL11iiiIlLL(composer, modifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                    // The .value of pressButtonIcon is cast to DrawableResource before
                    // painterResource loads it, and the cast throws if the property holds another
                    // type.
                    IconKt.i1lLLiILI(ImageResourcesKt.painterResource(AppDrawableResources.pressButtonIcon.value as DrawableResource,
                        composer, 0), null,
                        SizeKt.Ill1L1lILi1(companion, scaledDp(22)),
                        Color.iLIIIIilI1ilI, composer, 3512, 0)
                    SpacerKt.i1lLLiILI(composer,
                        SizeKt.IliiL1LliI1i(companion, scaledDp(10)))
                    TextKt.i1iL1ILlll1lL(StringResourcesKt.stringResource(AppStringResources.pressButtonLabel.value as StringResource,
                        composer, 0), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyles.buttonLabel, composer, 0, 12582912, 131070)
                    // Closes the single row opened above; branch 23 ends the same way.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    val element = SizeKt.IIILLlIi1IilI
                    val policy = RowKt.i1lLLiILI(Arrangement.IlLL11iiiIlLL, vertical, composer, 54)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.IIILLlIi1IilI(composer, element)
                    val nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.IlLL11iiiIlLL(composer, policy, ComposeUiNode.Companion.ILill1111LIIi)
                    Updater.IlLL11iiiIlLL(composer, map, ComposeUiNode.Companion.II1IlLi1iL)
                    Updater.i1lLLiILI(composer, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
                    Updater.IIILLlIi1IilI(composer, ComposeUiNode.Companion.IIiLLLI1IIi11)
                    Updater.IlLL11iiiIlLL(composer, modifier, ComposeUiNode.Companion.IlLL11iiiIlLL)
                    // Only secondaryPressButtonIcon and, below, secondaryPressButtonLabel differ
                    // from branch 22; every flag passed to IconKt and TextKt is the same.
                    IconKt.i1lLLiILI(ImageResourcesKt.painterResource(AppDrawableResources.secondaryPressButtonIcon.value as DrawableResource,
                        composer, 0), null,
                        SizeKt.Ill1L1lILi1(companion, scaledDp(22)),
                        Color.iLIIIIilI1ilI, composer, 3512, 0)
                    SpacerKt.i1lLLiILI(composer,
                        SizeKt.IliiL1LliI1i(companion, scaledDp(10)))
                    TextKt.i1iL1ILlll1lL(StringResourcesKt.stringResource(AppStringResources.secondaryPressButtonLabel.value as StringResource,
                        composer, 0), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyles.buttonLabel, composer, 0, 12582912, 131070)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                // Branch 24 ignores all three arguments and never touches a composer, so it does
                // nothing for any input.
                return Unit
            }

            25 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    // Draws the fixed string cancel with a null style and 262142 as the final
                    // argument, unlike branches 0 to 2, which pass a built TextStyle.
                    TextKt.i1iL1ILlll1lL("cancel", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every index not matched above, whether 26 and beyond or negative, ends here and
                // draws the fixed string confirm with the same arguments as branch 25.
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.Il1iIlL1L(flags and 1, (flags and 0x11) != 16)) {
                    TextKt.i1iL1ILlll1lL("confirm", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
