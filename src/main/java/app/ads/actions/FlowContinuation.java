/*
 * Continuation for ColorPaintViewModel.fetchPaintAndSave: when resumed, it stores the result, sets
 * the sign bit of label and calls that method again with itself, passing null for the other two
 * arguments.
 */
package app.ads.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int label;
    public final ColorPaintViewModel owner;

    public FlowContinuation(ColorPaintViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ColorPaintViewModel.fetchPaintAndSave(this.owner, null, null, this);
    }
}
