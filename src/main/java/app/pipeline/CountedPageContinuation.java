/*
 * Continuation for ImageDecoder.decode that keeps an engine, a list, an Integer, an Element2 and
 * several ints between suspensions. The cache field serves as the step label. Resuming stores the
 * result, sets cache's top bit and calls decode with zero and this object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine2.SuspendEngine;
import java.util.List;

public final class CountedPageContinuation extends ContinuationImpl {
    public int item;
    public SuspendEngine key;
    public List count;
    public int scope;
    public Object result;
    public Integer three;
    public Element2 element;
    public int cache;
    public int value;

    public CountedPageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        this.cache |= Integer.MIN_VALUE;
        return ImageDecoder.decode(null, null, 0, null, this);
    }
}
