/*
 * Saved state for a suspended DrawableLoader.load call. Its fields keep the drawable and loadState
 * across a suspension, and invokeSuspend stores the resumed value, sets the sign bit of label and
 * calls load again with itself.
 */
package app.drawable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrawableContinuation extends ContinuationImpl {

    public final DrawableLoader owner;
    public DrawableLoader drawable;
    public DeepLinkRouter loadState;
    public Object result;
    public int label;

    public DrawableContinuation(DrawableLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as resumed for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }

}
