/*
 * Suspension frame that keeps only its owning BuiltinObject and re-enters resumeStep, the same
 * method ItemContinuation and SaveStepContinuation resume. Unlike ItemContinuation, it saves no
 * values beyond the label and result.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadStepContinuation extends ContinuationImpl {
    public final BuiltinObject this$0;
    public int label;
    public Object result;

    public ReloadStepContinuation(BuiltinObject builtinObject, Continuation continuation) {
        super(continuation);
        this.this$0 = builtinObject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The result of resumeStep is passed back to the caller.
        return this.this$0.resumeStep(null, null, this);
    }
}
