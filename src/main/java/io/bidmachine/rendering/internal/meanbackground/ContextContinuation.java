/*
 * Holds the state of one suspended awaitDraw call on a DrawStateLambda. The final source field is
 * the object that is resumed, while owner and context are mutable slots that keep values across a
 * suspension.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.CoroutineContext;

public final class ContextContinuation extends ContinuationImpl {
    public final DrawStateLambda source;
    public Object result;
    public int label;
    public DrawStateLambda owner;
    public CoroutineContext context;

    public ContextContinuation(DrawStateLambda source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption of this continuation
        label |= 0x80000000;
        // awaitDraw receives this continuation, so the stored result and the label travel with the
        // re-entry.
        return this.source.awaitDraw(null, this);
    }
}
