/*
 * Resume state for the owner's retry. It saves a handler, the result and a label, and when resumed
 * it re-enters retry with itself.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.pipeline.Handler2;

public final class ClientRetryContinuation extends ContinuationImpl {
    public Handler2 handler;
    public Object result;
    public final SuspendDriver owner;
    public int label;

    public ClientRetryContinuation(SuspendDriver suspendDriver, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label with the sign bit signals a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, this);
    }
}
