/*
 * Resume state for BillingCoroutines.loadPricing. It keeps three handlers, a client, a price and
 * the label while pricing is suspended, then re-enters loadPricing with itself on resume.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.pipeline.Handler2;

public final class ClientPricingContinuation extends ContinuationImpl {
    public Handler2 savedFirst, savedSecond, savedThird;
    public BillingCoroutines savedClient;
    public Object result;
    /**
     * price is kept as a double across the suspension so the resumed call can reuse it.
     */
    public double price;
    public final BillingCoroutines clientType;
    public int label;

    public ClientPricingContinuation(BillingCoroutines billingCoroutines, ContinuationImpl continuation) {
        super(continuation);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.loadPricing(this.clientType, null, null, this);
    }
}
