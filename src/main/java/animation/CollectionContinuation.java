/*
 * Keeps the locals of a suspended BillingCoroutines.collectItems run, including its source
 * collection, iterator position and element in progress, and re-enters collectItems with itself
 * when the awaited value arrives.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import pipeline.Element2;

import java.util.Collection;
import java.util.Iterator;

/**
 * Continuation state for BillingCoroutines.collectItems.
 */
public final class CollectionContinuation extends ContinuationImpl
{
    public final BillingCoroutines owner;
    public Collection source;
    public Iterator iterator;
    public int index;
    public Element2 current;
    public Object result;
    public int count;
    public Collection items;
    public int label;

    public CollectionContinuation(BillingCoroutines owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for both leading arguments, so the values they held survive only in the
        // fields above.
        return this.owner.collectItems(null, null, this);
    }
}
