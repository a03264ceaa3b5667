/*
 * Lets ColoredInfoItem.runWithOptions suspend part way through a loop. The action, the iterator
 * and the current Fetcher item are kept so iteration can go on after a resumption.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class ContinuationIterate extends ContinuationImpl {
    public final ColoredInfoItem owner;

    public Function2 action;
    public Iterator iterator;
    public Object result;
    public Fetcher item;
    public int label;

    public ContinuationIterate(ColoredInfoItem instance, Continuation completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // On resumption every parameter except the continuation is passed as null or false.
        return owner.runWithOptions(null, null, false, false, false, null, this);
    }
}
