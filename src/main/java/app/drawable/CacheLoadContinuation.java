/*
 * Saved state for a suspended DeepLinkRouter.loadFromCache call. Its fields keep loadTask and
 * loadState across a suspension, and invokeSuspend stores the resumed value, sets the sign bit of
 * label and calls loadFromCache again with itself.
 */
package app.drawable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLoadContinuation extends ContinuationImpl {

    public final DeepLinkRouter owner;
    public DrawableLoader loadTask;
    public DeepLinkRouter loadState;
    public Object result;
    public int label;

    public CacheLoadContinuation(DeepLinkRouter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as resumed for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return owner.loadFromCache(null, this);
    }

}
