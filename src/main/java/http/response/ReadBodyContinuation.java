/*
 * Resume point for HttpStatement.readBody. It saves the resumed value and, after flagging state,
 * calls readBody on the owning statement again with this continuation.
 */
package http.response;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import statement.HttpStatement;

public final class ReadBodyContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final HttpStatement owner;

    public ReadBodyContinuation(HttpStatement owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.readBody(this);
    }
}
