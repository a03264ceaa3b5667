/*
 * Resume state for BillingCoroutines.loadDetails. It keeps the result, a label and two saved
 * values. On resume it calls loadDetails with two null arguments and itself.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pipeline.Handler2;

public final class ClientDetailsContinuation extends ContinuationImpl {
    public Object result;
    public Object tempValue;
    public Handler2 tempInfo;
    public final BillingCoroutines clientType;
    public int label;

    public ClientDetailsContinuation(BillingCoroutines billingCoroutines, ContinuationImpl continuation) {
        super(continuation);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells loadDetails this is a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.loadDetails(this.clientType, null, null, this);
    }
}
