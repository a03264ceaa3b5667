/*
 * A three-argument suspend lambda whose behaviour is picked by caseIndex. Index 0 returns the
 * frame clock's current time in milliseconds, index 1 returns a double from the platform random
 * source, and every other index throws a CallbackException. invoke builds a fresh instance with
 * the matching index for each call and runs its body at once, so one instance acts as a reusable
 * factory. Both produced values are passed through JsJoiner.wrap before being returned.
 */
package app.pipeline;

import java.util.List;

import app.callback.CallbackException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine2.SuspendEngine;
import kotlin.jvm.functions.Function3;
import app.random.AbstractRandom;
import enummap.JsJoiner;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.time.TimeSource;
import io.bidmachine.BidMachineUtils;
import kotlin.Unit;

public final class DispatchFunction extends SuspendLambda implements Function3 {
    /**
     * Selects the branch in both invoke and invokeSuspend. Values other than 0 through 4 are
     * treated as 5.
     */
    public final int caseIndex;

    public DispatchFunction(int arity, Continuation continuation, int index) {
        super(arity, continuation);
        caseIndex = index;
    }

    @Override
    public final Object invoke(Object receiver, Object arguments, Object completion) {
        int i = caseIndex;
        SuspendEngine suspendEngine = (SuspendEngine) receiver;
        List list = (List) arguments;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                return new DispatchFunction(3, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new DispatchFunction(3, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new DispatchFunction(3, continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new DispatchFunction(3, continuation, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new DispatchFunction(3, continuation, 4).invokeSuspend(Unit.INSTANCE);
            // Any index outside 0 to 4, for example 7 or -1, yields an instance with index 5, and
            // that instance's body then throws.
            default:
                return new DispatchFunction(3, continuation, 5).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = caseIndex;
        switch (i) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Every branch passes the incoming result to throwIfFailure before its own work.
                // invoke always supplies Unit.INSTANCE here.
                BidMachineUtils.throwIfFailure(result);
                long n = TimeSource.FrameClock.getClock().currentMillis();
                return JsJoiner.wrap(new Long(n));
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                BidMachineUtils.throwIfFailure(result);
                // getClass() on the default instance throws NullPointerException if it is null, so
                // the random source is only read once that instance exists.
                AbstractRandom.defaultInstance.getClass();
                double d = AbstractRandom.platform.getRandom().nextDouble();
                return JsJoiner.wrap(new Double(d));
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                BidMachineUtils.throwIfFailure(result);
                // Cases 2, 3 and 4 and the default all build the same CallbackException from null,
                // 1 and null, so these indexes behave identically.
                CallbackException callError = new CallbackException(null, 1, null);
                throw callError;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                BidMachineUtils.throwIfFailure(result);
                CallbackException callError = new CallbackException(null, 1, null);
                throw callError;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                BidMachineUtils.throwIfFailure(result);
                CallbackException callError = new CallbackException(null, 1, null);
                throw callError;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                BidMachineUtils.throwIfFailure(result);
                CallbackException callError = new CallbackException(null, 1, null);
                throw callError;
            }
        }
    }
}
