/*
 * Frame for EventDispatcher.emitEvent. It saves a list walk across suspensions: the source items,
 * a cursor made of index and size, two result lists, the mapper and the context.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import interp.ExecutionContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EmitEventContinuation extends ContinuationImpl {
    public List items;
    public ArrayList firstList;
    public ArrayList secondList;
    public ExecutionContext context;
    public Object result;
    /**
     * index and size together let a resumed call continue the walk from the item it suspended on,
     * instead of starting over.
     */
    public int index;
    public int size;
    public Function1 mapper;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emitEvent gets nulls for its arguments, because on resumption they are restored from
        // this frame's fields.
        return EventDispatcher.emitEvent(null, null, null, null, this);
    }

    public EmitEventContinuation(Continuation completion) {
        super(completion);
    }
}
