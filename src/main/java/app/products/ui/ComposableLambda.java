/*
 * Wraps LoadingLabel.showLabel as a two-argument function, supplying the stored key and flags.
 */
package app.products.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final long key;
    private final int value;

    public ComposableLambda(long key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object fetchcontinuation) {
        ((Integer) fetchcontinuation).getClass();
        // The Integer argument is only cast-checked; e.g. a stored value 6 goes in as 6 | 1 = 7.
        LoadingLabel.showLabel(this.key, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
        return Unit.INSTANCE;
    }
}
