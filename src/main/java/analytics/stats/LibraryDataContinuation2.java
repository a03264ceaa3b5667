/*
 * Suspension state for ColoredInfoItem.loadLibraryData2, which keeps an index, a LibraryData and a
 * StatsEntry across a suspension; resuming re-enters that method with this object as its
 * continuation.
 */
package analytics.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.melnelia.shared.data.model.LibraryData;

public final class LibraryDataContinuation2 extends ContinuationImpl {
    public Object key;
    public int index;
    public LibraryData data;
    public int label;
    public StatsEntry entry;
    public final ColoredInfoItem owner;

    public LibraryDataContinuation2(ColoredInfoItem coloredInfoItem, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = coloredInfoItem;
    }

    @Override
    public final Object invokeSuspend(Object key) {
        this.key = key;
        // The sign bit is set on top of label, so the lower bits holding the state number are kept
        // when loadLibraryData2 runs again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLibraryData2(null, this);
    }
}
