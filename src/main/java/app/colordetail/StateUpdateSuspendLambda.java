/*
 * A suspend lambda that applies one update to a shared MutableState when launched, with the tag
 * choosing what the state holds and what happens to it. invoke makes a fresh copy through create
 * and runs its body at once. No branch suspends, so each returns Unit. Tag 0 sets a Boolean, tags
 * 1 and 2 act on a LottiePainter held in the state, and any other tag stores a colour.
 */
package app.colordetail;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.Color;

import app.animation.AnimatedOverlays;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.lottie.AnimationState2;
import animation.LottiePainter;
import app.ui.theme.AppColors;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * The value type depends on the tag: Boolean for 0, a nullable LottiePainter for 1 and 2, and
     * Color for the rest. A value of the wrong type fails the cast in tags 1 and 2.
     */
    public final MutableState state;
    public final int tag;

    public StateUpdateSuspendLambda(MutableState state, Continuation continuation, int tag) {
        super(2, continuation);
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Tags outside 0 to 2 map to 3, which runs the colour branch.
        switch (tag) {
            case 0:
                return new StateUpdateSuspendLambda(state, completion, 0);
            case 1:
                return new StateUpdateSuspendLambda(state, completion, 1);
            case 2:
                return new StateUpdateSuspendLambda(state, completion, 2);
            default:
                return new StateUpdateSuspendLambda(state, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int tag = this.tag;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;

        // All four branches are identical, and the result is whatever the new instance's body
        // returns, which is always Unit.
        switch (tag) {
            case 0:
                return ((StateUpdateSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateUpdateSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StateUpdateSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int tag = this.tag;
        MutableState state = this.state;

        switch (tag) {
            case 0:
                CoroutineSingletons flag = CoroutineSingletons.COROUTINE_SUSPENDED;

                // A failed resume value is rethrown before the state changes.
                ResultKt.throwOnFailure(result);

                // Tag 0 only ever writes true; nothing in this class sets it back to false.
                state.setValue(true);

                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons flag2 = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                // A null painter leaves every renderer flag untouched.
                LottiePainter painter = (LottiePainter) state.getValue();
                if (painter != null) {
                    AnimationState2 renderer = painter.renderer;

                    // Each renderer flag is cast to SnapshotMutableStateImpl, so the renderer must
                    // use that implementation for all five. The writes run in order: disposed
                    // false, visible true, rendering false, playing true, loaded false.
                    SnapshotMutableStateImpl disposed = (SnapshotMutableStateImpl) renderer.disposed;
                    // The same boxed false and true objects are reused for the later writes.
                    Boolean f = false;
                    disposed.setValue(f);

                    SnapshotMutableStateImpl visible = (SnapshotMutableStateImpl) renderer.visible;
                    Boolean t = true;
                    visible.setValue(t);

                    SnapshotMutableStateImpl rendering = (SnapshotMutableStateImpl) renderer.rendering;
                    rendering.setValue(f);
                    SnapshotMutableStateImpl playing = (SnapshotMutableStateImpl) renderer.playing;
                    playing.setValue(t);
                    SnapshotMutableStateImpl loaded = (SnapshotMutableStateImpl) renderer.loaded;

                    loaded.setValue(f);
                }

                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons flag3 = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                // Tag 2 hands the painter's renderer back to its render context through release. A
                // null painter does nothing.
                LottiePainter currentPainter = (LottiePainter) state.getValue();
                if (currentPainter != null) {
                    currentPainter.renderContext.release(currentPainter.renderer);
                }

                return Unit.INSTANCE;
            default:
                CoroutineSingletons flag4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                // Tag 3 and any unmatched tag store AppColors.scrimBlack wrapped as a Color,
                // replacing the state's previous value.
                long alpha = AppColors.scrimBlack;

                Easing[] easings = AnimatedOverlays.easings;
                state.setValue(new Color(alpha));

                return Unit.INSTANCE;
        }
    }
}
