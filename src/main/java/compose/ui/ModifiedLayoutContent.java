/*
 * Captures a modifier, two insets, a corner radius and a duration so that CanvasLayout.drawCanvas
 * can be called again with them whenever invoke receives a Composer.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedLayoutContent
    implements Function2
{
    public final long durationMillis;
    public final Modifier modifier;
    public final float verticalInset;
    public final float cornerRadius;
    public final float horizontalInset;

    /**
     * The trailing int is accepted but not stored, and invoke does not depend on it.
     */
    public ModifiedLayoutContent(Modifier modifier, float f, float f2, float f3, long l, int n) {
        this.modifier = modifier;
        this.horizontalInset = f;
        this.verticalInset = f2;
        this.cornerRadius = f3;
        this.durationMillis = l;
    }

    @Override
    public final Object invoke(Object object, Object i) {
        Composer composer;
        int n;
        composer = (Composer)object;
        ((Integer)i).intValue();
        // The flags are always the constant 1 passed through updateChangedFlags.
        n = RecomposeScopeImplKt.updateChangedFlags(1);
        CanvasLayout.drawCanvas(this.modifier, this.horizontalInset, this.verticalInset, this.cornerRadius, this.durationMillis, composer, n);
        return Unit.INSTANCE;
    }
}
