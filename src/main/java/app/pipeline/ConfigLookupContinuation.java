/*
 * Continuation for RectUtils.computeBounds that keeps a TypedHandler, two Element2 values, a
 * SuspendEngine and a step label between suspensions. Resuming stores the delivered value in two,
 * sets the top bit of the label and calls computeBounds again with this object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutine2.SuspendEngine;
import app.geometry.RectUtils;

public final class ConfigLookupContinuation extends ContinuationImpl {
    public TypedHandler index;
    public Element2 key;
    public SuspendEngine name;
    public Object two;
    public int updateTracking;
    public Element2 element;

    public ConfigLookupContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws SuspendException, CoroutineException {
        this.two = obj;
        // flag the state machine as resumed
        this.updateTracking |= Integer.MIN_VALUE;
        return RectUtils.computeBounds(null, null, null, null, this);
    }
}
