/*
 * Suspension frame for UpdateCheckState.runRange. It saves two BooleanSource values, an IntRange
 * and three untyped values so they survive a suspension inside runRange.
 */
package app.pipeline;

import kotlin.ranges.IntRange;

import com.google.android.play.core.appupdate.UpdateCheckState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RangeLoopContinuation extends ContinuationImpl {
    public Object L$4;
    public Object L$5;
    public BooleanSource L$0;
    public int label;
    public Object result;
    public BooleanSource L$1;
    public IntRange L$2;
    public Object L$3;

    public RangeLoopContinuation(Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // runRange is static and receives three null arguments, so its state comes from this
        // frame.
        return UpdateCheckState.runRange(null, null, null, this);
    }
}
