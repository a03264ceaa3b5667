/*
 * Resumption state for the static BillingCoroutines.waitFor, carrying only its owner, the result
 * and the label.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import animation.BillingCoroutines;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationWait extends ContinuationImpl {
    public final BillingCoroutines owner;

    public Object result;
    public int label;

    public ContinuationWait(BillingCoroutines instance, ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // waitFor takes the continuation second and the owner last, the reverse of the order
        // runBatch uses.
        return BillingCoroutines.waitFor(null, this, owner);
    }
}
