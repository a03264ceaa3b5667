/*
 * A continuation object for iterateHandlers that keeps its resume result and label, plus an
 * iterator, an index and a response across suspension.
 */
package app.ui.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import http.response.HttpResponseBase;

import java.util.Iterator;

public final class RequestContinuation extends ContinuationImpl {
    public Object result;
    public int index;
    public int label;
    public HttpResponseBase plugin;
    public Iterator iterator;

    public RequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so iterateHandlers, re-entered with null for its first two
        // arguments, treats this as a resume of the same call.
        this.label |= Integer.MIN_VALUE;
        return RequestLifecyclePluginKt.iterateHandlers(null, null, this);
    }
}
