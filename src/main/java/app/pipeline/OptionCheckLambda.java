/*
 * Suspending two-argument lambda that answers questions about an OptionHolder in one of four
 * variants. Variants 0, 1 and 2 report, as a BooleanResult, whether the holder's flags contain
 * Global, HasIndices or IgnoreCase. Any other variant returns JsJoiner.named applied to the
 * holder's name. invoke goes through create to get a fresh lambda for the same holder and variant,
 * then runs its body straight away and returns that body's value directly.
 */
package app.pipeline;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine2.SuspendEngine;
import enummap.JsJoiner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionCheckLambda extends SuspendLambda implements Function2 {
    /**
     * Picks the variant; create passes 0 to 2 on unchanged and maps every other number to 3, so 7
     * becomes 3.
     */
    public final int updateTracking;
    public final OptionHolder this_;

    public OptionCheckLambda(OptionHolder optionHolder, Continuation continuation, int z) {
        this.updateTracking = z;
        this.this_ = optionHolder;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.updateTracking) {
            case 0:
                return new OptionCheckLambda(this.this_, continuation, 0);
            case 1:
                return new OptionCheckLambda(this.this_, continuation, 1);
            case 2:
                return new OptionCheckLambda(this.this_, continuation, 2);
            default:
                return new OptionCheckLambda(this.this_, continuation, 3);
        }
    }

    /**
     * All four branches act the same; the engine argument is handed to create, which does not read
     * it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendEngine suspendEngine = (SuspendEngine) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.updateTracking) {
            case 0:
                return ((OptionCheckLambda) create(suspendEngine, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((OptionCheckLambda) create(suspendEngine, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((OptionCheckLambda) create(suspendEngine, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OptionCheckLambda) create(suspendEngine, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The holder's flags and name are read again on each run, so the next run sees any change
        // made to the holder in between.
        OptionHolder optionHolder = this.this_;
        switch (this.updateTracking) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure carried by the resume value before the flags are read.
                ResultKt.throwOnFailure(obj);
                return new BooleanResult(optionHolder.flags.contains(OptionFlag.Global));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new BooleanResult(optionHolder.flags.contains(OptionFlag.HasIndices));
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new BooleanResult(optionHolder.flags.contains(OptionFlag.IgnoreCase));
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return JsJoiner.named(optionHolder.name);
        }
    }
}
