/*
 * Captures the arguments of a composable call so the call can be run again later with a given
 * Composer. switchIndex chooses between two targets that take the same six arguments:
 * IconButtons.AnimatedContainer for 0, and ProductPriceList.SelectableBox for any other value. All
 * fields are set once in the constructor and read on each invoke.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.products.ui.ProductPriceList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBoxLambda implements Function2 {
    public final int switchIndex;
    public final ComposableLambdaImpl $composable;
    public final int $changed;
    public final Function0 $content;
    public final long $duration;
    public final Modifier $modifier;

    public ComposeBoxLambda(Function0 function0, Modifier modifier, long j, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.switchIndex = i2;
        this.$content = function0;
        this.$modifier = modifier;
        this.$duration = j;
        this.$composable = composableLambdaImpl;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer that = (Composer) obj;
                // The lowest bit of the captured $changed flags is set, and the result goes
                // through updateChangedFlags, so each call gets flags derived from the captured
                // value. The second argument passed to invoke is never read.
                int iI = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconButtons.AnimatedContainer(this.$content, this.$modifier, this.$duration, this.$composable, that, iI);
                return Unit.INSTANCE;
            default:
                Composer that2 = (Composer) obj;
                int iI2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ProductPriceList.SelectableBox(this.$content, this.$modifier, this.$duration, this.$composable, that2, iI2);
                return Unit.INSTANCE;
        }
    }
}
