/*
 * Resume state for the owner's runStep. It keeps a step state, two handlers, the result and a
 * label across suspension.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pipeline.Handler2;

public final class ClientResumeContinuation extends ContinuationImpl {
    public StepState stepState;
    public Handler2 tempValue;
    public Handler2 valueHolder;
    public Object result;
    public final SuspendDriver owner;
    public int label;

    public ClientResumeContinuation(SuspendDriver suspendDriver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Three null arguments are passed, and this continuation carries the saved state.
        return this.owner.runStep(null, null, null, this);
    }
}
