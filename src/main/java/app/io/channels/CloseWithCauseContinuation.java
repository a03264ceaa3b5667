/*
 * Saves a suspended DeepLinkRouter.closeWithCause call: two longs, a Throwable, an ILIi1L11I1l_2
 * and an illliIIl_2 are kept between suspensions. On resume it stores the result, sets label's
 * sign bit and calls closeWithCause with this object and nulls.
 */
package app.io.channels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.ILIi1L11I1l_2;
import io.ktor.utils.io.illliIIl_2;

public final class CloseWithCauseContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Throwable L$0;
    public ILIi1L11I1l_2 L$1;
    public illliIIl_2 L$2;
    public int label;
    public Object result;

    public CloseWithCauseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeepLinkRouter.closeWithCause(this, null, null);
    }
}
