/*
 * Keeps the paused state of SubscribeType.collect, including an Iterator and two saved ints, and
 * re-enters collect when the coroutine resumes.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    /**
     * An Iterator keeps its own position, so storing it here lets the pass over its elements
     * continue from where it paused.
     */
    public Iterator iterator;
    public final SubscribeType source;
    public Object result;
    public int savedIndex;
    public int savedState;
    public int label;

    public IteratorCollectContinuation(SubscribeType subscribeType, Continuation continuation2) {
        super(continuation2);
        this.source = subscribeType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
