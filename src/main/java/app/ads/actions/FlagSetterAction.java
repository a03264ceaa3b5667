/*
 * Click handler that reports a watermark icon click for the captured paint item and then sets a
 * Compose flag to true.
 */
package app.ads.actions;

import androidx.compose.runtime.MutableState;

import analytics.stats.PaintAnalytics;

import app.colordata.PaintItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Anon lambda. Reports a watermark icon click and sets a state value to true.
 */
public final class FlagSetterAction implements Function0 {
    public final int caseIndex;
    public final PaintItem tokenCallback;
    public final MutableState flagState;

    public FlagSetterAction(PaintItem tokenCallback, MutableState state, int i) {
        this.caseIndex = i;
        this.tokenCallback = tokenCallback;
        this.flagState = state;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch are identical, so caseIndex does not change the behaviour;
        // the report is always sent before the flag flips.
        switch (this.caseIndex) {
            case 0:
                PaintAnalytics.INSTANCE.reportWatermarkIconClick(this.tokenCallback);
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                PaintAnalytics.INSTANCE.reportWatermarkIconClick(this.tokenCallback);
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
