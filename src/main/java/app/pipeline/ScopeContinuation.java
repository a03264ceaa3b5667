/*
 * Suspension frame tying a CoroutineStateHolder to its runScope call, saving no values besides the
 * label and the resumed result.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for CoroutineStateHolder.runScope. The call's return value is returned as-is,
 * which may be COROUTINE_SUSPENDED.
 */
public final class ScopeContinuation extends ContinuationImpl {
    public int label;
    public final CoroutineStateHolder this$0;
    public Object result;

    public ScopeContinuation(CoroutineStateHolder coroutineStateHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = coroutineStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the resume point in the low bits is unchanged. runScope
        // receives null for both ordinary arguments.
        label |= Integer.MIN_VALUE;
        return this.this$0.runScope(null, null, this);
    }
}
