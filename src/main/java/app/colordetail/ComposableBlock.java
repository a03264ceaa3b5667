/*
 * Wraps a composable call as a two-argument function that Compose invokes with a Composer and a
 * changed-flags integer, and the constructor's tag picks the target. Tag 0 draws PulsingSpacer
 * with the stored modifier, content and flag. Tag 1 draws LottieAnimation with fixed flags.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import compose.ui.LottieAnimationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
    public final Function0 content;
    public final Modifier modifier;
    public final int sizeFlag;
    public final int tag;

    /**
     * Builds the tag 1 variant. The last argument is not stored.
     */
    public ComposableBlock(int flag, Modifier modifier, Function0 content, int changed) {
        this.tag = 1;
        this.sizeFlag = flag;
        this.modifier = modifier;
        this.content = content;
    }

    public ComposableBlock(Function0 content, Modifier modifier, int flag) {
        this.tag = 0;
        this.content = content;
        this.modifier = modifier;
        this.sizeFlag = flag;
     }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int tag = this.tag;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();

        Unit unit = Unit.INSTANCE;

        switch (tag) {
            case 0:
                // ORing in 1 sets the low bit of the changed flags, so a stored 6 reaches
                // updateChangedFlags as 7.
                int set = RecomposeScopeImplKt.updateChangedFlags(this.sizeFlag | 1);
                GuideComponentsKt.PulsingSpacer(set, composer, this.modifier, this.content);
                return unit;
            default:
                // The Lottie branch ignores the caller's flags and always passes the constant 3463
                // through updateChangedFlags.
                int marker = RecomposeScopeImplKt.updateChangedFlags(3463);
                LottieAnimationKt.LottieAnimation(this.sizeFlag, this.modifier, this.content, composer, marker);
                return unit;
        }
    }
}
