/*
 * Resume state for BillingCoroutines.acknowledge. When resumed, it records the result, flags label
 * and calls acknowledge again with itself, so work continues from the saved point.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClientAcknowledgeContinuation extends ContinuationImpl {
    public Object result;
    public final BillingCoroutines clientType;
    /**
     * Resume point inside acknowledge. invokeSuspend ORs in the sign bit.
     */
    public int label;

    public ClientAcknowledgeContinuation(BillingCoroutines billingCoroutines, Continuation continuation2) {
        super(continuation2);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.acknowledge(this.clientType, null, this);
    }
}
