/*
 * Keeps the paused state of CollectingFlow.collect, with slots for a value, an item, a job
 * element, the downstream collector and a FlowSlot, and re-enters collect when the coroutine
 * resumes.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import ContinuationHolder.JsJobElement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object value;
    public JsJobElement job;
    public Object item;
    public FlowCollector collector;
    public final CollectingFlow flow;
    public FlowSlot state;
    public Object result;
    public int label;

    public FlowCollectContinuation(CollectingFlow collectingFlow, Continuation continuation2) {
        super(continuation2);
        this.flow = collectingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label is the convention by which collect can treat this object as its
        // existing frame on resume rather than as a new caller.
        this.label |= Integer.MIN_VALUE;
        // The caller gets collect's own return value, which may be COROUTINE_SUSPENDED.
        return this.flow.collect(null, this);
    }
}
