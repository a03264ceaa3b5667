/*
 * Suspension frame for CommonUtils.awaitPromise. It saves a PendingPromise across suspension and
 * re-enters awaitPromise with null in place of its ordinary argument.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import app.promise.PendingPromise;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.util.interop.CommonUtils;

public final class SessionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PendingPromise L$0;

    public SessionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return CommonUtils.awaitPromise(null, this);
    }
}
