/*
 * Re-runs one of two composables with the same two captured callbacks when Compose restarts a
 * scope: kind 0 calls AnimatedOverlayScreen.ShowAnimatedPanels, and every other kind calls
 * UpdateDialog.UpdatePrompt.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.update.UpdateDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes one of two composables, chosen by kind.
public final class ComposableActionLambda implements Function2 {
    public final Function0 action;
    public final Function0 content;
    public final int kind;

    public ComposableActionLambda(Function0 onDismiss, Function0 newVersionName, int i, int i1) {
        // kind comes from the last constructor argument, so the caller picks the target composable
        // there; action and content are passed in that order to both targets.
        this.kind = i1;
        this.action = onDismiss;
        this.content = newVersionName;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Both branches use the fixed base 49 rather than the incoming changed value,
                // which is only unboxed as an Integer.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                AnimatedOverlayScreen.ShowAnimatedPanels(this.action, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                UpdateDialog.UpdatePrompt(this.action, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
