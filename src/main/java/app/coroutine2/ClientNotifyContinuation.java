/*
 * Resume state for the owner's notifyClient. It records the result, marks label with the sign bit,
 * and re-enters notifyClient with itself.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClientNotifyContinuation extends ContinuationImpl {
    public final SuspendDriver owner;
    public Object result;
    /**
     * Resume point within notifyClient; the sign bit is set on each resume.
     */
    public int label;

    public ClientNotifyContinuation(SuspendDriver suspendDriver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.notifyClient(null, this);
    }
}
