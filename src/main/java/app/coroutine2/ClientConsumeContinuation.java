/*
 * Resume state for BillingCoroutines.consume. It stores the result and a label, then re-enters
 * consume with itself when the awaited work completes.
 */
package app.coroutine2;

import animation.BillingCoroutines;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.pipeline.Handler2;

public final class ClientConsumeContinuation extends ContinuationImpl {
    public Object result;
    /**
     * tempValue and tempInfo hold values that consume needs after it resumes, kept here because
     * they must outlive the suspension.
     */
    public Object tempValue;
    public Handler2 tempInfo;
    public final BillingCoroutines clientType;
    public int label;

    public ClientConsumeContinuation(BillingCoroutines billingCoroutines, Continuation continuation2) {
        super(continuation2);
        this.clientType = billingCoroutines;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingCoroutines.consume(this.clientType, null, this);
    }
}
