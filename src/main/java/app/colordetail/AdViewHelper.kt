/*
 * Emits two small layouts directly against the Compose runtime. The first is a column holding a
 * drop-shadow icon button above a thin rounded accent bar. The second is a row with a linear
 * progress indicator that can also contain that column. Both functions fold each parameter's
 * change state into a dirty bit mask and run their body only when it is not skipped. In the body
 * they write the measure policy, locals, compound hash and modifier into an emitted layout node,
 * then store a restart lambda in the current scope. Remembered values are read in a fixed order,
 * so adding or moving one shifts every later slot.
 */
package app.colordetail

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import app.callbacks.IndexedCallback
import app.dimens.Dimens
import app.lambda.DispatchingLambda
import app.resources.strings.ImageResources
import app.resources.strings.Singletons
import compose.ui.IconButtons
import app.ui.theme.AppColors
import org.jetbrains.compose.resources.DrawableResource

/**
 * Composable body for the loading column; changed carries the caller's parameter-state bits, which
 * are folded into dirty.
 */
fun LoadingColumn(
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val impl = composer.I1iIIilLII1ii(-1525407155)
    // Bits 1-3 describe the modifier: 4 when it is reported changed and 2 when it is equal, OR-ed
    // with the caller's bits. For example, an unchanged modifier with changed = 0 gives dirty = 2,
    // so (dirty and 3) equals 2 and the second check is false.
    val dirty = (if (impl.I11iLlLIiIi1l(modifier)) 4 else 2) or changed
    if (impl.Il1iIlL1L(dirty and 1, (dirty and 3) != 2)) {
        // Builds the measure policy for a column with the given arrangement and horizontal
        // alignment.
        val policy = ColumnKt.i1lLLiILI(Arrangement.IlLL11iiiIlLL, Alignment.Companion.ilLLiIilIIl, impl, 54)
        // The compound hash and the current local map are captured before the node is emitted, so
        // they can be written into it.
        val hashCode = impl.iiill11iILl.hashCode()
        val map = impl.iiill11iILl()
        val materialized = ComposedModifierKt.IIILLlIi1IilI(impl, modifier)
        val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
        // Emit the column layout node
        impl.iILLIILii()
        // This flag decides whether the node is built from the constructor or the existing node is
        // kept.
        if (impl.IlLliiiI) {
            impl.IIL11iiiI1(constructor)
        } else {
            impl.iLlll1lIIL()
        }
        // Each of these calls writes one piece into the node: the policy, the locals, the compound
        // hash and the materialized modifier.
        Updater.IlLL11iiiIlLL(impl, policy, ComposeUiNode.Companion.ILill1111LIIi)
        Updater.IlLL11iiiIlLL(impl, map, ComposeUiNode.Companion.II1IlLi1iL)
        Updater.i1lLLiILI(impl, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
        Updater.IIILLlIi1IilI(impl, ComposeUiNode.Companion.IIiLLLI1IIi11)
        Updater.IlLL11iiiIlLL(impl, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL)
        val buttonSize = Dimens.dp(48)
        val iconSize = Dimens.dp(30)
        val drawables = Singletons.PRIMARY_INSTANCE
        val resourceGroup = ImageResources.resourceGroup
        val icon = ImageResources.icon.value as DrawableResource
        // Without keys, the button callback is created only on the first composition and reused
        // afterwards.
        var clickBlock = impl.rememberedValue()
        if (clickBlock === Composer.Empty) {
            clickBlock = IndexedCallback(23)
            impl.updateRememberedValue(clickBlock)
        }
        // Draws a 48 dp button with a 30 dp icon and the remembered callback.
        IconButtons.DropShadowIconButton(
            clickBlock as Function0<Unit>,
            buttonSize,
            iconSize,
            icon,
            null,
            0L,
            false,
            impl,
            1573302,
            48
        )
        // Draws a thin bar under the button with 6 dp of top padding and a 5 dp size. It is
        // clipped to a rounded shape before the accent background is applied, so the fill follows
        // the rounded corners.
        val topPadding = Dimens.dp(6)
        SpacerKt.i1lLLiILI(
            impl,
            BackgroundKt.i1iL1ILlll1lL(
                ClipKt.i1lLLiILI(
                    SizeKt.Ill1L1lILi1(
                        PaddingKt.iLIIIIilI1ilI(Modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        Dimens.dp(5)
                    ),
                    RoundedCornerShapeKt.i1lLLiILI
                ),
                AppColors.accent,
                RectangleShapeKt.i1lLLiILI
            )
        )
        impl.IiIiiiIlLIiLl(true)
    } else {
        impl.Ill1L1lILi1()
    }
    // Register the block that recomposes this function
    val scope = impl.Ii1L1li1IILi1()
    if (scope != null) {
        // The restart lambda keeps the original modifier and changed bits, so a rerun uses the
        // same inputs.
        scope.IlLL11iiiIlLL = ModifierRestartLambda(modifier, changed, 1)
    }
}

/**
 * Draws a progress bar row and, when view2 is true, the loading column inside it; init feeds the
 * row's measure policy.
 */
fun ProgressRow(
    progress: Float,
    view2: Boolean,
    init: Float,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val impl = composer.I1iIIilLII1ii(-1188051539)
    // Each parameter takes a three-bit field: progress uses bits 1-3 (4 changed, 2 same), view2
    // bits 4-6 (32/16) and init bits 7-9 (256/128). The value 0xc00 fills bits 10-11 for the
    // modifier.
    val dirty = changed or (if (impl.changed(progress)) 4 else 2) or (if (impl.changed(view2)) 32 else 16) or
        (if (impl.changed(init)) 256 else 128) or 0xc00
    val restartModifier: Modifier
    // The mask 0x493 keeps bit 0 plus the low bit of each field. 1170 is 2+16+128+1024, the
    // pattern when progress, view2 and init all report same and no forced bit is set, and only
    // that case can lead to a skip.
    if (impl.Il1iIlL1L(dirty and 1, (dirty and 0x493) != 1170)) {
        val fillWidth = SizeKt.i1lLLiILI
        val rowModifier = SizeKt.IiiiiI1li(fillWidth)
        // Only the init field is tested: when init changed, the field holds 256 and a new
        // ProgressMeasurePolicy is built; otherwise the cached policy is reused.
        val initChanged = (dirty and 0x380) == 256
        var policyValue = impl.rememberedValue()
        if (initChanged || policyValue === Composer.Empty) {
            policyValue = ProgressMeasurePolicy(init)
            impl.updateRememberedValue(policyValue)
        }
        val policy = policyValue as MeasurePolicy
        val hashCode = impl.iiill11iILl.hashCode()
        val map = impl.iiill11iILl()
        val materialized = ComposedModifierKt.IIILLlIi1IilI(impl, rowModifier)
        val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
        // Emit the row layout node
        impl.iILLIILii()
        if (impl.IlLliiiI) {
            impl.IIL11iiiI1(constructor)
        } else {
            impl.iLlll1lIIL()
        }
        Updater.IlLL11iiiIlLL(impl, policy, ComposeUiNode.Companion.ILill1111LIIi)
        Updater.IlLL11iiiIlLL(impl, map, ComposeUiNode.Companion.II1IlLi1iL)
        Updater.i1lLLiILI(impl, hashCode, ComposeUiNode.Companion.iLIIL1IiL1i)
        Updater.IIILLlIi1IilI(impl, ComposeUiNode.Companion.IIiLLLI1IIi11)
        Updater.IlLL11iiiIlLL(impl, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL)
        // The indicator reads progress through a lambda, which is rebuilt when the progress field
        // equals 4 because the cached lambda captured the old value.
        val progressChanged = (dirty and 0xe) == 4
        var progressValue = impl.rememberedValue()
        if (progressChanged || progressValue === Composer.Empty) {
            progressValue = { progress }
            impl.updateRememberedValue(progressValue)
        }
        val progressBlock = progressValue as Function0<Float>
        // The bar uses a 5 dp size, accent color on the track color, and zero gap.
        val barModifier = SizeKt.IlLL11iiiIlLL(fillWidth, Dimens.dp(5))
        val color = AppColors.accent
        val trackColor = AppColors.track
        val gapSize = 0f
        var stopBlock = impl.rememberedValue()
        if (stopBlock === Composer.Empty) {
            stopBlock = DispatchingLambda(11)
            impl.updateRememberedValue(stopBlock)
        }
        ProgressIndicatorKt.IIILLlIi1IilI(
            progressBlock,
            barModifier,
            color,
            trackColor,
            0,
            gapSize,
            stopBlock as Function1<Any?, Unit>,
            impl,
            1772976
        )
        // From here on, the restart lambda gets the Modifier companion rather than the modifier
        // argument; the skip branch passes the argument through instead.
        restartModifier = Modifier
        // Each branch calls the same method with its own constant before the shared call with
        // false.
        if (view2) {
            impl.IliiL1LliI1i(1134715189)
            var semanticsBlock = impl.rememberedValue()
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = DispatchingLambda(12)
                impl.updateRememberedValue(semanticsBlock)
            }
            // The column is emitted inside the row after the indicator, with a remembered
            // semantics block.
            LoadingColumn(
                SemanticsModifierKt.i1iL1ILlll1lL(restartModifier, false, semanticsBlock as Function1<Any?, Unit>),
                impl,
                0,
            )
            impl.IiIiiiIlLIiLl(false)
        } else {
            impl.IliiL1LliI1i(1134816094)
            impl.IiIiiiIlLIiLl(false)
        }
        impl.IiIiiiIlLIiLl(true)
    } else {
        impl.Ill1L1lILi1()
        restartModifier = modifier
    }
    // Register the block that recomposes this function
    val scope = impl.Ii1L1li1IILi1()
    if (scope != null) {
        // Captures the current arguments, so the scope can call ProgressRow again with them.
        scope.IlLL11iiiIlLL = ProgressRowRestart(progress, view2, init, restartModifier, changed)
    }
}
