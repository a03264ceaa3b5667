/*
 * Coroutine body that clears a Compose flag and then asks ColorPaintViewModel to load a paint
 * item, sending the captured boolean along in a LoadData intent. Callers start it through invoke,
 * which uses create to build a fresh instance bound to the given continuation and then runs
 * invokeSuspend once. The body never suspends, so it finishes within that one call.
 */
package app.ads.actions;

import androidx.compose.runtime.MutableState;

import app.colordata.PaintItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import TelvoTec.LoadData;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Anon suspend lambda. Resets a flag, then sends a LoadData intent for the item.
 */
public final class AdLoadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaintItem tokenCallback;
    public final ColorPaintViewModel owner;
    public final boolean enabled;
    public final MutableState flagState;

    /**
     * The arity of 2 given to the superclass matches the scope and continuation that invoke
     * receives.
     */
    public AdLoadSuspendLambda(PaintItem tokenCallback, ColorPaintViewModel owner, boolean z, MutableState flagState, Continuation completion) {
        super(2, completion);
        this.tokenCallback = tokenCallback;
        this.owner = owner;
        this.enabled = z;
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        boolean z = this.enabled;
        MutableState state = this.flagState;
        return new AdLoadSuspendLambda(this.tokenCallback, this.owner, z, state, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((AdLoadSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so nothing below runs after an error.
        ResultKt.throwOnFailure(obj);
        // The flag is reset before the intent is sent, so it already reads false when the view
        // model handles the load.
        this.flagState.setValue(Boolean.FALSE);
        boolean z = this.enabled;
        PaintItem item = this.tokenCallback;
        LoadData loadData = new LoadData(item, z);
        this.owner.handleIntent(loadData);
        return Unit.INSTANCE;
    }
}
