/*
 * Continuation for ActionButton.resume that keeps its Handler2 and SuspendEngine across a
 * suspension. On resume it re-enters resume with null arguments, since the state lives here.
 */
package app.callbacks2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine2.SuspendEngine;
import app.pipeline.Handler2;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public Handler2 L$0;
    public SuspendEngine L$1;
    public int label;
    public final ActionButton this$0;

    public ResumeContinuation(ActionButton actionButton, Continuation continuation2) {
        super(continuation2);
        this.this$0 = actionButton;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells resume that this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(null, null, this);
    }
}
