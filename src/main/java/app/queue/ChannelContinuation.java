/*
 * Kotlin coroutine continuation that stores suspended state for
 * BrokenCreativeDetector.runCreative. On resume it calls runCreative again, passing itself.
 */
package app.queue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;
import java.nio.channels.Selector;

public final class ChannelContinuation extends ContinuationImpl {

    public Object result;

    public int resumeLabel;

    public Selector selector;

    public LockFreeQueue state;

    public final BrokenCreativeDetector owner;

    public ChannelContinuation(BrokenCreativeDetector owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        // Only the sign bit is set, and the lower bits keep the stored label; for example, label 2
        // becomes 0x80000002.
        this.resumeLabel |= Integer.MIN_VALUE;

        return BrokenCreativeDetector.runCreative(this.owner, null, null, this);
    }
}
