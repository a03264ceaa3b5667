/*
 * Saves a suspended DeepLinkRouter.readPacket call: four ints, a long, an ILIi1L11I1l_2 and a
 * BufferedSource2 are kept between suspensions. Resuming records the delivered value, sets label's
 * sign bit and calls readPacket again with this object and a null first argument.
 */
package app.io.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.ILIi1L11I1l_2;

import stream.buffer.BufferedSource2;

public final class ReadPacketContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public ILIi1L11I1l_2 L$0;
    public BufferedSource2 L$1;
    public int label;
    public Object result;

    public ReadPacketContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeepLinkRouter.readPacket(null, this);
    }
}
