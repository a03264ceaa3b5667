/*
 * Suspension state for ColoredInfoItem.loadLibraryData: the LibraryData and the incoming result
 * are kept here while the call is suspended, and resuming hands this object back to that method.
 */
package analytics.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import com.melnelia.shared.data.model.LibraryData;

public final class LibraryDataContinuation extends ContinuationImpl {
    public Object item;
    public int label;
    public LibraryData data;
    public final ColoredInfoItem owner;

    public LibraryDataContinuation(ColoredInfoItem coloredInfoItem, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = coloredInfoItem;
    }

    @Override
    public final Object invokeSuspend(Object item) {
        this.item = item;
        // OR-ing in the sign bit leaves the lower label bits unchanged, so the state stored in
        // them survives the resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLibraryData(null, this);
    }
}
