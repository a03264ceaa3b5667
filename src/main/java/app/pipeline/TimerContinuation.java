/*
 * Suspension frame for ResourceCloser.awaitTimer that saves nothing beyond the label and result.
 * invokeSuspend re-enters awaitTimer with three null arguments and this frame.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.bidmachine.media3.common.audio.ResourceCloser;

public final class TimerContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public TimerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ResourceCloser.awaitTimer(null, null, null, this);
    }
}
