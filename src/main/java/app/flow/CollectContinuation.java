/*
 * Keeps the paused state of ObservableProgressReference.collect and calls that method again when
 * the coroutine resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public ValueCollector list;
    public final ObservableProgressReference flow;
    public Object result;
    public int label;

    public CollectContinuation(ObservableProgressReference observableProgressReference, Continuation continuation2) {
        super(continuation2);
        this.flow = observableProgressReference;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention that marks this call as
        // a resume, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
