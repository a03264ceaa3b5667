/*
 * Suspension state for ColoredInfoItem.loadLibrary: a PaintItem and the resumed result are kept
 * here, and invokeSuspend re-enters loadLibrary with this object rather than with a fresh
 * argument.
 */
package analytics.stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.colordata.PaintItem;

public final class LibraryLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PaintItem entry;
    public final ColoredInfoItem owner;

    public LibraryLoadContinuation(ColoredInfoItem coloredInfoItem, Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = coloredInfoItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes here; the lower bits of label still carry the state recorded
        // before suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadLibrary(null, this);
    }
}
