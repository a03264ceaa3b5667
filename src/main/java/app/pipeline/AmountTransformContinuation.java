/*
 * Continuation for AccessibilitySerializer.serialize that keeps a list, a two-argument function, a
 * value, a double and a step label between suspensions. Resuming records the result and calls
 * serialize again, passing only this object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class AmountTransformContinuation extends ContinuationImpl {
    public List items;
    public Function2 transform;
    public Object result;
    public Object value;
    public double shift;
    public int resumeLabel;

    public AmountTransformContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        return AccessibilitySerializer.serialize(null, null, null, this);
    }
}
