/*
 * Resumption state for FlowHandle.collectFlow, saving an element, a script object and the engine
 * between suspensions. invokeSuspend stores the incoming result and sets the label's top bit
 * without touching its lower bits. It then calls collectFlow again with this object and returns
 * that call's result unchanged.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.pipeline.Element2;
import app.pipeline.ScriptObject;

public final class FlowContinuation
extends ContinuationImpl {
    public Element2 element;
    public final FlowHandle owner;
    public Object result;
    public SuspendEngine engine;
    public int label;
    public ScriptObject scriptObject;

    public FlowContinuation(FlowHandle flowHandle, Continuation completion) {
        super(completion);
        this.owner = flowHandle;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectFlow(null, this);
    }
}
