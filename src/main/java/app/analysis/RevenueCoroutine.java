/*
 * A coroutine body that reports one revenue event to the Tracker in Analytics.analysisImpl,
 * carrying the plan id, purchase id, parameter map, amount, privacy flag and three string fields.
 * invoke copies the captured values through create and runs the body at once; it completes without
 * suspending. No report is made when no tracker is set.
 */
package app.analysis;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RevenueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double amount;
    public final String currency;
    public final boolean isPrivacyCompliant;
    public final String name;
    public final Map params;
    public final int planId;
    public final String purchaseId;
    public final String source;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before reporting anything.
        ResultKt.throwOnFailure(obj);
        Tracker tracker = Analytics.analysisImpl;
        if (tracker != null) {
            // Behavior is always EveryTime here; callers cannot pick another.
            EventBehavior eventBehavior = EventBehavior.EveryTime;
            boolean z = this.isPrivacyCompliant;
            // Arguments go positionally in the constructor's field order, with EveryTime inserted
            // just before the privacy flag.
            tracker.revenue(this.planId, this.purchaseId, this.params, this.currency, this.source,
                    this.amount, this.name, eventBehavior, z);
        }
        return Unit.INSTANCE;
    }

    public RevenueCoroutine(int i, String str, Map map, String str2, String str3, double d,
                     String str4, boolean z, Continuation continuation) {
        super(2, continuation);
        EventBehavior eventBehavior = EventBehavior.EveryTime;
        this.planId = i;
        this.purchaseId = str;
        this.params = map;
        this.currency = str2;
        this.source = str3;
        this.amount = d;
        this.name = str4;
        this.isPrivacyCompliant = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventBehavior eventBehavior = EventBehavior.EveryTime;
        boolean z = this.isPrivacyCompliant;
        return new RevenueCoroutine(this.planId, this.purchaseId, this.params, this.currency,
                this.source, this.amount, this.name, z, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RevenueCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
