/*
 * Keeps the paused state of StateFlowCollector.emit, with a slot for the value being emitted, and
 * re-enters emit when the coroutine resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowEmitContinuation extends ContinuationImpl {
    public Object value;
    public final StateFlowCollector owner;
    public Object result;
    public int label;

    public StateFlowEmitContinuation(StateFlowCollector stateFlowCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = stateFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
