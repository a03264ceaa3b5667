/*
 * Continuation bound to a BuiltinObject whose callWithArgs it calls again on resume. Before that
 * call it saves the delivered value in updateTracking and sets the top bit of the label held in
 * updateTracking2.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final BuiltinObject this_;
    public Object updateTracking;
    public int updateTracking2;

    public OwnerContinuation(BuiltinObject builtinObject, ContinuationImpl continuation) {
        this.this_ = builtinObject;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.updateTracking = obj;
        // flag the state machine as resumed
        this.updateTracking2 |= Integer.MIN_VALUE;
        return this.this_.callWithArgs(null, null, this);
    }
}
