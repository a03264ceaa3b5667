/*
 * Resume state for BillingCoroutines.checkFeature. It saves the result, a label and two
 * temporaries across suspension.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.pipeline.Handler2;

public final class ClientFeatureContinuation extends ContinuationImpl {
    public Object result;
    /**
     * tempValue and tempInfo carry checkFeature's working values over the suspension point.
     */
    public Object tempValue;
    public Handler2 tempInfo;
    public final BillingCoroutines clientType;
    public int label;

    public ClientFeatureContinuation(BillingCoroutines billingCoroutines, Continuation continuation2) {
        super(continuation2);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; checkFeature is then re-entered with itself as
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.checkFeature(this.clientType, null, null, this);
    }
}
