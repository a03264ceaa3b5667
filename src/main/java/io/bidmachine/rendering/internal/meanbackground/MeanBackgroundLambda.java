/*
 * Instances are built with the processor, side, bounds, sample sizes, confidence flag and a list
 * of range values. create copies all six into a new instance tied to a completion, and invoke runs
 * that copy with Unit. The range is built only when invokeSuspend runs, so the list's contents at
 * that moment decide the limits.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import com.google.firebase.messaging.TaskDispatcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.bidmachine.BidMachineUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda with a CoroutineScope receiver that runs findPixelBoundary for one side of
 * bounds, limited to a pixel range.
 */
public final class MeanBackgroundLambda
    extends SuspendLambda
    implements Function2 {
    public final TaskDispatcher processor;
    public final Rect $bounds;
    public final Side $side;
    /**
     * The first two elements are the inclusive start and end of the pixel range. Any later
     * elements are ignored.
     */
    public final ArrayList $rangeValues;
    public final int[] $sampleSizes;
    public final boolean $confidence;

    public MeanBackgroundLambda(TaskDispatcher processor, Side side, Rect bounds, int[] sampleSizes, boolean confidence,
                         ArrayList rangeValues, Continuation completion) {
        super(2, completion);
        this.processor = processor;
        this.$side = side;
        this.$bounds = bounds;
        this.$sampleSizes = sampleSizes;
        this.$confidence = confidence;
        this.$rangeValues = rangeValues;
    }

    /**
     * The first argument is ignored. The new instance shares the same list and array references,
     * so changes made through them before running are seen by every copy.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        boolean confidence = this.$confidence;
        ArrayList rangeValues = this.$rangeValues;
        return new MeanBackgroundLambda(this.processor, this.$side, this.$bounds,
                this.$sampleSizes, confidence, rangeValues, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // value must be a CoroutineScope and completion a Continuation, or the casts throw
        // ClassCastException.
        return ((MeanBackgroundLambda) create((CoroutineScope) value, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the range list is read.
        BidMachineUtils.throwIfFailure(result);
        ArrayList rangeValues = this.$rangeValues;
        // The list needs at least two Number elements. A shorter list throws
        // IndexOutOfBoundsException, and a non-Number element throws ClassCastException. For
        // example, [10, 40] gives the range 10..40, which covers 31 pixels at both ends inclusive.
        // If the start is greater than the end, the IntRange is empty.
        IntRange range = new IntRange(((Number) rangeValues.get(0)).intValue(),
                ((Number) rangeValues.get(1))
                        .intValue());
        return processor.findPixelBoundary(this.$side, this.$bounds,
                this.$sampleSizes, this.$confidence, range);
    }
}
