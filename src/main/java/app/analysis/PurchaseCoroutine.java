/*
 * One coroutine class serves two reports, chosen by mode: a purchase or a subscription, each
 * carrying amount and currency to the Tracker in Analytics.analysisImpl. invoke copies the
 * instance through create, then runs invokeSuspend, which completes without suspending. With no
 * tracker set, nothing is reported and Unit is still returned.
 */
package app.analysis;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double amount;
    public final String currency;
    // 0 reports a purchase, anything else a subscription
    public final int mode;

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.currency;
        double d = this.amount;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed incoming result is rethrown before anything is reported.
                ResultKt.throwOnFailure(obj);
                Tracker tracker = Analytics.analysisImpl;
                if (tracker != null) {
                    // The plan id passed is always 0; only price and currency come from the
                    // fields.
                    tracker.purchase(0, d, str);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Tracker tracker2 = Analytics.analysisImpl;
                if (tracker2 != null) {
                    // Any nonzero mode lands here, so mode 7 reports a subscription just as mode 1
                    // does.
                    tracker2.subscribe(0, d, str);
                }
                return Unit.INSTANCE;
        }
    }

    public PurchaseCoroutine(double d, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.amount = d;
        this.currency = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps 0 as 0 but turns every other mode into 1, for example 7 becomes 1, which
        // still selects subscribe.
        switch (this.mode) {
            case 0:
                String str = this.currency;
                return new PurchaseCoroutine(this.amount, str, continuation, 0);
            default:
                String str2 = this.currency;
                return new PurchaseCoroutine(this.amount, str2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches do the same thing; the split on mode changes nothing in the result.
        switch (mode) {
            case 0:
                return ((PurchaseCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PurchaseCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
