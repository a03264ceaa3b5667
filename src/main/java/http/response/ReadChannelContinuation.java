/*
 * Resume point for ResponseUtils.readByteChannel. It stores the resumed value, flags label, and
 * re-enters readByteChannel with a null first argument and itself as the continuation.
 */
package http.response;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import responseutils.ResponseUtils;

public final class ReadChannelContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ResponseUtils.readByteChannel(null, this);
    }

    public ReadChannelContinuation(Continuation continuation) {
        super(continuation);
    }
}
