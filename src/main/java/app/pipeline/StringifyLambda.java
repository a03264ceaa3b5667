/*
 * Suspending three-argument lambda whose body returns JsJoiner.named applied to the text form of
 * the engine's current job. invoke creates a fresh copy, sets its engine and returns the body's
 * result directly.
 */
package app.pipeline;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine2.SuspendEngine;
import kotlin.jvm.functions.Function3;
import enummap.JsJoiner;
import java.util.List;
import kotlin.Unit;

public final class StringifyLambda extends SuspendLambda implements Function3 {

    public SuspendEngine scope;
    /**
     * Variant selector; both variants produce the same result, and invoke maps every value other
     * than 0 to 1.
     */
    public final int updateTracking;

    /**
     * Callers choose the arity here, while invoke always builds its copies with arity 3.
     */
    public StringifyLambda(int arity, Continuation continuation, int updateTracking) {
        super(arity, continuation);
        this.updateTracking = updateTracking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SuspendEngine suspendEngine = (SuspendEngine) obj;
        List list = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (this.updateTracking) {
            case 0: {
                StringifyLambda lambda = new StringifyLambda(3, continuation, 0);
                // The engine must be set on the copy before its body runs, since the body reads
                // it.
                lambda.scope = suspendEngine;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                StringifyLambda lambda = new StringifyLambda(3, continuation, 1);
                lambda.scope = suspendEngine;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.updateTracking) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // String.valueOf turns a null job into the text null rather than throwing.
                return JsJoiner.named(String.valueOf(this.scope.currentJob()));
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return JsJoiner.named(String.valueOf(this.scope.currentJob()));
        }
    }
}
