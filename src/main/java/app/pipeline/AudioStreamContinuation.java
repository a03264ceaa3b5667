/*
 * Continuation for a static three-argument suspending call that keeps a value, a SuspendEngine and
 * a step label between suspensions. On resume it saves the result, sets the label's top bit and
 * calls that method again with this object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine2.SuspendEngine;

public final class AudioStreamContinuation extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public Object value;
    public SuspendEngine scope;

    public AudioStreamContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        return io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2.IlLL1ILilL(null, null, null, this);
    }
}
