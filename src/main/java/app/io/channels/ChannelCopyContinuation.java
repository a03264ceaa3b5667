/*
 * Saves a suspended BackHandlerCallback.copyChannel call so it can resume: it keeps a StreamSource
 * along with the label and result fields. On resume it stores the result, sets label's sign bit
 * and calls copyChannel again with this object.
 */
package app.io.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.io.stream.StreamSource;

import java.io.IOException;

public final class ChannelCopyContinuation extends ContinuationImpl {
    public StreamSource L$0;
    public int label;
    public Object result;

    public ChannelCopyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackHandlerCallback.copyChannel(null, this);
    }
}
