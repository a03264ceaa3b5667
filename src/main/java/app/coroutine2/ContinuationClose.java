/*
 * Resumes a suspended FrameCallback.close. invokeSuspend stores the incoming value, flags the
 * label and calls close again with this continuation.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationClose extends ContinuationImpl {
    public final FrameCallback owner;

    public Object result;
    public int label;

    public ContinuationClose(FrameCallback instance, ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        // Setting the high bit tells a resumption apart from a first call.
        label |= Integer.MIN_VALUE;
        return owner.close(null, this);
    }
}
