/*
 * Saved state for a suspended ScopedState.loadMore call. It keeps the LoadCallback across a
 * suspension, and invokeSuspend stores the resumed value, sets the sign bit of label and calls
 * loadMore on the same state.
 */
package app.loadmore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.loader.LoadCallback;

public final class LoadMoreContinuation extends ContinuationImpl {

    public final ScopedState state;
    public LoadCallback loadCallback;
    public int label;
    public Object result;

    public LoadMoreContinuation(ScopedState state, ContinuationImpl completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as resumed for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return state.loadMore(null, this);
    }

}
