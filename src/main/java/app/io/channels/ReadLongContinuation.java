/*
 * Saves a suspended BackHandlerCallback.readLong call: two longs, an illliIIl_2, a ByteSink and an
 * iiiI1llli_2 are held between suspensions. On resume it stores the result, sets label's sign bit
 * and calls readLong with this object while the other arguments are null or 0L.
 */
package app.io.channels;

import app.buffer.ByteSink;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.iiiI1llli_2;
import io.ktor.utils.io.illliIIl_2;

public final class ReadLongContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public illliIIl_2 L$0;
    public ByteSink L$1;
    public iiiI1llli_2 L$2;
    public int label;
    public Object result;

    public ReadLongContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackHandlerCallback.readLong(null, null, null, null, 0L, this);
    }
}
