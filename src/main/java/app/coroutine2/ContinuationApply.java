/*
 * Saved state for a suspended ObjectSchemaNode.applyWith call. It holds the owner, a job slot, the
 * value delivered on resumption and the step label.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;

public final class ContinuationApply extends ContinuationImpl {
    public final ObjectSchemaNode owner;

    public Element2 job;
    public Object result;
    public int label;

    public ContinuationApply(ObjectSchemaNode instance, Continuation completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        // Setting the sign bit marks a resumption. applyWith is then re-entered with this object
        // and null for its other parameters.
        label |= Integer.MIN_VALUE;
        return owner.applyWith(null, null, this);
    }
}
