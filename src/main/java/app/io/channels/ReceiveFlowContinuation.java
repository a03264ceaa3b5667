/*
 * Saves a suspended DrawStateLambda.receiveFlow call: a ChannelState, a StreamState, an
 * ILIi1L11I1l_2 and a StreamSource are held between suspensions. On resume it stores the result,
 * sets label's sign bit and calls receiveFlow with this object and null for the three other
 * arguments.
 */
package app.io.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.io.stream.StreamSource;
import app.io.stream.StreamState;

import io.ktor.utils.io.ILIi1L11I1l_2;

import java.io.IOException;

public final class ReceiveFlowContinuation extends ContinuationImpl {
    public ChannelState L$0;
    public StreamState L$1;
    public ILIi1L11I1l_2 L$2;
    public StreamSource L$3;
    public int label;
    public Object result;

    public ReceiveFlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DrawStateLambda.receiveFlow(null, null, null, this);
    }
}
