/*
 * Continuation for BillingCoroutines.stop. Besides the owner, result and label, it keeps a boolean
 * and a second BillingCoroutines reference across the suspension.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import animation.BillingCoroutines;

public final class ContinuationStop extends ContinuationImpl {
    public final BillingCoroutines owner;

    public Object result;
    public int label;

    public boolean helper;

    public BillingCoroutines flag;

    public ContinuationStop(BillingCoroutines instance, ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // stop is re-entered with null and false for its first two parameters.
        return owner.stop(null, false, this);
    }
}
