/*
 * A three-argument suspend lambda with two behaviours, picked by classId. Case 0 takes a request
 * builder and a body; case 1 takes a flow collector and an error. Each invoke builds a new
 * instance with the same classId and keeps only one argument in L$0: the builder for case 0, the
 * error for case 1. It then runs invokeSuspend at once, so neither path ever suspends. Case 0
 * returns null whatever the body check does, and case 1 returns Unit.
 */
package app.ui.content;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import body.RequestBody;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import http.request.JsCollector;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class ErrorHandlerLambda extends SuspendLambda implements Function3 {
    public final int classId;
    /**
     * Holds the builder for case 0 or the throwable for case 1; the body and collector arguments
     * are not kept.
     */
    public Object L$0;

    public ErrorHandlerLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.classId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                JsCollector builder = (JsCollector) obj;
                RequestBody body = (RequestBody) obj2;
                Continuation continuation = (Continuation) obj3;
                // Arity 3 matches Function3, and classId 0 keeps the new instance on this same
                // branch.
                ErrorHandlerLambda errorHandlerLambda = new ErrorHandlerLambda(3, continuation, 0);
                errorHandlerLambda.L$0 = builder;
                errorHandlerLambda.invokeSuspend(Unit.INSTANCE);
                return null;
            default:
                FlowCollector collector = (FlowCollector) obj;
                Throwable error = (Throwable) obj2;
                Continuation continuation2 = (Continuation) obj3;
                ErrorHandlerLambda errorHandlerLambda2 = new ErrorHandlerLambda(3, continuation2, 1);
                errorHandlerLambda2.L$0 = error;
                return errorHandlerLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                JsCollector context = (JsCollector) this.L$0;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the lambda was resumed with a failed result, before the builder is
                // looked at.
                ResultKt.throwOnFailure(obj);
                // a value stored under this key fails the expected cast
                if (context.attributes.getOrNull(PluginAttributeKey.key) != null) {
                    throw new ClassCastException();
                }
                return null;
            default:
                Throwable th = (Throwable) this.L$0;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Calling getClass makes a null error fail here with NullPointerException;
                // otherwise the error is otherwise ignored and Unit is returned.
                th.getClass();
                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
