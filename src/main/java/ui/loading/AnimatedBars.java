/*
 * Draws a row of three bars whose sizes follow three animated values on one infinite transition,
 * each starting staggerMillis after the previous. drawAnimatedBars builds a dirty bitmask from
 * changed, defaultFlags and composer checks, then either emits the row or skips. When drawing, it
 * emits a row node holding three boxes, each with a Surface sized by one animated value, separated
 * by two spacers. At the end it stores an AnimatedBarsContent in the recompose scope so the same
 * arguments can be drawn again.
 */
package ui.loading;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.animation2.PulseAnimation;

import util.HashUtils;

public abstract class AnimatedBars {
    public static final void drawAnimatedBars(Modifier modifier, int durationMillis, int staggerMillis, long size, long color, Shape shape, Composer composer, int changed, int defaultFlags) {
        ComposerImpl composerImpl = composer.I1iIIilLII1ii(1964548291);
        // The lowest bit of defaultFlags means modifier was not supplied; its slot is then set to
        // 6 without asking the composer.
        int modifierDefault = defaultFlags & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // With no caller bits in 0x6, the composer compares modifier: true gives 4, false
            // gives 2. For example, changed = 0 with an equal modifier leaves dirty = 2.
            dirty = (composerImpl.I11iLlLIiIi1l(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // 0x1b0 sets bits 0x30 and 0x180 for the two slots after modifier, so durationMillis and
        // staggerMillis are never compared.
        int dirtyWithDefaults = dirty | 0x1b0;
        // size is compared only when changed has no bits in 0xc00, adding 2048 on a difference and
        // 1024 otherwise; 0x10000 is always added.
        int dirtyFlags = ((changed & 0xc00) == 0 ? dirtyWithDefaults | (composerImpl.ILIlLiLl1I(size) ? 2048 : 1024) : dirtyWithDefaults) | 0x10000;
        Shape currentShape;
        // The composer call gets the low bit of dirtyFlags and whether the bits under 0x12493
        // differ from 74898 (0x12492). Example: changed = 0 with equal modifier and size gives
        // 0x105b2, masked to 0x10492, which differs because bit 0x2000 can only come from changed.
        if (composerImpl.Il1iIlL1L(dirtyFlags & 1, (0x12493 & dirtyFlags) != 74898)) {
            composerImpl.IIiiL1IiiiL();
            Modifier.Companion companion = Modifier.Companion.ILIlLiLl1I;
            // The passed shape and durations survive only if changed has its lowest bit set and
            // the composer check is false. Otherwise shape, durationMillis (1400) and
            // staggerMillis (160) take fixed values whatever was passed, and modifier becomes
            // Modifier.Companion only when defaulted.
            if ((changed & 1) != 0 && !composerImpl.iLiLlLLIl1()) {
                composerImpl.Ill1L1lILi1();
                currentShape = shape;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = companion;
                }
                currentShape = RoundedCornerShapeKt.i1lLLiILI;
                durationMillis = 1400;
                staggerMillis = 160;
            }
            composerImpl.iiiI1llli();
            InfiniteTransition transition = InfiniteTransitionKt.i1iL1ILlll1lL("", composerImpl, 0);
            // Each pulse lasts half of durationMillis: 700 ms with the 1400 default.
            int halfDuration = durationMillis / 2;
            RepeatMode repeatMode = RepeatMode.Restart;
            // Start offsets are 0, staggerMillis and twice that (0, 160 and 320 ms with defaults),
            // which makes the bars move one after another; the trailing ints are passed through
            // unchanged.
            InfiniteTransition.TransitionAnimationState firstState = PulseAnimation.animatePulse(transition, halfDuration, 0, composerImpl, 12586424, 176);
            InfiniteTransition.TransitionAnimationState secondState = PulseAnimation.animatePulse(transition, halfDuration, staggerMillis, composerImpl, 14159288, 144);
            InfiniteTransition.TransitionAnimationState thirdState = PulseAnimation.animatePulse(transition, halfDuration, staggerMillis * 2, composerImpl, 12586424, 144);
            Modifier rowModifier = SizeKt.ilLLiIilIIl(size, currentModifier);
            RowMeasurePolicy rowPolicy = RowKt.i1lLLiILI(Arrangement.IlLL11iiiIlLL, Alignment.Companion.IIiLLLI1IIi11, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.iiill11iILl);
            PersistentCompositionLocalMap rowLocals = composerImpl.iiill11iILl();
            Modifier rowMaterialized = ComposedModifierKt.IIILLlIi1IilI(composerImpl, rowModifier);
            ComposeUiNode.iLIIL1IiL1i.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.i1iL1ILlll1lL;
            // The row and each box repeat one sequence: read the key hash and locals, materialize
            // the modifier, hand nodeFactory to the composer when IlLliiiI is set, then run the
            // policy, locals, hash and modifier updaters in that order.
            composerImpl.iILLIILii();
            if (composerImpl.IlLliiiI) {
                composerImpl.IIL11iiiI1(nodeFactory);
            } else {
                composerImpl.iLlll1lIIL();
            }
            Function2 policyUpdater = ComposeUiNode.Companion.ILill1111LIIi;
            Updater.IlLL11iiiIlLL(composerImpl, rowPolicy, policyUpdater);
            Function2 localsUpdater = ComposeUiNode.Companion.II1IlLi1iL;
            Updater.IlLL11iiiIlLL(composerImpl, rowLocals, localsUpdater);
            Integer rowHashValue = rowHash;
            Function2 hashUpdater = ComposeUiNode.Companion.iLIIL1IiL1i;
            Updater.i1lLLiILI(composerImpl, rowHashValue, hashUpdater);
            Function1 hashApplier = ComposeUiNode.Companion.IIiLLLI1IIi11;
            Updater.IIILLlIi1IilI(composerImpl, hashApplier);
            Function2 modifierUpdater = ComposeUiNode.Companion.IlLL11iiiIlLL;
            Updater.IlLL11iiiIlLL(composerImpl, rowMaterialized, modifierUpdater);
            // All three boxes and bars take the same bounds, derived from size through DpSize.
            Modifier firstBoxModifier = SizeKt.ilLLiIilIIl(DpSize.i1iL1ILlll1lL(DpSize.ILill1111LIIi(size)), companion);
            BiasAlignment boxAlignment = Alignment.Companion.iilLiILi;
            MeasurePolicy firstBoxPolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false);
            int firstBoxHash = Long.hashCode(composerImpl.iiill11iILl);
            PersistentCompositionLocalMap firstBoxLocals = composerImpl.iiill11iILl();
            Modifier firstBoxMaterialized = ComposedModifierKt.IIILLlIi1IilI(composerImpl, firstBoxModifier);
            composerImpl.iILLIILii();
            if (composerImpl.IlLliiiI) {
                composerImpl.IIL11iiiI1(nodeFactory);
            } else {
                composerImpl.iLlll1lIIL();
            }
            Updater.IlLL11iiiIlLL(composerImpl, firstBoxPolicy, policyUpdater);
            Updater.IlLL11iiiIlLL(composerImpl, firstBoxLocals, localsUpdater);
            HashUtils.applyKeyHash(firstBoxHash, composerImpl, hashUpdater, composerImpl, hashApplier);
            Updater.IlLL11iiiIlLL(composerImpl, firstBoxMaterialized, modifierUpdater);
            long firstBarSize = DpSize.i1iL1ILlll1lL(DpSize.ILill1111LIIi(size));
            // The bar's size combines firstBarSize with the current float in firstState, so each
            // new animated value resizes the Surface; the second and third bars read their own
            // states.
            SurfaceKt.i1lLLiILI(SizeKt.ilLLiIilIIl(DpSize.II1IlLi1iL(((Number) ((SnapshotMutableStateImpl) firstState.I1IIilIii1l)
                    .getValue()).floatValue(), firstBarSize), companion), currentShape, color, 0L, 0.0f, 0.0f,
                    AnimatedBarsLambdas.firstBarLambda, composerImpl, 12583296, 120);
            // Pairs with the iILLIILii call that opened this box; the extra call after the third
            // box pairs with the row's.
            composerImpl.IiIiiiIlLIiLl(true);
            float sizeDimension = DpSize.iilLiILi(size);
            float scale = 1;
            float parts = 11;
            // The gap is DpSize.iilLiILi(size) / 1 / 11, so a value of 44 gives spacers 4 wide;
            // the same gap precedes the third box.
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IliiL1LliI1i(companion, sizeDimension / scale / parts));
            Modifier secondBoxModifier = SizeKt.ilLLiIilIIl(DpSize.i1iL1ILlll1lL(DpSize.ILill1111LIIi(size)), companion);
            MeasurePolicy secondBoxPolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false);
            int secondBoxHash = Long.hashCode(composerImpl.iiill11iILl);
            PersistentCompositionLocalMap secondBoxLocals = composerImpl.iiill11iILl();
            Modifier secondBoxMaterialized = ComposedModifierKt.IIILLlIi1IilI(composerImpl, secondBoxModifier);
            composerImpl.iILLIILii();
            if (composerImpl.IlLliiiI) {
                composerImpl.IIL11iiiI1(nodeFactory);
            } else {
                composerImpl.iLlll1lIIL();
            }
            Updater.IlLL11iiiIlLL(composerImpl, secondBoxPolicy, policyUpdater);
            Updater.IlLL11iiiIlLL(composerImpl, secondBoxLocals, localsUpdater);
            HashUtils.applyKeyHash(secondBoxHash, composerImpl, hashUpdater, composerImpl, hashApplier);
            Updater.IlLL11iiiIlLL(composerImpl, secondBoxMaterialized, modifierUpdater);
            long secondBarSize = DpSize.i1iL1ILlll1lL(DpSize.ILill1111LIIi(size));
            SurfaceKt.i1lLLiILI(SizeKt.ilLLiIilIIl(DpSize.II1IlLi1iL(((Number) ((SnapshotMutableStateImpl) secondState.I1IIilIii1l)
                    .getValue()).floatValue(), secondBarSize), companion), currentShape, color, 0L, 0.0f, 0.0f,
                    AnimatedBarsLambdas.secondBarLambda, composerImpl, 12583296, 120);
            composerImpl.IiIiiiIlLIiLl(true);
            SpacerKt.i1lLLiILI(composerImpl, SizeKt.IliiL1LliI1i(companion, DpSize.iilLiILi(size) / scale / parts));
            Modifier thirdBoxModifier = SizeKt.ilLLiIilIIl(DpSize.i1iL1ILlll1lL(DpSize.ILill1111LIIi(size)), companion);
            MeasurePolicy thirdBoxPolicy = BoxKt.IlLL11iiiIlLL(boxAlignment, false);
            int thirdBoxHash = Long.hashCode(composerImpl.iiill11iILl);
            PersistentCompositionLocalMap thirdBoxLocals = composerImpl.iiill11iILl();
            Modifier thirdBoxMaterialized = ComposedModifierKt.IIILLlIi1IilI(composerImpl, thirdBoxModifier);
            composerImpl.iILLIILii();
            if (composerImpl.IlLliiiI) {
                composerImpl.IIL11iiiI1(nodeFactory);
            } else {
                composerImpl.iLlll1lIIL();
            }
            Updater.IlLL11iiiIlLL(composerImpl, thirdBoxPolicy, policyUpdater);
            Updater.IlLL11iiiIlLL(composerImpl, thirdBoxLocals, localsUpdater);
            HashUtils.applyKeyHash(thirdBoxHash, composerImpl, hashUpdater, composerImpl, hashApplier);
            Updater.IlLL11iiiIlLL(composerImpl, thirdBoxMaterialized, modifierUpdater);
            long thirdBarSize = DpSize.i1iL1ILlll1lL(DpSize.ILill1111LIIi(size));
            SurfaceKt.i1lLLiILI(SizeKt.ilLLiIilIIl(DpSize.II1IlLi1iL(((Number) ((SnapshotMutableStateImpl) thirdState.I1IIilIii1l)
                    .getValue()).floatValue(), thirdBarSize), companion), currentShape, color, 0L, 0.0f, 0.0f,
                    AnimatedBarsLambdas.thirdBarLambda, composerImpl, 12583296, 120);
            composerImpl.IiIiiiIlLIiLl(true);
            composerImpl.IiIiiiIlLIiLl(true);
        } else {
            // Skipped: the passed shape is kept so the stored content still carries it.
            composerImpl.Ill1L1lILi1();
            currentShape = shape;
        }
        // The stored content keeps the resolved modifier, shape and durations together with the
        // caller's original changed and defaultFlags.
        RecomposeScopeImpl recomposeScope = composerImpl.Ii1L1li1IILi1();
        if (recomposeScope != null) {
            recomposeScope.IlLL11iiiIlLL = new AnimatedBarsContent(currentModifier, durationMillis, staggerMillis, size, color, currentShape, changed, defaultFlags);
        }
    }
}
