/*
 * Suspension frame for EntryProcessor.processEntry, keeping the owning processor plus a
 * SuspendEngine and an Element2 across suspension.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendEngine;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapEntryContinuation extends ContinuationImpl {
    public final EntryProcessor this$0;
    public int label;
    public Object result;
    public SuspendEngine L$0;
    public Element2 L$1;

    public MapEntryContinuation(EntryProcessor entryProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = entryProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the resume point held in the low
        // bits is kept.
        label |= Integer.MIN_VALUE;
        return this.this$0.processEntry(null, null, this);
    }
}
