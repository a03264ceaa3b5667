/*
 * Resume state for BillingCoroutines.resumeBilling. It keeps the latest result, a label and two
 * saved values across a suspension. On resume it re-enters resumeBilling, passing itself.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pipeline.Handler2;

public final class BillingResumeContinuation extends ContinuationImpl {
    public Object tempValue;
    public Object result;
    public Handler2 tempInfo;
    public final BillingCoroutines clientType;
    public int label;

    public BillingResumeContinuation(BillingCoroutines billingCoroutines, ContinuationImpl continuation) {
        super(continuation);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume of an existing call rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.resumeBilling(this.clientType, null, null, this);
    }
}
