/*
 * Holds the state of one suspended drawBackground call on a BitmapLogger. startTime and key keep
 * values across a suspension, and invokeSuspend records the resumed result and re-enters the
 * source.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public final BitmapLogger source;
    public Object result;
    public int label;
    public BitmapLogger owner;
    public long startTime;
    public String key;

    public LookupContinuation(BitmapLogger source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption of this continuation
        label |= 0x80000000;
        // The source receives this same continuation, so the label and the saved fields reach it
        // on re-entry.
        return source.drawBackground(null, null, this);
    }
}
