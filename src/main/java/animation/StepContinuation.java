/*
 * Saves the current Element2 of a suspended BillingCoroutines.stepOnce call, then on resumption
 * stores the result and calls stepOnce again with null and itself.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Element2;

/** Continuation state for BillingCoroutines.stepOnce. */
public final class StepContinuation extends ContinuationImpl
{
    public final BillingCoroutines owner;
    public Element2 current;
    public Object result;
    public int suspendState;

    public StepContinuation(BillingCoroutines owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the low bits and adds the sign bit.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.stepOnce(null, this);
    }
}
