package app.library.load;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.coroutines.SplashStep;

/**
 * Holds the state of SplashStep.run between suspensions.
 */
public final class SplashSuspendContinuation extends ContinuationImpl {
    public final SplashStep step;
    public int label;
    public Object clickListener;

    public SplashSuspendContinuation(SplashStep splashStep, Continuation continuation) {
        super(continuation);
        this.step = splashStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.clickListener = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters run with a null argument. The step reads its progress from this object.
        return this.step.run(null, this);
    }
}
