/*
 * Keeps the paused state of ValueCollector.emit, with slots for a value, the downstream collector
 * and a saved index, and re-enters emit on resume.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object value;
    public FlowCollector collector;
    public final ValueCollector list;
    public Object result;
    public int savedIndex;
    public int label;

    public EmitContinuation2(ValueCollector valueCollector, Continuation continuation2) {
        super(continuation2);
        this.list = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the value, and anything emit returns, including the suspension
        // marker, goes back to the resumer unchanged.
        return this.list.emit(null, this);
    }
}
