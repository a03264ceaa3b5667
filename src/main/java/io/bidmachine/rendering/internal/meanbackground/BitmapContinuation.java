/*
 * Holds the state of one suspended drawBackground call on a DebugClickHandler. The result, value
 * and bitmap fields keep values across a suspension, and invokeSuspend resumes through the owner.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
    public final DebugClickHandler owner;
    public Object result;
    public int label;
    public Object value;
    public Bitmap bitmap;

    public BitmapContinuation(DebugClickHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption of this continuation
        label |= 0x80000000;
        // This continuation is passed back, so the owner sees the label and the saved fields it
        // set earlier.
        return owner.drawBackground(null, null, this);
    }
}
