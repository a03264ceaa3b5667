/*
 * Resume point for HttpStatement.transform. On each resumption it saves the resumed value, flags
 * state, and calls transform on the owning statement with two null arguments and itself as the
 * continuation.
 */
package http.response;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import statement.HttpStatement;

public final class TransformContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final HttpStatement owner;

    public TransformContinuation(HttpStatement owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.transform(null, null, this);
    }
}
