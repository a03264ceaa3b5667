/*
 * Saves the current Element2 of a suspended BillingCoroutines.retryOp call and resumes by calling
 * retryOp again with null and itself.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import pipeline.Element2;

/**
 * Continuation state for BillingCoroutines.retryOp.
 */
public final class RetryContinuation extends ContinuationImpl
{
    public final BillingCoroutines owner;
    public Element2 current;
    public Object result;
    public int suspendState;

    public RetryContinuation(BillingCoroutines owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the low bits are preserved, so 2 becomes 0x80000002.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.retryOp(null, this);
    }
}
