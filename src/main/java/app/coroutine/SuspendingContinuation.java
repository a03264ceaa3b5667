package app.coroutine;

import kotlin.coroutines.Continuation;

import coroutineimpl.RestrictedContinuation;

import kotlin.ResultKt;

public final class SuspendingContinuation extends RestrictedContinuation {
    @Override
    public final Object invokeSuspend(Object o) {

        ResultKt.throwOnFailure(o);
        return o;
    }

    public SuspendingContinuation(Continuation continuation) {
        super(continuation);

    }
}
