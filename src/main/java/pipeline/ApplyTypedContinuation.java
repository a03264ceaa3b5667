/*
 * Frame for TypedOps.applyTypedAlt. On resumption it records the result and calls that method
 * again, passing itself first and nulls for the remaining arguments.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import typed.TypedOps;

public final class ApplyTypedContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells applyTypedAlt that this frame is resuming rather than new.
        this.label |= Integer.MIN_VALUE;
        return TypedOps.applyTypedAlt(this, null, null);
    }

    public ApplyTypedContinuation(Continuation completion) {
        super(completion);
    }
}
