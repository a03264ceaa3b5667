/*
 * Replays AlphaShapeRenderer.renderAlphaBackground with a stored spacing value each time invoke is
 * called with a Composer.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatSlotContent
    implements Function2
{
    public final float spacing;

    public FloatSlotContent(float f, int n) {
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object object, Object i) {
        Composer composer;
        int n;
        composer = (Composer)object;
        ((Integer)i).intValue();
        // Flags are built from the constant 1 rather than from the int given to the constructor,
        // which is never stored.
        n = RecomposeScopeImplKt.updateChangedFlags(1);
        AlphaShapeRenderer.renderAlphaBackground(this.spacing, composer, n);
        return Unit.INSTANCE;
    }
}
