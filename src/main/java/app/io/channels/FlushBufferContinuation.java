/*
 * Saves a suspended DeepLinkRouter.flushBuffer call: it holds an ILIi1L11I1l_2 with label and
 * result. Resuming records the value, sets label's sign bit and calls flushBuffer with this object
 * and a null first argument.
 */
package app.io.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.ILIi1L11I1l_2;

public final class FlushBufferContinuation extends ContinuationImpl {
    public ILIi1L11I1l_2 L$0;
    public int label;
    public Object result;

    public FlushBufferContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeepLinkRouter.flushBuffer(null, this);
    }
}
