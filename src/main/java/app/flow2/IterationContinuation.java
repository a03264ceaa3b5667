/*
 * Resumption state for DeferredLookup.resolve, holding an iterator and engine so iteration state
 * survives a suspension. On resume it saves the result and sets the label's top bit. It then calls
 * resolve with null for its first three arguments and this object last.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;

import java.util.Iterator;

public final class IterationContinuation
extends ContinuationImpl {
    public Iterator iterator;
    public SuspendEngine engine;
    public Object result;
    public int label;
    public final DeferredLookup owner;

    public IterationContinuation(DeferredLookup deferredLookup, Continuation completion) {
        super(completion);
        this.owner = deferredLookup;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, null, this);
    }
}
