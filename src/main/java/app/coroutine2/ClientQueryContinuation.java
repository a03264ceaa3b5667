/*
 * Resume state for BillingCoroutines.query, holding the result and a label.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClientQueryContinuation extends ContinuationImpl {
    public Object result;
    public final BillingCoroutines clientType;
    public int label;

    public ClientQueryContinuation(BillingCoroutines billingCoroutines, Continuation continuation2) {
        super(continuation2);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other calls, this continuation is passed second and the null argument comes
        // last.
        return BillingCoroutines.query(this.clientType, this, null);
    }
}
