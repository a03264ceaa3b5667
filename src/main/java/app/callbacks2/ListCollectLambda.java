/*
 * Three-argument suspend lambda for AnimationController, with id choosing among three variants.
 * invoke builds a fresh instance bound to the caller's continuation, stores the SuspendEngine and
 * List arguments, and runs invokeSuspend at once. invokeSuspend takes the element given by
 * CollectionsKt.IiIiiiIlLIiLl(0, list) as a Handler2 and passes it to AppSpacing.collectWith with
 * a TaskQueue carrying the same id. So the variant only changes which TaskQueue mode runs.
 */
package app.callbacks2;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine2.SuspendEngine;
import flows.AppSpacing;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.pipeline.Handler2;

public final class ListCollectLambda extends SuspendLambda implements Function3 {
    public List L$1;
    public SuspendEngine L$0;
    /**
     * Selects the variant and is forwarded unchanged to the TaskQueue; copies made in invoke keep
     * it.
     */
    public final int id;
    public final AnimationController this$0;
    /**
     * Engine captured at construction and given to every TaskQueue as its second engine, next to
     * the per-call L$0.
     */
    public final SuspendEngine scope;

    public ListCollectLambda(AnimationController animationController, SuspendEngine suspendEngine, Continuation continuation2, int i) {
        super(3, continuation2);
        this.id = i;
        this.this$0 = animationController;
        this.scope = suspendEngine;
    }

    /**
     * A new instance per call means this instance's L$0 and L$1 are never overwritten. The third
     * argument must be a Continuation, or the cast fails.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                ListCollectLambda listCollectLambda = new ListCollectLambda(this.this$0, this.scope, (Continuation) obj3, 0);
                listCollectLambda.L$0 = (SuspendEngine) obj;
                listCollectLambda.L$1 = (List) obj2;
                return listCollectLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                ListCollectLambda listCollectLambda2 = new ListCollectLambda(this.this$0, this.scope, (Continuation) obj3, 1);
                listCollectLambda2.L$0 = (SuspendEngine) obj;
                listCollectLambda2.L$1 = (List) obj2;
                return listCollectLambda2.invokeSuspend(Unit.INSTANCE);
            // Any id other than 0 or 1 lands here and behaves as variant 2.
            default:
                ListCollectLambda listCollectLambda3 = new ListCollectLambda(this.this$0, this.scope, (Continuation) obj3, 2);
                listCollectLambda3.L$0 = (SuspendEngine) obj;
                listCollectLambda3.L$1 = (List) obj2;
                return listCollectLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.id) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if resumed with a failure result, before the list is touched.
                ResultKt.throwOnFailure(obj);
                SuspendEngine suspendEngine = this.L$0;
                SuspendEngine suspendEngine2 = this.scope;
                // The value of collectWith is returned directly, so this lambda has no later
                // resume step.
                return AppSpacing.collectWith(suspendEngine, (Handler2) CollectionsKt.IiIiiiIlLIiLl(0, this.L$1), new TaskQueue(this.this$0, suspendEngine, suspendEngine2, 0));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SuspendEngine suspendEngine3 = this.L$0;
                SuspendEngine suspendEngine4 = this.scope;
                return AppSpacing.collectWith(suspendEngine3, (Handler2) CollectionsKt.IiIiiiIlLIiLl(0, this.L$1), new TaskQueue(this.this$0, suspendEngine3, suspendEngine4, 1));
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SuspendEngine suspendEngine5 = this.L$0;
                SuspendEngine suspendEngine6 = this.scope;
                return AppSpacing.collectWith(suspendEngine5, (Handler2) CollectionsKt.IiIiiiIlLIiLl(0, this.L$1), new TaskQueue(this.this$0, suspendEngine5, suspendEngine6, 2));
        }
    }
}
