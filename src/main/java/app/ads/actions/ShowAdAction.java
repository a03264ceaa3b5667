/*
 * Handler that sends the PlayOrStop intent to ColorPaintViewModel each time it is invoked.
 */
package app.ads.actions;

import TelvoTec.PlayOrStop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Anon lambda. Sends the PlayOrStop intent to the view model.
 */
public final class ShowAdAction implements Function0 {
    public final int caseIndex;
    public final ColorPaintViewModel owner;

    public ShowAdAction(ColorPaintViewModel owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch are identical, so every caseIndex sends PlayOrStop the
        // same way and returns Unit.
        switch (this.caseIndex) {
            case 0:
                PlayOrStop playOrStop = PlayOrStop.INSTANCE;
                this.owner.handleIntent(playOrStop);
                return Unit.INSTANCE;
            default:
                PlayOrStop playOrStop2 = PlayOrStop.INSTANCE;
                this.owner.handleIntent(playOrStop2);
                return Unit.INSTANCE;
        }
    }
}
