package app.pipeline;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for BuiltinObject.invokeCoroutine, which is re-entered with null for both arguments
 * when this resumes.
 */
public final class OwnerSuspendContinuation extends ContinuationImpl {
    public final BuiltinObject this_;
    public Object updateTracking;
    public int updateTracking2;

    public OwnerSuspendContinuation(BuiltinObject builtinObject, ContinuationImpl continuation) {
        super(continuation);
        this.this_ = builtinObject;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws SuspendException, CoroutineException {
        this.updateTracking = obj;
        // flag the state machine as resumed
        this.updateTracking2 |= Integer.MIN_VALUE;
        // The call's own result is returned, which is COROUTINE_SUSPENDED only when it
        // suspends again.
        return this.this_.invokeCoroutine(null, null, this);
    }
}
