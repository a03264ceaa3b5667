/*
 * Continuation for ColoredInfoItem.fetchPair, which keeps many locals across suspension: a job, a
 * target, a Pair, a BlockConfig and a second ColoredInfoItem, plus the result and label.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;
import kotlin.Pair;

public final class ContinuationPairFetch extends ContinuationImpl {
    public final ColoredInfoItem owner;

    public Element2 job;
    public Pair pair;
    public Object result;
    public Element2 target;
    public BlockConfig config;
    public ColoredInfoItem helper;
    public int label;

    public ContinuationPairFetch(ColoredInfoItem instance, ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // All four leading arguments are null on resumption.
        return owner.fetchPair(null, null, null, null, this);
    }
}
