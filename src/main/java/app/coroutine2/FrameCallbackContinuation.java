/*
 * Resume state for the callback's runStep. It keeps a step state, two handlers, the result and a
 * label.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pipeline.Handler2;

public final class FrameCallbackContinuation extends ContinuationImpl {
    public StepState stepState;
    public Handler2 tempValue, valueHolder;
    public Object result;
    public final FrameCallback callback;
    public int label;

    public FrameCallbackContinuation(FrameCallback frameCallback, ContinuationImpl continuation) {
        super(continuation);
        this.callback = frameCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three data arguments are null; runStep resumes from what this continuation holds,
        // with label's sign bit flagging the resume.
        return this.callback.runStep(null, null, null, this);
    }
}
