/*
 * Resumption state for ScopedBlock.runBody. invokeSuspend keeps the delivered result, sets the
 * label's top bit and calls runBody again with this object, so the block is re-entered with its
 * saved label.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScopedBlock owner;

    public CollectContinuation(ScopedBlock scopedBlock, Continuation completion) {
        super(completion);
        this.owner = scopedBlock;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runBody(null, this);
    }
}
