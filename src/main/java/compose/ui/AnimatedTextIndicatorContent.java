/*
 * Captures every argument of one AnimatedTextIndicator call in final fields so that the call can
 * be repeated from invoke, which receives only a Composer and an Integer. The constructor fixes
 * the values once. Each invoke forwards them unchanged, except that two of the flag words pass
 * through updateChangedFlags first.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedTextIndicatorContent
    implements Function2
{
    public final boolean enabled;
    public final float height;
    public final Modifier modifier;
    public final float width;
    public final float elevation;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final float borderWidth;
    public final TextStyle textStyle;
    public final int extraBits;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Parameter order differs from field order: f is width and f2 is height. The trailing ints n,
     * n2 and n3 fill changedBits, defaultBits and extraBits.
     */
    public AnimatedTextIndicatorContent(boolean bl, Modifier modifier, float f, float f2, float f3, long l, long l2, long l3, long l4, float f4, TextStyle textStyle, int n, int n2, int n3) {
        this.enabled = bl;
        this.modifier = modifier;
        this.width = f;
        this.height = f2;
        this.elevation = f3;
        this.containerColor = l;
        this.contentColor = l2;
        this.borderColor = l3;
        this.disabledColor = l4;
        this.borderWidth = f4;
        this.textStyle = textStyle;
        this.changedBits = n;
        this.defaultBits = n2;
        this.extraBits = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // Only changedBits gets its low bit set before updateChangedFlags; defaultBits is adjusted
        // without it, and extraBits is forwarded as is.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        AnimatedTextIndicatorKt.AnimatedTextIndicator(this.enabled, this.modifier, this.width, this.height, this.elevation, this.containerColor, this.contentColor, this.borderColor, this.disabledColor, this.borderWidth, this.textStyle, composer, n, n2, this.extraBits);
        return Unit.INSTANCE;
    }
}
