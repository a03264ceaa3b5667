/*
 * Frame for SuspendResult.resume. It saves two execution contexts, a value, a receiver and a
 * pending SuspendResult, so that a suspended resume can continue with the same owner.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import interp.ExecutionContext;

public final class ResumeContinuation extends ContinuationImpl {
    public ExecutionContext context;
    public ScriptValue value;
    public ExecutionContext parentContext;
    public SuspendResult pending;
    public int label;
    public Object result;
    public ScriptValue receiver;
    public final SuspendResult owner;

    public ResumeContinuation(SuspendResult owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // resume is static, so the owner is passed explicitly. The nulls stand for arguments that
        // are restored from this frame's fields.
        return SuspendResult.resume(this.owner, null, null, null, this);
    }
}
