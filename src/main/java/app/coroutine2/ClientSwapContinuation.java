/*
 * Resume state for BillingCoroutines.swap. It keeps the result, a label and a target client while
 * the swap is suspended.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientSwapContinuation extends ContinuationImpl {
    public Object result;
    public final BillingCoroutines clientType;
    public int label;
    public BillingCoroutines target;

    public ClientSwapContinuation(BillingCoroutines billingCoroutines, ContinuationImpl continuation) {
        super(continuation);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Argument order differs here: null first, this continuation second, and the client last.
        return BillingCoroutines.swap(null, this, this.clientType);
    }
}
