/*
 * Suspension state for ColoredInfoItem.readStringEntry, holding a PaintItem, its entry key and the
 * resumed value across a suspension; invokeSuspend re-enters readStringEntry with this object.
 */
package analytics.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.colordata.PaintItem;

public final class StringEntryContinuation extends ContinuationImpl {
    public Object key;
    public int label;
    public PaintItem entry;
    public String entryKey;
    public final ColoredInfoItem owner;

    public StringEntryContinuation(ColoredInfoItem coloredInfoItem, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = coloredInfoItem;
    }

    @Override
    public final Object invokeSuspend(Object key) {
        this.key = key;
        // Only the sign bit is added, so the state kept in the lower bits of label survives into
        // readStringEntry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readStringEntry(null, this);
    }
}
