/*
 * Holds the state of one suspended drawBackground call on a BitmapSourceProvider. The mutable
 * fields keep the values the call needs across a suspension, and invokeSuspend re-enters the
 * owner's drawBackground on resumption.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.CoroutineContext;

public final class BackgroundContinuation extends ContinuationImpl {
    public final BitmapSourceProvider owner;
    public Object result;
    public int label;
    public Object value;
    public Bitmap bitmap;
    public CoroutineContext context;

    public BackgroundContinuation(BitmapSourceProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption of this continuation
        this.label |= 0x80000000;
        // The owner receives this same object as its continuation, so the label and the saved
        // fields are visible to it when it runs again.
        return owner.drawBackground(null, null, this);
    }
}
