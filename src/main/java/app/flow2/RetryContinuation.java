package app.flow2;

import app.continuation.FlowBlockContinuation;
import app.core.Continuation2;
import app.coroutine2.SuspendEngine;

public final class RetryContinuation
        extends FlowBlockContinuation {
    public SuspendEngine engine;
    public Object result;
    public int label;
    public int attempt;
    public int limit;
    public final PaddingValues2 owner;

    /**
     * The completion is a Continuation2 rather than a FlowBlockContinuation and is handed straight
     * to the superclass.
     */
    public RetryContinuation(PaddingValues2 paddingValues2, Continuation2 continuation2) {
        super(continuation2);
        this.owner = paddingValues2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyRetry(null, this);
    }
}
