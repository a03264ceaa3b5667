/*
 * Continuation for ImageDecoder.decodeCached that holds a list and a SuspendEngine between
 * suspensions, using flags as its step label. On resume it records the result, sets the top bit of
 * flags and calls decodeCached again.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine2.SuspendEngine;
import java.util.List;

public final class ItemsContinuation extends ContinuationImpl {
    public List min;
    public Object result;
    public SuspendEngine key;
    public int flags;

    public ItemsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        this.flags |= Integer.MIN_VALUE;
        return ImageDecoder.decodeCached(null, null, null, this);
    }
}
