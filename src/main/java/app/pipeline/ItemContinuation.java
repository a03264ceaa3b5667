/*
 * Suspension frame for BuiltinObject.resumeStep that also saves an untyped value and an Element2.
 * invokeSuspend stores the result, marks the label and re-enters resumeStep on the owning object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public Object L$0;
    public Element2 L$1;
    public final BuiltinObject this$0;
    public int label;
    public Object result;

    public ItemContinuation(BuiltinObject builtinObject, Continuation continuation) {
        super(continuation);
        this.this$0 = builtinObject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.this$0.resumeStep(null, null, this);
    }
}
