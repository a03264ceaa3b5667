/*
 * Suspension frame for ConversionUtils.replaceSuspend, keeping a boolean flag, a List, a
 * CharSequence and one untyped value between resumptions.
 */
package app.pipeline;

import java.util.List;

import app.bridge.ConversionUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextSplitContinuation extends ContinuationImpl {
    public boolean Z$0;
    public List L$0;
    public CharSequence L$1;
    public int label;
    public Object result;
    public Object L$2;

    public TextSplitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Passes false and nulls for the ordinary arguments, so the saved values come from this
        // frame.
        return ConversionUtils.replaceSuspend(null, false, null, null, this);
    }
}
