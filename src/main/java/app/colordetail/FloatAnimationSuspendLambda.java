/*
 * A suspend lambda that sets a shared float state once when launched from a coroutine scope.
 * invoke builds a fresh copy through create, bound to the given continuation, and runs its body at
 * once. The body completes without suspending, so the caller always gets Unit.
 */
package app.colordetail;

import androidx.compose.runtime.MutableFloatState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.random.AbstractRandom;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each tag writes one value into progress and returns without suspending. Tag 0 writes 1, tag 1
 * writes a random whole number from nextIntRange(96, 100) divided by 100, and tags 2 and 3 both write 0.99.
 */
public final class FloatAnimationSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state is shared with whoever created the lambda, and every copy made by create writes to
     * the same object.
     */
    public final MutableFloatState progress;
    public final int tag;

    public FloatAnimationSuspendLambda(MutableFloatState progress, Continuation continuation, int tag) {
        // Arity 2 matches the (scope, continuation) shape that coroutine builders use for
        // Function2.
        super(2, continuation);
        this.tag = tag;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // create copies the tag and state into a new instance tied to the caller's completion. Any
        // tag outside 0 to 2 comes back as tag 3, which writes the same value as tag 2.
        switch (this.tag) {
            case 0:
                return new FloatAnimationSuspendLambda(this.progress, completion, 0);
            case 1:
                return new FloatAnimationSuspendLambda(this.progress, completion, 1);
            case 2:
                return new FloatAnimationSuspendLambda(this.progress, completion, 2);
            default:
                return new FloatAnimationSuspendLambda(this.progress, completion, 3);
        }
     }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int tag = this.tag;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;

        switch (tag) {
            case 0:
            case 1:
            case 2:
            default:
                // Every branch does the same thing: the body runs on a new instance with Unit as
                // the resume value.
                return ((FloatAnimationSuspendLambda) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        float progressValue;

        int tag = this.tag;
        MutableFloatState progress = this.progress;

        switch (tag) {
            case 0:
                // throwOnFailure rethrows if the coroutine was resumed with a failure, before any
                // state is written.
                ResultKt.throwOnFailure(result);

                progressValue = 1.0f;
                progress.setFloatValue(progressValue);

                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);

                int min = 96;
                int max = 100;
                // This call only dereferences the default instance and fails if it is null. The
                // draw itself goes through the platform generator.
                AbstractRandom.defaultInstance.getClass();

                // The draw is a whole number divided by 100, so a result of 97 is stored as 0.97f.
                progressValue = AbstractRandom.platform.nextIntRange(min, max) / 100f;
                progress.setFloatValue(progressValue);

                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);

                // Tags 2 and 3 store the same constant, so they differ only in the tag that create
                // assigns.
                progressValue = 0.99f;
                progress.setFloatValue(progressValue);

                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);

                progressValue = 0.99f;
                progress.setFloatValue(progressValue);

                return Unit.INSTANCE;
        }
     }
}
