/*
 * Keeps the locals of LoaderCallback.loadPainter across suspensions, including the source,
 * fallback and target images, the item list, the request queue, the indices, scale and ratio. The
 * owner callback is the object whose loadPainter is re-entered.
 */
package continuations;

import coroutine2.TaskQueue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Element2;

import java.util.List;

/**
 * Coroutine state machine for painter loading.
 */
public final class PainterContinuation extends ContinuationImpl {
    public final LoaderCallback owner;
    public Element2 source;
    public Element2 fallback;
    public Element2 target;
    public List items;

    public Object first;
    public Object second;

    public TaskQueue request;

    public int index;
    public int position;

    public double scale;
    public float ratio;

    public Object result;
    public int stateFlags;

    public PainterContinuation(LoaderCallback callback, ContinuationImpl continuation) {
        super(continuation);
        this.owner = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so loadPainter reads its state from this continuation
        // rather than from the null arguments.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.loadPainter(null, null, this);
    }
}
