/*
 * Resumption state for WhileStatement.execute, holding two engines between suspensions.
 * invokeSuspend records the delivered result and sets the label's top bit. It then calls execute
 * with null and this object, returning that call's result.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;

public final class MergeContinuation
        extends ContinuationImpl {
    public SuspendEngine engine;
    public SuspendEngine otherEngine;
    public Object result;
    public int label;
    public final WhileStatement owner;

    public MergeContinuation(WhileStatement whileStatement, Continuation completion) {
        super(completion);
        this.owner = whileStatement;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
