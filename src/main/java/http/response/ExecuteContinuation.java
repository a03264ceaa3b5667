/*
 * Resume point for HttpStatement.execute. On each resumption it records the resumed value, flags
 * resultFlags, and re-enters execute on the owning statement with itself as the continuation.
 * owner is fixed at construction, while the response, call, state and label fields are open for
 * execute to use.
 */
package http.response;

import app.loadmore.HttpClientCall;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import statement.HttpStatement;

public final class ExecuteContinuation extends ContinuationImpl {
    public HttpResponseBase response;
    public HttpClientCall requestData;
    public Object result;
    public int state;
    public int resultFlags;
    public int label;
    public final HttpStatement owner;

    public ExecuteContinuation(HttpStatement owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
