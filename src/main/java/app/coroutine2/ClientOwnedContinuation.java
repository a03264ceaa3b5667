/*
 * Resume state for BillingCoroutines.loadOwned. It keeps the result and a label, and on resume
 * calls loadOwned with a null argument and itself.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClientOwnedContinuation extends ContinuationImpl {
    public Object result;
    public final BillingCoroutines clientType;
    public int label;

    public ClientOwnedContinuation(BillingCoroutines billingCoroutines, Continuation continuation2) {
        super(continuation2);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so loadOwned continues rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.loadOwned(this.clientType, null, this);
    }
}
