/*
 * Resume state for BillingCoroutines.loadPrice. It stores the result, a label and two temporaries,
 * then re-enters loadPrice with itself on resume.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pipeline.Handler2;

public final class ClientPriceContinuation extends ContinuationImpl {
    public Object result;
    /**
     * tempValue and tempInfo hold values that loadPrice needs once it continues.
     */
    public Object tempValue;
    public Handler2 tempInfo;
    public final BillingCoroutines clientType;
    public int label;

    public ClientPriceContinuation(BillingCoroutines billingCoroutines, ContinuationImpl continuation) {
        super(continuation);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.loadPrice(this.clientType, null, null, this);
    }
}
