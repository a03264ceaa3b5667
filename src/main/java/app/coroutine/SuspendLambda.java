package app.coroutine;

import continuation.Continuation2;

import coroutineimpl.ContextContinuation;

import io.bidmachine.IIL11IILi_2;

import kotlin.coroutines.CoroutineContext;

public final class SuspendLambda extends ContextContinuation {
    /**
     * Behaves like SuspendingContinuation, but the CoroutineContext is passed up; the input is
     * returned as given.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        IIL11IILi_2.iiIliILiIL(o);
        return o;
    }

    public SuspendLambda(Continuation2 continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
