/*
 * A coroutine body with two variants picked by caseIndex: variant 0 sends StartInit to the
 * SplashViewModel and variant 1 sends SplashCompleted. Each run calls handleIntent once and
 * finishes without suspending.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.splash.SplashCompleted;
import app.splash.StartInit;

import app.splash2.SplashViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final SplashViewModel viewModel;

    public SplashNavigationEffect(SplashViewModel splashViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.caseIndex = i;
        this.viewModel = splashViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Any nonzero index yields a copy with index 1, so only 0 and 1 are distinct variants.
        switch (this.caseIndex) {
            case 0:
                return new SplashNavigationEffect(this.viewModel, continuation2, 0);
            default:
                return new SplashNavigationEffect(this.viewModel, continuation2, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Each invoke builds a fresh instance through create and runs it at once with Unit
                // as the resume value.
                return ((SplashNavigationEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SplashNavigationEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        SplashViewModel splashViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value passed in is a failed Result, so an error delivered on
                // resume stops the intent from being sent.
                ResultKt.throwOnFailure(obj);
                splashViewModel.handleIntent(StartInit.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Variant 1 differs only in the intent it sends.
                splashViewModel.handleIntent(SplashCompleted.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
