/*
 * Suspension frame for CallHandler.invokeNested that keeps only the handler and one SuspendEngine.
 */
package app.pipeline;

import app.coroutine2.SuspendEngine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NestedCallContinuation extends ContinuationImpl {
    public int label;
    public final CallHandler this$0;
    public Object result;
    public SuspendEngine L$0;

    public NestedCallContinuation(CallHandler callHandler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = callHandler;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The integer argument is 0 and the others are null, so state reaches invokeNested through
        // this frame alone.
        return this.this$0.invokeNested(0, null, null, this);
    }
}
