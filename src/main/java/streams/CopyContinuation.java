/*
 * Saves a suspended ConversionUtils.copyChannelTo call, holding an output stream, a channel and
 * two long counters, and on resumption records the result and calls it again with itself.
 */
package streams;

import app.bridge.ConversionUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import io.ktor.utils.io.ILIi1L11I1l_2;

import java.io.IOException;
import java.io.OutputStream;

public final class CopyContinuation extends ContinuationImpl {
    public OutputStream output;
    public ILIi1L11I1l_2 channel;
    public long total;
    public long position;
    public int label;
    public Object result;

    public CopyContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object fetchcontinuation) {
        this.result = fetchcontinuation;
        this.label |= Integer.MIN_VALUE;
        // Arguments are null, null and 0; the stream and channel live in this object's fields.
        return ConversionUtils.copyChannelTo(null, null, 0, this);
    }
}
