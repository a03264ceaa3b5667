/*
 * Runs as a one-argument suspend function that puts a slider back into a starting state: it
 * installs the given player and offset, resets the iteration to 1, stops playback and, when asked,
 * overwrites the last frame time.
 */
package animation;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Applies a player and offset to a slider, optionally clearing its last frame time. */
public final class ResetLambda extends SuspendLambda implements Function1
{
    public final SliderState2 state;
    public final AnimationPlayer player;
    public final float offset;
    public final boolean clearPending;

    public ResetLambda(SliderState2 state, AnimationPlayer player, float offset, boolean z, Continuation continuation) {
        super(1, continuation);
        this.state = state;
        this.player = player;
        this.offset = offset;
        this.clearPending = z;
    }

    public final Continuation create(Continuation continuation) {
        return new ResetLambda(this.state, this.player, this.offset, this.clearPending, continuation);
    }

    public final Object invoke(Object obj) {
        // Each call builds a fresh copy bound to the given continuation, so the captured values
        // are reused while this instance is left untouched.
        return ((ResetLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        SliderState2 slider = this.state;

        ((SnapshotMutableStateImpl) slider.spec).setValue(this.player);

        slider.setOffset(this.offset);
        slider.setIteration(1);
        SliderState2.setPlaying(slider, false);

        // When false, lastFrameNanos keeps whatever value it had.
        if (this.clearPending)
            ((SnapshotMutableStateImpl) slider.lastFrameNanos).setValue(Long.MIN_VALUE);

        return Unit.INSTANCE;
    }
}
