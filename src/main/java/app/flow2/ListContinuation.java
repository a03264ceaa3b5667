/*
 * Resumption state for ItemMapper.mapItems, keeping the input list, the mapping function, the
 * mapped and pending lists, the engine and the index and count counters across suspensions.
 * invokeSuspend stores the result and ORs the top bit into label. It then re-enters mapItems with
 * null and this object.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.coroutine2.InitFunction;
import app.coroutine2.SuspendEngine;

import java.util.List;

public final class ListContinuation
        extends ContinuationImpl {
    public List items;
    public InitFunction function;
    public List mapped;
    public List pending;
    public SuspendEngine engine;
    public Object result;
    public int index;
    public int label;
    public int count;
    public final ItemMapper owner;

    public ListContinuation(ItemMapper itemMapper, Continuation completion) {
        super(completion);
        this.owner = itemMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapItems(null, this);
    }
}
