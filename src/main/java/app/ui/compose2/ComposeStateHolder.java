package app.ui.compose2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeStateHolder {
    /**
     * Snapshot-backed state created by the SnapshotStateKt helper with initial argument 0.
     */
    public final MutableState state = SnapshotStateKt.ILill1111LIIi(0);
}
