/*
 * Resumption state for ObjectSchemaNode.applyFirst, carrying only the owner, the result and the
 * label.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationRelease extends ContinuationImpl {
    public final ObjectSchemaNode owner;

    public Object result;
    public int label;

    public ContinuationRelease(ObjectSchemaNode instance, ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // applyFirst is called again with two nulls and this continuation.
        return owner.applyFirst(null, null, this);
    }
}
