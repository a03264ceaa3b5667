/*
 * Suspension frame for ImageDecoder.retryDecode holding one SuspendEngine. invokeSuspend records
 * the result, sets the label's sign bit and re-enters retryDecode with null arguments.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public SuspendEngine L$0;

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ImageDecoder.retryDecode(null, null, this);
    }
}
