/*
 * Resume point for ResponseUtils.decodeText. It stores the resumed value and re-enters decodeText
 * with two null arguments, passing this object as the continuation, which carries the decoder and
 * resultFlags fields.
 */
package http.response;

import java.nio.charset.CharsetDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import responseutils.ResponseUtils;

public final class DecodeContinuation extends ContinuationImpl {
    public int resultFlags;
    public CharsetDecoder decoder;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return ResponseUtils.decodeText(null, null, this);
    }

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }
}
