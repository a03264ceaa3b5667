/*
 * Click handler that sets a Compose flag to false and then sends the Clear intent to
 * ColorPaintViewModel, returning Unit.
 */
package app.ads.actions;

import androidx.compose.runtime.MutableState;

import TelvoTec.Clear;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Anon lambda. Resets a flag and sends a Clear intent.
 */
public final class ClearStateAction implements Function0 {
    public final int caseIndex;
    public final MutableState flagState;
    public final ColorPaintViewModel owner;

    public ClearStateAction(MutableState state, ColorPaintViewModel owner, int i) {
        this.caseIndex = i;
        this.flagState = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch are identical, so every caseIndex gives the same result:
        // the flag is reset first, then Clear is dispatched.
        switch (this.caseIndex) {
            case 0: {
                this.flagState.setValue(Boolean.FALSE);
                Clear action = Clear.INSTANCE;
                this.owner.handleIntent(action);
                return Unit.INSTANCE;
            }
            default: {
                this.flagState.setValue(Boolean.FALSE);
                Clear action = Clear.INSTANCE;
                this.owner.handleIntent(action);
                return Unit.INSTANCE;
            }
        }
    }
}
