package app.ui.compose2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeStateHolder {
    /**
     * Snapshot-backed state created by the SnapshotStateKt helper with initial argument 0.
     */
    public final MutableState state = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    /** Puts the action into the state, for the composables reading it. */
    public void dispatch(Object action) {
        state.setValue(action);
    }
}
