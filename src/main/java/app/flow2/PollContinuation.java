/*
 * Resumption state for PollFlow.pollItems, keeping the current and previous values and the engine
 * across a suspension. invokeSuspend saves the result and sets the label's top bit. It then
 * re-enters pollItems with null and this object.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;

public final class PollContinuation
        extends ContinuationImpl {
    public Object value;
    public SuspendEngine engine;
    public Object result;
    public int label;
    public Object previous;
    public final PollFlow owner;

    public PollContinuation(PollFlow pollFlow, Continuation completion) {
        super(completion);
        this.owner = pollFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pollItems(null, this);
    }
}
