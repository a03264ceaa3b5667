/*
 * Resumption state for ReceiveSource.receiveItems, keeping an element and the engine across a
 * suspension. invokeSuspend stores the incoming result and ORs the top bit into label. It then
 * calls receiveItems with null and this object, returning what that call returns.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.pipeline.Element2;

public final class ReceiveContinuation
        extends ContinuationImpl {
    public Element2 element;
    public SuspendEngine engine;
    public Object result;
    public int label;
    public final ReceiveSource owner;

    public ReceiveContinuation(ReceiveSource receiveSource, Continuation completion) {
        super(completion);
        this.owner = receiveSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.receiveItems(null, this);
    }
}
