/*
 * Saved state for a suspended DeepLinkRouter.loadImage call. Its fields keep the sources,
 * defaults, cache entry, key and drawable across a suspension, and invokeSuspend re-enters
 * loadImage with itself.
 */
package app.drawable;

import app.cache.CacheEntry;
import app.cache.CachedDrawable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.registry.RegistryDefaults;
import app.registry.RegistrySources;

import image.decode.CacheKey;

public final class ImageLoadContinuation extends ContinuationImpl {

    public final DeepLinkRouter owner;

    public Object data;
    public RegistrySources sources;
    public DeepLinkRouter loadState;
    public RegistryDefaults defaults;
    public CacheEntry cacheEntry;
    public CachedDrawable drawable;
    public Object result;
    public int flags;
    public int label;
    public CacheKey key;

    public ImageLoadContinuation(DeepLinkRouter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // As in the other image continuations, the resumed value lands in data and the sign bit in
        // flags, not in result and label.
        this.data = $result;
        // marks the call as resumed for the suspend function's state machine
        this.flags |= Integer.MIN_VALUE;
        // loadImage is static, so the owning router is passed explicitly as the first argument.
        return DeepLinkRouter.loadImage(owner, null, null, null, null, null, null, this);
    }

}
