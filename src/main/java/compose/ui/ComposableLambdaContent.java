/*
 * Holds the arguments for one IconButtons.ToggleContainer call so the call can be replayed through
 * invoke, whose Composer is the only value not captured here. The Integer argument is unboxed and
 * discarded, and a non-Integer value would fail the cast.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaContent
    implements Function2
{
    public final int changedBits;
    public final Modifier modifier;
    public final long color;
    public final Function0 onClick;
    public final boolean enabled;
    public final int defaultBits;
    public final ComposableLambdaImpl content;

    public ComposableLambdaContent(Function0 function0, Modifier modifier, long l, boolean bl, ComposableLambdaImpl composableLambda, int n, int n2) {
        this.onClick = function0;
        this.modifier = modifier;
        this.color = l;
        this.enabled = bl;
        this.content = composableLambda;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // changedBits is ORed with 0x1 and then passed through updateChangedFlags, so 6 becomes 7
        // before that call; defaultBits goes through untouched.
        IconButtons.ToggleContainer(this.onClick, this.modifier, this.color, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
