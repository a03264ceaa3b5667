/*
 * Resume state for BillingCoroutines.refresh. When resumed it stores the result, flags label and
 * re-enters refresh with itself.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClientRefreshContinuation extends ContinuationImpl {
    public Object result;
    public final BillingCoroutines clientType;
    public int label;

    public ClientRefreshContinuation(BillingCoroutines billingCoroutines, Continuation continuation2) {
        super(continuation2);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells refresh that this is a resume, not a new call.
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.refresh(this.clientType, null, this);
    }
}
