package app.coroutine;

import continuation.Continuation2;

import coroutineimpl.RestrictedContinuation;

import io.bidmachine.IIL11IILi_2;

public final class SuspendingContinuation extends RestrictedContinuation {
    @Override
    public final Object invokeSuspend(Object o) {

        IIL11IILi_2.iiIliILiIL(o);
        return o;
    }

    public SuspendingContinuation(Continuation2 continuation) {
        super(continuation);

    }
}
