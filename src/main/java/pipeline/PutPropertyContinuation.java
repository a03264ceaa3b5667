/*
 * Frame for ScriptObject.putProperty. It records the result of a suspension and calls putProperty
 * on the same owner again, with null arguments and itself.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PutPropertyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScriptObject owner;

    public PutPropertyContinuation(ScriptObject owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the frame as resuming rather than new.
        this.label |= Integer.MIN_VALUE;
        return this.owner.putProperty(null, null, null, this);
    }
}
