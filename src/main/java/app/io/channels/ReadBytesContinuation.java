/*
 * Saves a suspended DeepLinkRouter.readBytes call: three ints, an illliIIl_2 and a byte array are
 * kept between suspensions. Resuming records the result, sets label's sign bit and calls readBytes
 * with this object and null or zero arguments.
 */
package app.io.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.illliIIl_2;

public final class ReadBytesContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public illliIIl_2 L$0;
    public byte[] L$1;
    public int label;
    public Object result;

    public ReadBytesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeepLinkRouter.readBytes(null, null, 0, 0, this);
    }
}
