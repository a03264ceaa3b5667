/*
 * Re-runs AnimatedOverlays.AnimatedContainer with the arguments captured from an earlier
 * composition, as a Function2 taking the Composer and an Int. Each invocation passes the stored
 * modifier, click handler, enabled flag and content unchanged.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentComposable implements Function2 {
    public final ComposableLambdaImpl content;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ModifiedContentComposable(Modifier modifier, Function0 onClick, boolean enabled, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets the lowest changed bit, which the Compose runtime treats as a forced recomposition,
        // before updateChangedFlags normalises the flags. The defaults mask goes through
        // untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AnimatedOverlays.AnimatedContainer(this.modifier, this.onClick, this.enabled, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
