/*
 * Frame for HexEncoder.encode. It keeps the CodecState across a suspension and, once resumed,
 * calls encode again with itself and null arguments.
 */
package pipeline;

import codec.CodecState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import encoding.HexEncoder;

public final class EncodeContinuation extends ContinuationImpl {
    public int label;
    public CodecState state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so encode takes state from this object instead of its
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return HexEncoder.encode(this, null, null);
    }

    public EncodeContinuation(Continuation completion) {
        super(completion);
    }
}
