package app.coroutine2;

import app.continuation.ContinuationImpl;
import app.coroutine.CoroutineSingletons;
import app.coroutines.Continuation2;

public final class ClientStartContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendDriver owner;
    public int label;

    public ClientStartContinuation(SuspendDriver suspendDriver, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 becomes 0x80000001, and the low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        this.owner.start(null, this);
        // The result of start is ignored, and this always reports suspended to its caller.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
