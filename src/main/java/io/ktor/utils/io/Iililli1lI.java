/*
 * Frame for the static readBuffered routine, keeping the channel, buffer, count, position and
 * cause between suspensions.
 */
package io.ktor.utils.io;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Iililli1lI extends ContinuationImpl {
    public ILIi1L11I1l_2 channel;
    public illliIIl_2 buffer;
    public long count;
    public Throwable cause;
    public long position;
    public Object value;
    public int label;

    public Iililli1lI(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored in value rather than a field named result, and readBuffered
        // takes it from there.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ILILilI1l1ll_2.readBuffered(null, null, 0L, this);
    }
}
