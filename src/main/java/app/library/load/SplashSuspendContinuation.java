package app.library.load;

import app.coroutines.SplashStep;

/**
 * Holds the state of SplashStep.run between suspensions.
 */
public final class SplashSuspendContinuation extends i1IIilIllI11L.IIILLlIi1IilI_2 {
    public final SplashStep step;
    public int label;
    public Object clickListener;

    public SplashSuspendContinuation(SplashStep splashStep, ii11111i1iIl1.IIILLlIi1IilI_2 continuation) {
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
