/*
 * A coroutine body with two variants picked by caseIndex, each moving state between the two
 * MutableState fields once and returning without suspending.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import pelnoRia.ColorUiState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.paint.callback.MainUiState;
import app.paint.callback.SplashState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final MutableState mainState;
    public final MutableState visible;

    /**
     * The first state argument becomes mainState and the second becomes visible, and create keeps
     * that order.
     */
    public SplashStateEffect(MutableState mutableState, MutableState mutableState2, Continuation continuation2, int i) {
        super(2, continuation2);
        this.caseIndex = i;
        this.mainState = mutableState;
        this.visible = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Any nonzero index yields a copy with index 1.
        switch (this.caseIndex) {
            case 0:
                return new SplashStateEffect(this.mainState, this.visible, continuation2, 0);
            default:
                return new SplashStateEffect(this.mainState, this.visible, continuation2, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Each invoke runs a fresh copy at once, resuming it with Unit, so throwOnFailure
                // below never sees a failure from this path.
                return ((SplashStateEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SplashStateEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        MutableState mutableState = this.visible;
        MutableState mutableState2 = this.mainState;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // For example a splash state of SplashNavigation or SplashFinished sets visible to
                // true; any other state leaves it as it was, since this branch never writes false.
                if (((MainUiState) mutableState2.getValue()).getSplashState() == SplashState.SplashNavigation || ((MainUiState) mutableState2.getValue()).getSplashState() == SplashState.SplashFinished) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Here the roles reverse: the field named visible is read as a ColorUiState and
                // its dismissing group is written into mainState.
                mutableState2.setValue(((ColorUiState) mutableState.getValue()).getDismissingGroup());
                return Unit.INSTANCE;
        }
    }
}
