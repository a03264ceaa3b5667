/*
 * Frame for the static readBlock routine, saving the channel, the buffer, a count and a failure
 * cause across suspensions.
 */
package io.ktor.utils.io;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IiiiiI1li extends ContinuationImpl {
    public Object result;
    public ILIi1L11I1l_2 channel;
    public int label;
    public illliIIl_2 buffer;
    public long count;
    public Throwable cause;

    public IiiiiI1li(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike its neighbours, readBlock takes the frame first and then the two null arguments.
        return ILILilI1l1ll_2.readBlock(this, null, null);
    }
}
