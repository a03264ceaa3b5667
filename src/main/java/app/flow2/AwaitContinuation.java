/*
 * Resumption state for AwaitSource.awaitValue that holds only a label and the last result. When
 * resumed, invokeSuspend records the result and sets the label's top bit, leaving its lower bits
 * unchanged. It then calls awaitValue again with this object as the continuation.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AwaitContinuation
        extends ContinuationImpl {
    public int label;
    public Object result;
    public final AwaitSource owner;

    public AwaitContinuation(AwaitSource awaitSource, Continuation completion) {
        super(completion);
        this.owner = awaitSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The return value of awaitValue is passed through; it may be
        // COROUTINE_SUSPENDED.
        return this.owner.awaitValue(null, this);
    }
}
