/*
 * Saves a suspended BackHandlerCallback.flush call: it keeps a ByteSink plus label and result.
 * Resuming stores the value, sets label's sign bit and calls flush again with this object in place
 * of a new one.
 */
package app.io.channels;

import app.buffer.ByteSink;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public ByteSink L$1;
    public int label;
    public Object result;

    public FlushContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackHandlerCallback.flush(null, null, this);
    }
}
