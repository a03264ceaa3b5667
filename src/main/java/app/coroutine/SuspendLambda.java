/*
 * A continuation step that carries a coroutine context; invokeSuspend rethrows a failed result and
 * otherwise returns the value unchanged.
 */
package app.coroutine;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.CoroutineContext;

public final class SuspendLambda extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        return o;
    }

    public SuspendLambda(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
