/*
 * Suspension frame for EntryProcessor.provide. It has the same saved fields as
 * MapEntryContinuation, a SuspendEngine and an Element2, but resumes provide instead of
 * processEntry.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderContinuation extends ContinuationImpl {
    public SuspendEngine L$0;
    public int label;
    public final EntryProcessor this$0;
    public Object result;
    public Element2 L$1;

    public ProviderContinuation(EntryProcessor entryProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = entryProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.this$0.provide(null, null, this);
    }
}
