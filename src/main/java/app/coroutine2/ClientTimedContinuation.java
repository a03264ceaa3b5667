/*
 * Resume state for BillingCoroutines.runTimed. It stores the result, a label, two temporaries and
 * a millisecond time value across suspension.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientTimedContinuation extends ContinuationImpl {
    public Object result;
    public Object tempValue, tempInfo;
    /**
     * timeMillis keeps a time in milliseconds through the suspension so runTimed can use it after
     * resuming.
     */
    public long timeMillis;
    public final BillingCoroutines clientType;
    public int label;

    public ClientTimedContinuation(BillingCoroutines billingCoroutines, ContinuationImpl continuation) {
        super(continuation);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.runTimed(this.clientType, null, null, this);
    }
}
