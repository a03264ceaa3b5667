/*
 * Resume frame for awaitContent on its source, holding only the label and the value that the
 * suspension produced.
 */
package io.ktor.utils.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IiIiiiIlLIiLl_2 extends ContinuationImpl {
    public int label;
    public final iiiI1llli_2 owner;
    public Object result;

    public IiIiiiIlLIiLl_2(iiiI1llli_2 source, ContinuationImpl continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the owner with 0 as the argument, so awaitContent continues from the
        // state saved in this frame.
        return this.owner.awaitContent(0, this);
    }
}
