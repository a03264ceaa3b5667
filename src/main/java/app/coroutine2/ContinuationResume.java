/*
 * Continuation for the static ArgChecks.resume. Alongside the result and label, it keeps job and
 * other across the suspension.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline.Element2;

public final class ContinuationResume extends ContinuationImpl {
    public Element2 job;
    public Element2 other;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        // Flagging the sign bit marks a re-entry rather than a new call.
        label |= Integer.MIN_VALUE;
        return ArgChecks.resume(null, null, this);
    }

    public ContinuationResume(Continuation completion) {
        super(completion);
    }
}
