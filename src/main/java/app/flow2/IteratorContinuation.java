/*
 * Resumption state for ByteReadChannel.iterate, keeping an iterator and engine so iteration state
 * survives a suspension. On resume it saves the result and ORs the top bit into label. It then
 * calls iterate with two nulls and this object, returning what iterate returns.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;

import java.util.Iterator;

public final class IteratorContinuation
        extends ContinuationImpl {
    public Iterator iterator;
    public SuspendEngine engine;
    public Object result;
    public int label;
    public final ByteReadChannel owner;

    public IteratorContinuation(ByteReadChannel byteReadChannel, Continuation completion) {
        super(completion);
        this.owner = byteReadChannel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.iterate(null, null, this);
    }
}
