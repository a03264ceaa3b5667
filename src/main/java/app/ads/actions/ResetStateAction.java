/*
 * Click handler that sends ReleaseRenderView to ColorPaintViewModel and then sets two Compose
 * flags, with caseIndex deciding the value of the first one.
 */
package app.ads.actions;

import androidx.compose.runtime.MutableState;

import TelvoTec.ReleaseRenderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Anon lambda. Sends a ReleaseRenderView intent and sets two states.
 */
public final class ResetStateAction implements Function0 {
    public final int caseIndex;
    public final ColorPaintViewModel owner;
    public final MutableState stateA;
    public final MutableState stateB;

    public ResetStateAction(ColorPaintViewModel owner, MutableState state1, MutableState state2, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.stateA = state1;
        this.stateB = state2;
    }

    @Override
    public final Object invoke() {
        // With caseIndex 0 both stateA and stateB become true; any other index sets stateA to
        // false and stateB to true. Both branches send the intent first, so the view model
        // receives the release before either flag changes.
        switch (this.caseIndex) {
            case 0: {
                ReleaseRenderView action = ReleaseRenderView.INSTANCE;
                this.owner.handleIntent(action);
                this.stateA.setValue(Boolean.TRUE);
                this.stateB.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                ReleaseRenderView action = ReleaseRenderView.INSTANCE;
                this.owner.handleIntent(action);
                this.stateA.setValue(Boolean.FALSE);
                this.stateB.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
