/*
 * Resumption state for FetchSource.fetchItems, holding the ChunkSource and engine across a
 * suspension. invokeSuspend records the result, sets the label's top bit and re-enters fetchItems
 * with this object as its only non-null argument.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;

public final class FetchContinuation
extends ContinuationImpl {
    public ChunkSource source;
    public SuspendEngine engine;
    public Object result;
    public int label;
    public final FetchSource owner;

    public FetchContinuation(FetchSource fetchSource, Continuation completion) {
        super(completion);
        this.owner = fetchSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchItems(null, this);
    }
}
