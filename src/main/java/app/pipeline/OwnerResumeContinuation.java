/*
 * Continuation bound to a BuiltinObject for its constructInstance call. On resume it stores the
 * delivered value in updateTracking, sets the top bit of the updateTracking2 label and calls
 * constructInstance again with this object, returning that call's result.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerResumeContinuation extends ContinuationImpl {
    public final BuiltinObject this_;
    public Object updateTracking;
    public int updateTracking2;

    public OwnerResumeContinuation(BuiltinObject builtinObject, Continuation continuation) {
        this.this_ = builtinObject;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.updateTracking = obj;
        // flag the state machine as resumed
        this.updateTracking2 |= Integer.MIN_VALUE;
        return this.this_.constructInstance(null, null, this);
    }
}
