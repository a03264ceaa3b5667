/*
 * Saves a suspended CacheEntry.resume call and, when resumed, stores the result and calls resume
 * again.
 */
package image.decode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;

public final class FetchContinuation extends ContinuationImpl {
    public final CacheEntry owner;
    public Object result;
    public int label;

    public FetchContinuation(CacheEntry owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object fetchcontinuation) {
        this.result = fetchcontinuation;
        this.label |= Integer.MIN_VALUE;
        // resume gets null as its first argument and this continuation, holding result and label,
        // as its second.
        return owner.resume(null, this);
    }
}
