/*
 * Saves a suspended ColorConfig.read call, including an index, and on resumption stores the result
 * and calls read(0, this) again.
 */
package streams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final ColorConfig reader;
    public int index;
    public Object result;
    public int label;

    public ReadContinuation(ColorConfig reader, ContinuationImpl completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object fetchcontinuation) {
        this.result = fetchcontinuation;
        this.label |= Integer.MIN_VALUE;
        return reader.read(0, this);
    }
}
