/*
 * Resumption state for ListContent.zipItems, holding a SuspendFunction4, a key and a value, two
 * elements, an accumulator, a pending value, index and count, and the engine. invokeSuspend
 * records the result and sets the label's top bit. It then calls zipItems with five nulls and this
 * object, returning whatever zipItems returns.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import app.function.SuspendFunction4;
import app.pipeline.Element2;

public final class ZipContinuation
        extends ContinuationImpl {
    public SuspendFunction4 function;
    public Object key;
    public Object value;
    public Element2 element;
    public Object accumulator;
    public Object pending;
    public int index;
    public Element2 otherElement;
    public Object result;
    public int count;
    public final ListContent owner;
    public int label;
    public SuspendEngine engine;

    public ZipContinuation(ListContent listContent, Continuation completion) {
        super(completion);
        this.owner = listContent;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.zipItems(null, null, null, null, null, this);
    }
}
