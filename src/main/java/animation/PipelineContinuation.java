/*
 * Carries the locals of a suspended BillingCoroutines.runPipeline call, namely the pending and
 * collected lists, the position and the current and next elements, and resumes by calling
 * runPipeline with null arguments and itself.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import pipeline.Element2;

import java.util.ArrayList;

/** Continuation state for BillingCoroutines.runPipeline. */
public final class PipelineContinuation extends ContinuationImpl
{
    public final BillingCoroutines owner;
    public ArrayList pending;
    public ArrayList collected;
    public int index;
    public Element2 current;
    public Object result;
    public int count;
    public Element2 next;
    public int suspendState;

    public PipelineContinuation(BillingCoroutines owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added and the low bits kept, so 3 becomes 0x80000003.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.runPipeline(null, null, this);
    }
}
