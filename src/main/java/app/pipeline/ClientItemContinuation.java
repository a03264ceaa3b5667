/*
 * Suspension frame for ThrowingHelper.throwClient. It keeps a SuspendEngine and an Element2 across
 * suspension, and invokeSuspend stores the result, sets the label's sign bit and re-enters
 * throwClient with only this frame.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.errors.ThrowingHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientItemContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public SuspendEngine L$0;
    public Element2 L$1;

    public ClientItemContinuation(Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ThrowingHelper.throwClient(null, null, this);
    }
}
