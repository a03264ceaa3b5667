/*
 * Computes one value from a SliderState2 each time it is invoked: a signed scale, a 0 or 1 end
 * position, or whether the last step has been reached, with the choice fixed by kind.
 */
package animation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function0;

/** Numeric and boolean queries on a SliderState2, selected by kind. */
public final class SliderStateProbe implements Function0
{
    public final int kind;
    public final SliderState2 state;

    public SliderStateProbe(SliderState2 state, int kind) {
        this.kind  = kind;
        this.state = state;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState scale = this.state.scale;
                // The scale is negated only when wasInterrupted is true and the step count is
                // even: with scale 1.5, step 2 gives -1.5 and step 3 gives 1.5.
                return Float.valueOf(((Boolean) ((SnapshotMutableStateImpl) this.state.wasInterrupted)
                            .getValue()).booleanValue()
                        && this.state.getStepCount() % 2 == 0
                    ? -((Number) ((SnapshotMutableStateImpl) scale).getValue()).floatValue()
                    : ((Number) ((SnapshotMutableStateImpl) scale).getValue()).floatValue());
            }
            case 1: {
                MutableState pending = this.state.pendingTarget;
                AnimationPlayer value = (AnimationPlayer) ((SnapshotMutableStateImpl) this.state.spec).getValue();
                // Stays 0 when no player is set; with a player, a negative scale keeps 0 and any
                // other scale, including exactly 0, gives 1.
                float f = 0.0f;
                if (value != null) {
                    // a set pending target is rejected here
                    if (((Number) ((SnapshotMutableStateImpl) this.state.scale).getValue()).floatValue() < 0.0f) {
                        if (((SnapshotMutableStateImpl) pending).getValue() != null) {
                            throw new ClassCastException();
                        }
                    } else {
                        if (((SnapshotMutableStateImpl) pending).getValue() != null) {
                            throw new ClassCastException();
                        }
                        f = 1.0f;
                    }
                }
                return Float.valueOf(f);
            }
            default:
                // True only when the step count equals stepLimit and snappedOffset exactly equals
                // maxOffset, compared as floats with no tolerance.
                return Boolean.valueOf(this.state.getStepCount() ==
                    ((Number) ((SnapshotMutableStateImpl) this.state.stepLimit).getValue()).intValue() &&
                    ((Number) ((SnapshotMutableStateImpl) this.state.snappedOffset).getValue()).floatValue() ==
                    ((Number) this.state.maxOffset.getValue()).floatValue());
        }
    }
}
