package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;

public final class RetryContinuation
        extends ContinuationImpl {
    public SuspendEngine engine;
    public Object result;
    public int label;
    public int attempt;
    public int limit;
    public final PaddingValues2 owner;

    /**
     * The completion is a Continuation rather than a Continuation and is handed straight
     * to the superclass.
     */
    public RetryContinuation(PaddingValues2 paddingValues2, Continuation continuation2) {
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
