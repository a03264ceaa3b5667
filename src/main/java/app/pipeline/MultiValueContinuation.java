/*
 * Continuation for RectUtils.computeRect with eight Object fields, besides result, for values kept
 * across suspensions. The count field serves as the step label here. Resuming stores the result,
 * sets count's top bit and calls computeRect with false and this object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.geometry.RectUtils;

public final class MultiValueContinuation extends ContinuationImpl {
    public Object one;
    public Object two;
    public Object five;
    public Object result;
    public Object four;
    public Object zero;
    public Object three;
    public Object value;
    public Object position;
    public int resumeLabel;
    public int count;

    public MultiValueContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws SuspendException, CoroutineException {
        this.result = result;
        // flag the state machine as resumed
        this.count |= Integer.MIN_VALUE;
        return RectUtils.computeRect(null, null, false, null, null, null, this);
    }
}
