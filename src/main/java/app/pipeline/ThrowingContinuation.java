/*
 * Suspension frame for ThrowingHelper.throwItem holding a SuspendEngine and an Element2. It is
 * shaped like ClientItemContinuation but resumes throwItem, and its invokeSuspend declares
 * ScriptThrowException and ScriptErrorException.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.errors.ThrowingHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrowingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public SuspendEngine L$0;
    public Element2 L$1;

    public ThrowingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws ScriptThrowException, ScriptErrorException {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ThrowingHelper.throwItem(null, null, null, null, this);
    }
}
