/*
 * Resumption state for the static ArgChecks.load. It keeps two Element2 values, job and other,
 * across the suspension point.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;

public final class ContinuationLoad extends ContinuationImpl {
    public Element2 job;
    public Element2 other;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // Re-enters load with this continuation, and the flagged label marks the call as a
        // resumption.
        return ArgChecks.load(null, null, this);
    }

    public ContinuationLoad(Continuation completion) {
        super(completion);
    }
}
