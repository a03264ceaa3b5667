/*
 * Suspension frame for ResolverHelper.resolveItem with eight saved slots. Only the Element2 in L$4
 * and the SuspendEngine in L$7 are typed; the remaining values are stored as plain Object.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.resolver.ResolverHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemResolveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Element2 L$4;
    public Object L$5;
    public Object L$6;
    public SuspendEngine L$7;

    public ItemResolveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // All four ordinary arguments are null, so only this frame carries state into resolveItem.
        return ResolverHelper.resolveItem(null, null, null, null, this);
    }
}
