/*
 * Suspension frame for ProbeContinuation.applySingle. It keeps a ScriptValue and an
 * ExecutionContext across a suspension and calls applySingle again with itself once resumed.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import interp.ExecutionContext;

public final class ApplySingleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ScriptValue value;
    public ExecutionContext context;
    public final ProbeContinuation owner;

    public ApplySingleContinuation(ProbeContinuation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the frame as resuming, so applySingle reads its state from
        // here. Its other arguments are therefore null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applySingle(null, null, this);
    }
}
