/*
 * Captures two floats, a Boolean and a modifier, so that invoking it with a Composer redraws
 * LoadingIndicators.ProgressRow with those same values.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConstantSizeComposable implements Function2 {
    public final float size;
    public final boolean enabled;
    public final float offset;
    public final Modifier modifier;

    /**
     * Arguments map in order: horizontalPadding becomes size and verticalPadding becomes offset.
     * The extra argument is dropped.
     */
    public ConstantSizeComposable(float horizontalPadding, boolean enabled, float verticalPadding, Modifier modifier, int extra) {
        this.size = horizontalPadding;
        this.enabled = enabled;
        this.offset = verticalPadding;
        this.modifier = modifier;
     }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;

        ((Integer) arg2).getClass();

        // The changed flags always come from the constant 1. The caller's second argument is only
        // checked to be a non-null Integer.
        int composed = RecomposeScopeImplKt.updateChangedFlags(1);
        LoadingIndicators.ProgressRow(this.size, this.enabled, this.offset, this.modifier, composer, composed);

        Unit result = Unit.INSTANCE;
        return result;
    }
}
