package app.flow2;

import app.continuation.FlowBlockContinuation;
import app.coroutine2.SuspendEngine;

public final class MergeContinuation
        extends FlowBlockContinuation {
    public SuspendEngine engine;
    public SuspendEngine otherEngine;
    public Object result;
    public int label;
    public final WhileStatement owner;

    public MergeContinuation(WhileStatement whileStatement, FlowBlockContinuation completion) {
        super(completion);
        this.owner = whileStatement;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label without touching its lower bits, then re-enters execute.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
