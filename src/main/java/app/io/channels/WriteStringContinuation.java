/*
 * Saves a suspended DrawStateLambda.writeString call: an int, the String, a StreamState, a
 * StreamBuffer, an ILIi1L11I1l_2 and a StreamSource are kept between suspensions. Resuming records
 * the delivered value, sets label's sign bit and calls writeString again with this object and a
 * null first argument.
 */
package app.io.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.io.stream.StreamBuffer;
import app.io.stream.StreamSource;
import app.io.stream.StreamState;

import io.ktor.utils.io.ILIi1L11I1l_2;

import java.io.IOException;

public final class WriteStringContinuation extends ContinuationImpl {
    public int I$0;
    public String L$0;
    public StreamState L$1;
    public StreamBuffer L$2;
    public ILIi1L11I1l_2 L$3;
    public StreamSource L$4;
    public int label;
    public Object result;

    public WriteStringContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DrawStateLambda.writeString(null, this);
    }
}
