/*
 * Saved state for a suspended call to FlowWrapper.collectFlow, holding the element, engine and
 * label across a suspension. invokeSuspend stores the delivered result and re-enters collectFlow
 * with this same object as its continuation.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.pipeline.Element2;

public final class ActorContinuation
        extends ContinuationImpl {
    public Element2 element;
    public final FlowWrapper owner;
    public Object result;
    public SuspendEngine engine;
    public int label;

    public ActorContinuation(FlowWrapper flowWrapper, Continuation completion) {
        super(completion);
        this.owner = flowWrapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectFlow(null, this);
    }
}
