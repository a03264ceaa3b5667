/*
 * Bundles two no-argument actions over the same five visibility flags, chosen by which constructor
 * ran. Kind 0 hides every panel and then bumps a counter in a ComposeStateHolder. Kind 1 is a
 * read-only check that reports whether only the rescale UI is showing and the current guide mode
 * allows it. Both read or write the caller's MutableState objects directly, so whatever else
 * observes those objects sees the changes.
 */
package app.callbacks;

import app.ui.compose2.ComposeStateHolder;

import pelnoRia.ColorMode;
import pelnoRia.ColorUiState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final int kind;
    public final MutableState $showLine$delegate;
    public final MutableState $showPathChosenLine$delegate;
    public final MutableState $showQuestion$delegate;
    public final MutableState $showReScaleUI$delegate;
    public final MutableState $showSettingPanel$delegate;
    /**
     * Holds a ComposeStateHolder for kind 0 or a MutableState holding a ColorUiState for kind 1;
     * invoke casts it to match kind, and each constructor fixes both together.
     */
    public final Object this$0;

    public Object invoke() {
        switch(kind) {
            default:
                // Any non-zero kind lands here. The result is true only when the rescale flag is
                // set, the other four flags are clear, and the guide type is none of the five
                // listed modes; for example, rescale on with guide type PressZoom yields false.
                return !((Boolean) this.$showSettingPanel$delegate.getValue()).booleanValue() && !((Boolean) this.$showQuestion$delegate.getValue()).booleanValue() && !((Boolean) this.$showLine$delegate.getValue()).booleanValue() && !((Boolean) this.$showPathChosenLine$delegate.getValue()).booleanValue() && ((Boolean) this.$showReScaleUI$delegate.getValue()).booleanValue() && ((ColorUiState) ((MutableState) this.this$0).getValue()).getGuideTypeNew() != ColorMode.FirstSelectColor && ((ColorUiState) ((MutableState) this.this$0).getValue()).getGuideTypeNew() != ColorMode.ColorScale && ((ColorUiState) ((MutableState) this.this$0).getValue()).getGuideTypeNew() != ColorMode.ColorFillingTips && ((ColorUiState) ((MutableState) this.this$0).getValue()).getGuideTypeNew() != ColorMode.ColorFilling && ((ColorUiState) ((MutableState) this.this$0).getValue()).getGuideTypeNew() != ColorMode.PressZoom;

            case 0:
                Boolean bool = Boolean.FALSE;
                this.$showSettingPanel$delegate.setValue(bool);
                this.$showQuestion$delegate.setValue(bool);
                this.$showLine$delegate.setValue(bool);
                this.$showPathChosenLine$delegate.setValue(bool);
                this.$showReScaleUI$delegate.setValue(bool);
                ((SnapshotMutableStateImpl) ((ComposeStateHolder) this.this$0).state).setValue((((Number) ((SnapshotMutableStateImpl) ((ComposeStateHolder) this.this$0).state).getValue()).intValue() + 1));
                return Unit.INSTANCE;

        }
    }

    public StateAction(ComposeStateHolder stateHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind   = 0;
        this.$showSettingPanel$delegate   = mutableState;
        this.$showQuestion$delegate   = mutableState2;
        this.$showLine$delegate   = mutableState3;
        this.$showPathChosenLine$delegate   = mutableState4;
        this.$showReScaleUI$delegate   = mutableState5;
        this.this$0   = stateHolder;
    }

    public StateAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState state) {
        this.kind   = 1;
        this.$showSettingPanel$delegate   = mutableState;
        this.$showQuestion$delegate   = mutableState2;
        this.$showLine$delegate   = mutableState3;
        this.$showPathChosenLine$delegate   = mutableState4;
        this.$showReScaleUI$delegate   = mutableState5;
        this.this$0   = state;
    }
}
