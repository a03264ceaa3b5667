/*
 * Saved state for a suspended BillingCoroutines.runBatch call. The data, job and value fields keep
 * its locals across a suspension point.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;
import animation.BillingCoroutines;

public final class ContinuationBatch extends ContinuationImpl {
    public final BillingCoroutines owner;

    public Object data;
    public Element2 job;
    public Object result;
    public Object value;
    public int label;

    public ContinuationBatch(BillingCoroutines instance, ContinuationImpl continuation) {
        super(continuation);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // runBatch is static, so the owner is passed explicitly, alongside this continuation and
        // null for the remaining arguments.
        return BillingCoroutines.runBatch(owner, null, null, this);
    }
}
