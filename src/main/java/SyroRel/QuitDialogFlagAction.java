/*
 * Sends WatermarkClick to the view model and then writes two shared boolean states, with caseIndex
 * choosing their values. Case 0 sets both to true, and any other index sets visibleState to false
 * and confirmedState to true. The intent always goes out before either state is written.
 */
package SyroRel;

import androidx.compose.runtime.MutableState;

import downloadstate.WatermarkClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuitDialogFlagAction implements Function0 {
    public final ColorDetailViewModel viewModel;
    public final MutableState visibleState;

    public final int caseIndex;

    public final MutableState confirmedState;

    public QuitDialogFlagAction(ColorDetailViewModel colorDetailViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.viewModel = colorDetailViewModel;
        this.visibleState = mutableState;
        this.confirmedState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                WatermarkClick watermarkClick = WatermarkClick.INSTANCE;
                this.viewModel.handleIntent(watermarkClick);
                Boolean bool = Boolean.TRUE;
                this.visibleState.setValue(bool);
                this.confirmedState.setValue(bool);
                return unit;
            }
            default: {
                WatermarkClick watermarkClick2 = WatermarkClick.INSTANCE;
                this.viewModel.handleIntent(watermarkClick2);
                // Only visibleState differs between the branches; confirmedState ends as true in
                // both.
                this.visibleState.setValue(Boolean.FALSE);
                this.confirmedState.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
