/*
 * Draws an indicator on a Canvas whose modifier is sized from f2 and f3, with a position that
 * animates toward one end when z is true and the other when false. It resolves defaults, converts
 * the target offset to pixels with the current density and animates it. It remembers a RingDrawer
 * that gets the longs j to j4, the animated State, two null-initialised MutableStates, a
 * TextMeasurer and the text style; the drawer is rebuilt only when a captured input changes.
 */
package compose.ui;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public abstract class AnimatedTextIndicatorKt {
    public static final void AnimatedTextIndicator(final boolean z, Modifier modifier, float f, final float f2, final float f3, final long j, final long j2, final long j3, final long j4, final float f4, TextStyle textStyle, Composer composer, int i, final int i2, final int i3) {
        TextStyle textStyle2;
        float f5 = f;
        int i4;
        int i5;
        ComposerImpl startRestartGroup = composer.startRestartGroup(-342264805);
        // Each parameter has a field in i; a field the caller left at 0 is filled from changed(),
        // with the higher value when the argument differs from last time and the lower when it
        // matches.
        if ((i & 6) == 0) {
            i5 = (startRestartGroup.changed(z) ? 4 : 2) | i;
        } else {
            i5 = i;
        }
        // The 384 fills f's field outright, so f never registers as changed.
        int i8 = ((i & 48) == 0 ? i5 | (startRestartGroup.changed(modifier) ? 32 : 16) : i5) | 384;
        if ((i & 3072) == 0) {
            i8 |= startRestartGroup.changed(f2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i8 |= startRestartGroup.changed(f3) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i8 |= startRestartGroup.changed(j) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i8 |= startRestartGroup.changed(j2) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i8 |= startRestartGroup.changed(j3) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            i8 |= startRestartGroup.changed(j4) ? 67108864 : 33554432;
        }
        if ((i & 805306368) == 0) {
            i8 |= startRestartGroup.changed(f4) ? 536870912 : 268435456;
        }
        // i9 carries textStyle's field at mask 384; ORing 54 fills the two fields below it, so
        // only textStyle can vary there.
        int i9 = i2 | 54;
        int i10 = i2 & 384;
        if (i10 == 0) {
            // Bit 4096 of i3 marks textStyle as omitted; its field then gets the unchanged value
            // 128 without asking the composer.
            if ((i3 & 4096) == 0) {
                textStyle2 = textStyle;
                if (startRestartGroup.changed(textStyle2)) {
                    i4 = 256;
                } else {
                    i4 = 128;
                }
            } else {
                textStyle2 = textStyle;
                i4 = 128;
            }
            i9 |= i4;
        } else {
            textStyle2 = textStyle;
        }
        // The second argument is false only when bit 0 of i8 is clear and every field the masks
        // check holds its unchanged bit; a single changed argument makes it true.
        if (!startRestartGroup.Il1iIlL1L(i8 & 1, (i8 & 306783379) != 306783378 || (i9 & 147) != 146)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // With bit 0 of i set and valid defaults, the passed values are kept; otherwise an
            // omitted textStyle comes from LocalTextStyle and f5 becomes 1.0f whatever f was.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((i3 & 4096) != 0) {
                    i9 = 54;
                }
            } else {
                if ((i3 & 4096) != 0) {
                    textStyle2 = (TextStyle) startRestartGroup.consume(TextKt.LocalTextStyle);
                    i9 = 54;
                }
                f5 = 1.0f;
            }
            startRestartGroup.endDefaults();
            final float f6 = (f3 / 2) - f4;
            float px;
            // Since f6 + f4 = f3 / 2, the target sits f3 / 2 from the start when z is false and f3
            // / 2 from the end when true: f2 = 48, f3 = 24, f4 = 2 give f6 = 10 and targets 12 or
            // 36 before density conversion.
            if (z) {
                startRestartGroup.startReplaceGroup(1796028276);
                px = ((Density) startRestartGroup.consume(CompositionLocalsKt.LocalDensity)).toPx_0680j_4((f2 - f6) - f4);
                startRestartGroup.IiIiiiIlLIiLl(false);
            } else {
                startRestartGroup.startReplaceGroup(1796031948);
                px = ((Density) startRestartGroup.consume(CompositionLocalsKt.LocalDensity)).toPx_0680j_4(f6 + f4);
                startRestartGroup.IiIiiiIlLIiLl(false);
            }
            final State m = AnimateAsStateKt.IlLL11iiiIlLL(px, null, null, startRestartGroup, 3072, 22);
            final TextMeasurer rememberMeasurer = TextMeasurerHelperKt.i1lLLiILI(0, startRestartGroup, 1);

            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer$Companion$Empty$1 empty = Composer.Companion.Empty;
            if (rememberedValue == empty) {
                // Two null-initialised MutableStates kept across recompositions for the drawer;
                // these two remember slots must keep their order.
                rememberedValue = SnapshotStateKt.ILill1111LIIi(null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            final MutableState mutableState2 = (MutableState) rememberedValue;
            Object nextSlot = startRestartGroup.rememberedValue();
            if (nextSlot == empty) {
                nextSlot = SnapshotStateKt.ILill1111LIIi(null);
                startRestartGroup.updateRememberedValue(nextSlot);
            }

            final MutableState mutableState3 = (MutableState) nextSlot;
            Modifier sizedModifier = SizeKt.IlLL1ILilL(modifier, f2, f3);
            // The graphics layer is added only when f5 differs from 1.0f; after default resolution
            // f5 is 1.0f, so it appears only when defaults were kept and f was not 1.0f.
            if (f5 != 1.0f || f5 != 1.0f) {
                sizedModifier = GraphicsLayerModifierKt.IIILLlIi1IilI(sizedModifier, f5, f5, 0.0f, 0.0f, null, 524284);
            }
            final Modifier modifier2 = sizedModifier;
            // True when any input RingDrawer captures has changed: known fields in i8 and i9 are
            // read directly, uncertain ones fall back to changed(), and f6 and m are always
            // checked with changed(). f2 is absent because RingDrawer does not receive it.
            boolean z2 = (29360128 & i8) == 8388608 | (i8 & 14) == 4 | (234881024 & i8) == 67108864
                    | (((57344 & i8) ^ 24576) > 16384 && startRestartGroup.changed(f3) || (i8 & 24576) == 16384)
                    | (458752 & i8) == 131072 | (3670016 & i8) == 1048576 | startRestartGroup.changed(f6)
                    | startRestartGroup.changed(m) | (((1879048192 & i8) ^ 805306368) > 536870912 && startRestartGroup.changed(f4)
                    || (i8 & 805306368) == 536870912) | startRestartGroup.changed(rememberMeasurer)
                    | (((i9 & 896) ^ 384) > 256 && startRestartGroup.changed(textStyle2) || (i9 & 384) == 256);

            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (z2 || rememberedValue2 == empty) {
                final TextStyle textStyle3 = textStyle2;
                RingDrawer ringDrawer = new RingDrawer(z, j3, j4, f3, j, j2, f6, m, mutableState2, mutableState3, f4, rememberMeasurer, textStyle3);
                textStyle2 = textStyle3;
                startRestartGroup.updateRememberedValue(ringDrawer);
                rememberedValue2 = ringDrawer;
            }
            CanvasKt.Canvas(modifier2, (Function1) rememberedValue2, startRestartGroup, 0);
        }

        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets the resolved scale f5 and textStyle2 rather than the raw
            // arguments, together with the original i, i2 and i3.
            endRestartGroup.block = new AnimatedTextIndicatorLambda(z, modifier, f5, f2, f3, j, j2, j3, j4, f4, textStyle2, i, i2, i3);
        }
    }
}
