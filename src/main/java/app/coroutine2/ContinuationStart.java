/*
 * Resumption state for the static ConversionUtils.isPrototypeEnabled. It keeps a job and a
 * SuspendEngine across the suspension point.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.bridge.ConversionUtils;
import app.pipeline.Element2;

public final class ContinuationStart extends ContinuationImpl {
    public Element2 job;
    public Object result;
    public SuspendEngine spec;
    public int label;

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // Three nulls come before the continuation.
        return ConversionUtils.isPrototypeEnabled(null, null, null, this);
    }

    public ContinuationStart(Continuation completion) {
        super(completion);
    }
}
