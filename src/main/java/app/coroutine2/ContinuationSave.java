/*
 * Saved state for BillingCoroutines.save: the owner, two Element2 slots (job and other), the value
 * passed in on resumption and the label.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;
import animation.BillingCoroutines;

public final class ContinuationSave extends ContinuationImpl {
    public final BillingCoroutines owner;

    public Element2 job;
    public Element2 other;
    public Object result;
    public int label;

    public ContinuationSave(BillingCoroutines instance, ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // Resuming calls save on the owner with two nulls and this object.
        return owner.save(null, null, this);
    }
}
