/*
 * Resume point for HttpStatement.receive, holding the owner plus fields named for a response, a
 * phase lambda, a failure and data. Each resumption stores the result, flags the flags field, and
 * calls receive with a null first argument and itself as the continuation.
 */
package http.response;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import statement.HttpStatement;
import app.tasks4.DispatchSuspendLambda;

public final class ReceiveContinuation extends ContinuationImpl {
    public Throwable failure;
    public Object data;
    public int resultFlags;
    public DispatchSuspendLambda phase;
    public Object result;
    public int phaseState;
    public HttpResponseBase response;
    public int flags;
    public final HttpStatement owner;

    public ReceiveContinuation(HttpStatement owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return this.owner.receive(null, this);
    }
}
