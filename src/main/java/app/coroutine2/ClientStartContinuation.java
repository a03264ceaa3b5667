/*
 * Resume state for the owner's start. It holds the result and a label, and on resume calls start
 * with a null argument and itself.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ClientStartContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendDriver owner;
    public int label;

    public ClientStartContinuation(SuspendDriver suspendDriver, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets start tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.start(null, this);
    }
}
