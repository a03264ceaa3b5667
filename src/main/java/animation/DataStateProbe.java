/*
 * Answers one yes-or-no question about a DataState each time it is invoked, fixed by kind, by
 * checking whether its value and its error state are null.
 */
package animation;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function0;

/** Boolean queries on a DataState, selected by kind. */
public final class DataStateProbe implements Function0
{
    public final int kind;
    public final DataState state;

    public DataStateProbe(DataState state, int kind) {
        this.kind  = kind;
        this.state = state;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 is true only while neither a value nor an error is present.
                return Boolean.valueOf(this.state.getValue() == null
                                    && ((SnapshotMutableStateImpl) this.state.error).getValue() == null);
            case 1:
                // Kind 1 is the exact negation of kind 0, true as soon as either one is set.
                return Boolean.valueOf(this.state.getValue() != null
                                    || ((SnapshotMutableStateImpl) this.state.error).getValue() != null);
            case 2:
                return Boolean.valueOf(((SnapshotMutableStateImpl) this.state.error).getValue() != null);
            // Any kind other than 0, 1 or 2, such as 3, tests only the value.
            default:
                return Boolean.valueOf(this.state.getValue() != null);
        }
    }
}
