/*
 * A continuation step without its own context that rethrows a failed result and otherwise passes
 * the value through.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.ResultKt;

public final class SuspendingContinuation extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object o) {

        ResultKt.throwOnFailure(o);
        return o;
    }

    public SuspendingContinuation(Continuation continuation) {
        super(continuation);

    }
}
