/*
 * Resumption state for CacheEntry.dispatch. Besides the result and label, it keeps a SuspendEngine
 * slot across the suspension point.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationDispatch extends ContinuationImpl {
    public final CacheEntry owner;

    public Object result;
    public int label;
    public SuspendEngine spec;

    public ContinuationDispatch(CacheEntry instance, Continuation completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // Re-enters dispatch with null as its first argument and this object as the continuation.
        return owner.dispatch(null, this);
    }
}
