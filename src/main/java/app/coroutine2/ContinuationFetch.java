/*
 * Continuation behind a suspended Fetcher.fetch. On resumption it records the value, sets the
 * label's sign bit and calls fetch again with itself.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;

public final class ContinuationFetch extends ContinuationImpl {
    public final Fetcher owner;

    /**
     * Job kept across the suspension point.
     */
    public Element2 job;
    public Object result;
    public int label;

    public ContinuationFetch(Fetcher instance, ContinuationImpl continuation) {
        super(continuation);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
