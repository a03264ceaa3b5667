/*
 * Holds the suspended state of BillingCoroutines.spillD: the owner, a job slot, the resumed value
 * and the label.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;
import animation.BillingCoroutines;

public final class ContinuationFlow extends ContinuationImpl {
    public final BillingCoroutines owner;

    public Element2 job;
    public Object result;
    public int label;

    public ContinuationFlow(BillingCoroutines instance, ContinuationImpl continuation) {
        super(continuation);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // spillD is re-entered with null and false for its leading parameters, so what it needs
        // after resuming must come from these fields.
        return owner.spillD(null, false, this);
    }
}
