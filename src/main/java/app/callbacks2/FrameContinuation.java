/*
 * Continuation for AdViewContainer.awaitFrame that keeps its Handler2 and SuspendEngine across a
 * suspension. On resume it re-enters awaitFrame with null arguments, since the state lives here.
 */
package app.callbacks2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine2.SuspendEngine;
import app.pipeline.Handler2;

public final class FrameContinuation extends ContinuationImpl {
    public Object result;
    public Handler2 L$0;
    public SuspendEngine L$1;
    public int label;
    public final AdViewContainer this$0;

    public FrameContinuation(AdViewContainer adViewContainer, Continuation continuation2) {
        super(continuation2);
        this.this$0 = adViewContainer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells awaitFrame that this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitFrame(null, null, this);
    }
}
