/*
 * Bundles the arguments of a TextComponent.drawText call, including three text styles, and replays
 * the call on invoke with the given Composer. changedBits is passed as a plain argument ahead of
 * the Composer. defaultBits follows the Composer after its low bit is set and it is run through
 * updateChangedFlags, and extraBits comes last.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTextContent
implements Function2 {
    public final TextStyle labelStyle;
    public final Modifier modifier;
    public final TextStyle style;
    public final int extraBits;
    public final int defaultBits;
    public final String text;
    public final int changedBits;
    public final TextStyle hintStyle;
    public final boolean singleLine;
    public final boolean enabled;

    /**
     * The three TextStyle arguments fill style, hintStyle and labelStyle in that order, and the
     * three ints fill changedBits, defaultBits and extraBits.
     */
    public LabeledTextContent(String string, Modifier modifier, boolean bl, boolean bl2, TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, int n, int n2, int n3) {
        this.text = string;
        this.modifier = modifier;
        this.singleLine = bl;
        this.enabled = bl2;
        this.style = textStyle;
        this.hintStyle = textStyle2;
        this.labelStyle = textStyle3;
        this.changedBits = n;
        this.defaultBits = n2;
        this.extraBits = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 0x1);
        TextComponent.drawText(this.text, this.modifier, this.singleLine, this.enabled, this.style, this.hintStyle, this.labelStyle, this.changedBits, composer, n, this.extraBits);
        return Unit.INSTANCE;
    }
}
