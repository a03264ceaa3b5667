/*
 * Resumption state for the static ArgChecks.cancel. With no owner object, it holds only the
 * delivered result and its label.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationCancel extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        // The sign bit flags that cancel is being resumed, not freshly called.
        label |= Integer.MIN_VALUE;
        return ArgChecks.cancel(null, null, this);
    }

    public ContinuationCancel(Continuation completion) {
        super(completion);
    }
}
