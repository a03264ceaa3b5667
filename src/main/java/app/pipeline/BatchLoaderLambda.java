/*
 * Suspending three-argument lambda that takes a SuspendEngine and a list, evaluates a stored
 * supplier, wraps its value in a ColoredInfoItem and passes it to AppSpacing.emitItems. One class
 * covers five variants, chosen by updateTracking: variants 0 to 3 tag the item with 2 to 5, and
 * any other number tags it with 6. invoke builds a fresh lambda with the same supplier and
 * variant, sets its engine and list, runs its body at once and returns PipelineUnit.INSTANCE.
 * invokeSuspend always returns PipelineUnit.INSTANCE and never the suspension marker.
 */
package app.pipeline;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine2.ClientType;
import app.coroutine2.SuspendEngine;
import kotlin.jvm.functions.Function3;
import app.lookup.ColoredInfoItem;
import app.ui.layout.AppSpacing;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatchLoaderLambda extends SuspendLambda implements Function3 {

    /**
     * List handed to emitItems; the constructor leaves it unset, and invoke sets it on the fresh
     * copy before that copy's body runs.
     */
    public List items;
    /**
     * Engine the item is emitted through, set on the copy in the same way as items.
     */
    public SuspendEngine scope;
    /**
     * Selects the variant in both invoke and invokeSuspend; being final, a copy keeps the variant
     * it was built with.
     */
    public final int updateTracking;
    /**
     * Supplier evaluated on every run of the body and shared by every copy that invoke creates.
     */
    public final ClientType block;

    /**
     * Arity 3 matches invoke's engine, list and continuation parameters.
     */
    public BatchLoaderLambda(ClientType supplier, Continuation continuation, int updateTracking) {
        super(3, continuation);
        this.updateTracking = updateTracking;
        this.block = supplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SuspendEngine suspendEngine = (SuspendEngine) obj;
        List list = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each branch builds a new lambda instead of reusing this one, so separate calls never
        // share items or scope. Values outside 0 to 3 map to variant 4: for example,
        // updateTracking 9 yields a copy with 4, whose body then falls to the default branch and
        // tags the item 6.
        switch (this.updateTracking) {
            case 0: {
                BatchLoaderLambda lambda = new BatchLoaderLambda(this.block, continuation, 0);
                lambda.scope = suspendEngine;
                lambda.items = list;
                // The body's own return value is dropped, and invoke reports completion with
                // PipelineUnit.INSTANCE instead.
                lambda.invokeSuspend(Unit.INSTANCE);
                return PipelineUnit.INSTANCE;
            }
            case 1: {
                BatchLoaderLambda lambda = new BatchLoaderLambda(this.block, continuation, 1);
                lambda.scope = suspendEngine;
                lambda.items = list;
                lambda.invokeSuspend(Unit.INSTANCE);
                return PipelineUnit.INSTANCE;
            }
            case 2: {
                BatchLoaderLambda lambda = new BatchLoaderLambda(this.block, continuation, 2);
                lambda.scope = suspendEngine;
                lambda.items = list;
                lambda.invokeSuspend(Unit.INSTANCE);
                return PipelineUnit.INSTANCE;
            }
            case 3: {
                BatchLoaderLambda lambda = new BatchLoaderLambda(this.block, continuation, 3);
                lambda.scope = suspendEngine;
                lambda.items = list;
                lambda.invokeSuspend(Unit.INSTANCE);
                return PipelineUnit.INSTANCE;
            }
            default: {
                BatchLoaderLambda lambda = new BatchLoaderLambda(this.block, continuation, 4);
                lambda.scope = suspendEngine;
                lambda.items = list;
                lambda.invokeSuspend(Unit.INSTANCE);
                return PipelineUnit.INSTANCE;
            }
        }
    }

    /**
     * The supplier is read through Function0, and it is called inside each branch only after the
     * failure check.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Function0 function0 = this.block;
        // Only the second ColoredInfoItem argument differs between branches: 2, 3, 4 and 5 for
        // variants 0 to 3, and 6 otherwise.
        switch (this.updateTracking) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value carries a failure, before the supplier is called
                // or anything is emitted.
                ResultKt.throwOnFailure(obj);
                SuspendEngine suspendEngine = this.scope;
                List list = (List) this.items;
                Object value = function0.invoke();
                // The supplier's value is fetched fresh on each run rather than cached, then
                // emitted through the engine and list that invoke set.
                AppSpacing.emitItems(suspendEngine, list, new ColoredInfoItem(value, 2));
                return PipelineUnit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SuspendEngine suspendEngine2 = this.scope;
                List list2 = (List) this.items;
                Object value2 = function0.invoke();
                AppSpacing.emitItems(suspendEngine2, list2, new ColoredInfoItem(value2, 3));
                return PipelineUnit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SuspendEngine suspendEngine3 = this.scope;
                List list3 = (List) this.items;
                Object value3 = function0.invoke();
                AppSpacing.emitItems(suspendEngine3, list3, new ColoredInfoItem(value3, 4));
                return PipelineUnit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SuspendEngine suspendEngine4 = this.scope;
                List list4 = (List) this.items;
                Object value4 = function0.invoke();
                AppSpacing.emitItems(suspendEngine4, list4, new ColoredInfoItem(value4, 5));
                return PipelineUnit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SuspendEngine suspendEngine5 = this.scope;
                List list5 = (List) this.items;
                Object value5 = function0.invoke();
                AppSpacing.emitItems(suspendEngine5, list5, new ColoredInfoItem(value5, 6));
                return PipelineUnit.INSTANCE;
        }
    }
}
