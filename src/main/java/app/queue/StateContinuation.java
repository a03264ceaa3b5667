/*
 * Coroutine continuation that holds the result, label and LockFreeQueue state for
 * BrokenCreativeDetector.resumeCreative. When resumed, it calls resumeCreative again with itself.
 */
package app.queue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public LockFreeQueue state;

    public int resumeLabel;

    public Object result;

    public final BrokenCreativeDetector owner;

    public StateContinuation(BrokenCreativeDetector owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Sets the sign bit while keeping the lower label bits, so label 3 becomes 0x80000003.
        this.resumeLabel |= Integer.MIN_VALUE;

        return owner.resumeCreative(null, this);
    }
}
