/*
 * Suspension frame for ImageDecoder.decodeSuspend. It saves two untyped values and one int between
 * resumptions, and re-enters decodeSuspend with only this frame as state.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
    public Object L$1;
    public int I$0;
    public int label;
    public Object result;
    public Object L$0;

    public ProbeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ImageDecoder.decodeSuspend(null, null, this);
    }
}
