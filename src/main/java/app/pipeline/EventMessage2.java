/*
 * Continuation for AccessibilitySerializer.emitNode that keeps a one-argument function across
 * suspensions, using propertyName as its step label. Resuming saves the value, sets the label's
 * top bit and calls emitNode again.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class EventMessage2 extends ContinuationImpl {
    public Object result;
    public Function1 value;
    public int propertyName;

    public EventMessage2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.propertyName |= Integer.MIN_VALUE;
        return AccessibilitySerializer.emitNode(null, null, null, this);
    }
}
