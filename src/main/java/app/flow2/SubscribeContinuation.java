/*
 * Resumption state for IndexedAssignment.evaluate, saving a ListContent, two InitFunction values
 * and the engine across suspensions. invokeSuspend stores the result and re-enters evaluate with
 * null and this object.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.InitFunction;
import app.coroutine2.SuspendEngine;

public final class SubscribeContinuation
        extends ContinuationImpl {
    public ListContent content;
    public InitFunction function;
    public InitFunction otherFunction;
    public SuspendEngine engine;
    public Object result;
    public int label;
    public final IndexedAssignment owner;

    public SubscribeContinuation(IndexedAssignment indexedAssignment, Continuation completion) {
        super(completion);
        this.owner = indexedAssignment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Same top-bit OR as the compound form in the other continuations; the order of the
        // operands makes no difference.
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.evaluate(null, this);
    }
}
