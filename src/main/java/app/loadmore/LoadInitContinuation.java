/*
 * Saved state for a suspended ScreenIntent.loadInit call. It holds no owner because loadInit is
 * static; invokeSuspend stores the resumed value, sets the sign bit of label and calls loadInit
 * with itself.
 */
package app.loadmore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.pipeline.ScreenIntent;

public final class LoadInitContinuation extends ContinuationImpl {

    public ScopedState loadState;
    public Object result;
    public int label;

    public LoadInitContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as resumed for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return ScreenIntent.loadInit(null, this);
    }

}
