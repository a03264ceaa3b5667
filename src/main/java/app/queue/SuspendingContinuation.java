/*
 * Coroutine continuation that keeps a result, label and Selector for
 * BrokenCreativeDetector.suspendCreative. When resumed, it calls suspendCreative again with
 * itself.
 */
package app.queue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;
import java.nio.channels.Selector;

public final class SuspendingContinuation extends ContinuationImpl {

    public int resumeLabel;

    public Object result;

    public final BrokenCreativeDetector owner;

    public Selector selector;

    public SuspendingContinuation(BrokenCreativeDetector owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit; for example, label 1 becomes
        // 0x80000001.
        this.resumeLabel |= Integer.MIN_VALUE;

        return owner.suspendCreative(null, this);
    }
}
