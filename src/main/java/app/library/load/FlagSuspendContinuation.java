/*
 * Resumes CategoryViewModel.filterLibraries after it suspends. The resumed value goes into result
 * before the call is re-entered with this continuation.
 */
package app.library.load;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import config.ConfigHolder;

public final class FlagSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ConfigHolder configHolder;
    /**
     * configHolder and clickListener are assigned nowhere in this class, so the code that drives
     * this continuation fills them in.
     */
    public Boolean clickListener;
    public final CategoryViewModel stickerList;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.stickerList.filterLibraries(null, this);
    }

    public FlagSuspendContinuation(CategoryViewModel categoryViewModel, Continuation continuation) {
        super(continuation);
        this.stickerList = categoryViewModel;
    }
}
