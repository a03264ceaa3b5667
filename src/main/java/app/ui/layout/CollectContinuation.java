/*
 * Continuation for a suspended FlowCollector.emit call. On resume it keeps the result, marks flags
 * with the sign bit as the Kotlin resume marker, and re-enters emit on its owner with a null value
 * and itself.
 */
package app.ui.layout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final FlowCollector owner;

    public CollectContinuation(FlowCollector flowCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
