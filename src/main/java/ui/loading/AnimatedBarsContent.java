/*
 * Captures every drawAnimatedBars argument except the composer and, when invoked with a composer
 * and an Integer, calls drawAnimatedBars again with them and returns Unit.
 */
package ui.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedBarsContent implements Function2 {
    public final long $color;
    public final int $durationMillis;
    public final Modifier $modifier;
    public final long $size;
    public final int $staggerMillis;
    public final Shape $shape;
    public final int $$changed;
    public final int $$default;

    public AnimatedBarsContent(Modifier modifier, int durationMillis, int staggerMillis, long size, long color, Shape shape, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$durationMillis = durationMillis;
        this.$staggerMillis = staggerMillis;
        this.$size = size;
        this.$color = color;
        this.$shape = shape;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The low bit of the stored changed flags is forced on before i1lLLiILI; drawAnimatedBars
        // checks that bit when deciding whether to keep the stored shape and durations.
        AnimatedBars.drawAnimatedBars(this.$modifier, this.$durationMillis, this.$staggerMillis, this.$size, this.$color, this.$shape, composer, RecomposeScopeImplKt.i1lLLiILI(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
