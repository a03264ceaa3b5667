/*
 * Resume state for IIL11IILi_2.I11iLlLIiIi1l. It keeps the result, a label and an engine, and on
 * resume passes two nulls plus itself.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import io.bidmachine.IIL11IILi_2;

public final class PurchaseContinuation extends ContinuationImpl {
    public Object result;
    public SuspendEngine engine;
    public int label;

    public PurchaseContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IIL11IILi_2.I11iLlLIiIi1l(null, null, this);
    }
}
