/*
 * Keeps the paused state of ColorIndexItemContent.emit and re-enters it when the coroutine
 * resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ColorIndexItemContent owner;

    public EmitContinuation(ColorIndexItemContent colorIndexItemContent, Continuation continuation2) {
        super(continuation2);
        this.owner = colorIndexItemContent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including the suspension marker, goes straight back to the
        // resumer, after the sign bit on label has flagged the resume.
        return this.owner.emit(null, this);
    }
}
