/*
 * Suspend lambda of arity 5 that ignores its first four arguments and completes with Unit.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.function.Invocable5;

import io.bidmachine.BidMachineUtils;

import kotlin.Unit;

public final class SuspendLambda5
        extends SuspendLambda
        implements Invocable5 {
    public SuspendLambda5(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        BidMachineUtils.throwIfFailure(object);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        Continuation continuation2 = (Continuation) object5;
        // Each call builds a new instance tied to the fifth argument, the continuation, and runs
        // its body directly, so invoke returns Unit unless the check in invokeSuspend throws.
        return new SuspendLambda5(5, continuation2).invokeSuspend(Unit.INSTANCE);
    }
}
