/*
 * A two-argument suspend lambda that runs findPixelBoundary for one side of a rectangle with fixed
 * sample sizes and a confidence flag. Each instance captures the processor, side, bounds, sample
 * sizes and flag. create copies them into a new instance bound to the given completion, and invoke
 * runs that copy with Unit as its first result. Unlike MeanBackgroundLambda, it passes no pixel
 * range.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import com.google.firebase.messaging.TaskDispatcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.bidmachine.BidMachineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LayoutMeanLambda
    extends SuspendLambda
    implements Function2 {
    public final TaskDispatcher processor;
    public final Rect $bounds;
    public final Side $side;
    public final boolean $confidence;
    public final int[] $sampleSizes;

    public LayoutMeanLambda(TaskDispatcher processor, Side side, Rect bounds, int[] sampleSizes, boolean confidence,
                            Continuation completion) {
        super(2, completion);
        this.processor = processor;
        this.$side = side;
        this.$bounds = bounds;
        this.$sampleSizes = sampleSizes;
        this.$confidence = confidence;
    }

    /**
     * The first argument is ignored. Each call gets a fresh instance that shares the captured
     * values, so running it does not change this object's state.
     */
    @Override
    public final Continuation create(Object bounds, Continuation completion) {
        int[] sampleSizes = this.$sampleSizes;
        boolean confidence = this.$confidence;
        return new LayoutMeanLambda(this.processor, this.$side, this.$bounds,
                sampleSizes, confidence, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // value must be a CoroutineScope and completion a Continuation, or the casts throw
        // ClassCastException.
        return ((LayoutMeanLambda) create((CoroutineScope) value, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from a previous step is rethrown here, before any boundary work starts.
        BidMachineUtils.throwIfFailure(result);
        int[] sampleSizes = this.$sampleSizes;
        boolean confidence = this.$confidence;
        // null is passed as the range argument, so the search runs without a range limit set by
        // this lambda.
        return this.processor.findPixelBoundary(this.$side, this.$bounds,
                sampleSizes, confidence, null);
    }
}
