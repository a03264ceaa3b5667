/*
 * Saves a suspended CacheEntry.fetch call and, when resumed, records the result and calls fetch
 * again with itself.
 */
package image.decode;

import action.DeepLinkRouter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final CacheEntry owner;
    public Object resultValue;
    public int label;
    /**
     * fetcher, source and data are public and never written in this class.
     */
    public DeepLinkRouter fetcher;
    public CacheEntry source;
    public Object data;

    public ProcessContinuation(CacheEntry owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object fetchcontinuation) {
        this.resultValue = fetchcontinuation;
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(this);
    }
}
