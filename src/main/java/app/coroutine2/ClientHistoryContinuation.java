/*
 * Resume state for BillingCoroutines.loadHistory. It holds only the result and a label, and when
 * resumed it re-enters loadHistory with a null argument and itself.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClientHistoryContinuation extends ContinuationImpl {
    public Object result;
    public final BillingCoroutines clientType;
    public int label;

    public ClientHistoryContinuation(BillingCoroutines billingCoroutines, Continuation continuation2) {
        super(continuation2);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.loadHistory(this.clientType, null, this);
    }
}
