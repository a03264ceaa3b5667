/*
 * Stores the inputs of an IconButtons.DefaultLabelButton call, with the text given as a
 * StringResource, and repeats that call each time invoke runs with a Composer. The constructor
 * order is resource, callback, modifier, color, enabled flag, style, then the two flag ints.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.StringResource;

public final class StringResourceText
    implements Function2
{
    public final long color;
    public final Modifier modifier;
    public final StringResource text;
    public final Function0 onClick;
    public final boolean enabled;
    public final TextStyle style;
    public final int defaultBits;
    public final int changedBits;

    public StringResourceText(StringResource stringResource, Function0 function0, Modifier modifier, long l, boolean bl, TextStyle textStyle, int n, int n2) {
        this.text = stringResource;
        this.onClick = function0;
        this.modifier = modifier;
        this.color = l;
        this.enabled = bl;
        this.style = textStyle;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // changedBits gets its low bit set and passes through updateChangedFlags, while
        // defaultBits is forwarded unchanged. The Integer argument of invoke plays no part in the
        // call.
        IconButtons.DefaultLabelButton(this.text, this.onClick, this.modifier, this.color, this.enabled, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
