/*
 * Frame for isInPrototypeChain. It keeps two ScriptValues and an ExecutionContext while that check
 * suspends, then calls it again with itself.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import interp.ExecutionContext;

public final class FilterContinuation extends ContinuationImpl {
    public Object result;
    public ExecutionContext context;
    public int label;
    public ScriptValue value;
    public ScriptValue otherValue;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments and false are placeholders. On resumption the check reads its values
        // from this frame, which the sign bit on label marks as resuming.
        return io.bidmachine.IIL11IILi_2.isInPrototypeChain(null, null, null, false, this);
    }

    public FilterContinuation(Continuation completion) {
        super(completion);
    }
}
