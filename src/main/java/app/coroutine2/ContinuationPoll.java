/*
 * Resumption state for the static AppDimens.AppSpacing.poll, keeping a SuspendEngine across the
 * suspension.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationPoll extends ContinuationImpl {
    public Object result;
    public SuspendEngine spec;
    public int label;

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // Unlike the other resumers here, poll takes the continuation as its second argument,
        // between two nulls.
        return AppDimens.AppSpacing.poll(null, this, null);
    }

    public ContinuationPoll(Continuation completion) {
        super(completion);
    }
}
