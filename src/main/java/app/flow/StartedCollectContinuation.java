/*
 * Keeps the paused state of the static FlowErrors.catchError, including a saved Throwable, and
 * re-enters it on resume with null for each of its other arguments.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartedCollectContinuation extends ContinuationImpl {
    public Throwable error;
    public int label;
    public Object result;

    public StartedCollectContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowErrors.catchError(null, null, null, this);
    }
}
