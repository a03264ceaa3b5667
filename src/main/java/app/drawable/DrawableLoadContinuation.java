/*
 * Saved state for a suspended DeepLinkRouter.loadDrawable call. Its fields keep the sources, cache
 * entry, defaults and drawable across a suspension, and invokeSuspend re-enters loadDrawable with
 * itself as the continuation.
 */
package app.drawable;

import app.cache.CacheEntry;
import app.cache.CachedDrawable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.registry.RegistryDefaults;
import app.registry.RegistrySources;

public final class DrawableLoadContinuation extends ContinuationImpl {

    public final DeepLinkRouter owner;

    public Object data;
    public DeepLinkRouter loadState;
    public RegistrySources callback;
    public CacheEntry config;
    public RegistryDefaults loadTask;
    public CachedDrawable drawable;
    public Object result;
    public int flags;
    public int label;

    public DrawableLoadContinuation(DeepLinkRouter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resumed value goes into data rather than result, and the sign bit goes into flags
        // rather than label, so code that reads this continuation has to use those two fields.
        this.data = $result;
        // marks the call as resumed for the suspend function's state machine
        this.flags |= Integer.MIN_VALUE;
        return owner.loadDrawable(null, null, null, null, null, this);
    }

}
