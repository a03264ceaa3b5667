/*
 * Stores three arguments and the caller's changed bits so that a later invoke can replay the same
 * composable call with a new Composer. Only kind 3 has a body; every other kind throws.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bribenex.BottomNavViewModel;
import app.bribenex.ScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that runs a Compose function again with its captured arguments; kind 3 is
 * the hint gain overlay's ScreenKt.collectEffects.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * These are passed unchanged to the function kind selects. For kind 3 they are the view model
     * and two states, and a mismatch fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    public ComposeLambdaDispatcher(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The second argument is not used; only the composer is needed for the replay.
     */
    @Override
    public Object invoke(Object composer, Object obj) {
        switch (kind) {
            case 3:
                ScreenKt.collectEffects((BottomNavViewModel) first, (MutableState) second, (MutableState) third,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // An unknown kind throws instead of silently skipping recomposition.
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}
