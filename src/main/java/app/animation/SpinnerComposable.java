/*
 * Invokes LoadingIndicator.IndicatorContent again with the size, gap, duration, packed color and
 * end callback it was built with, taking the Composer from its first argument.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpinnerComposable implements Function2 {
    public final long color;
    public final int durationMillis;
    public final float gap;
    public final Function0 onAnimationEnd;
    public final float size;
    public final int defaults;

    public SpinnerComposable(float size, float gap, int durationMillis, long color, Function0 onAnimationEnd, int changed, int defaults) {
        this.size = size;
        this.gap = gap;
        this.durationMillis = durationMillis;
        this.color = color;
        this.onAnimationEnd = onAnimationEnd;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The changed flags passed on are derived from one fixed constant on every call, so they
        // never vary between invocations. Only defaults comes from the stored mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(200119);
        LoadingIndicator.IndicatorContent(this.size, this.gap, this.durationMillis, this.color, this.onAnimationEnd, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
