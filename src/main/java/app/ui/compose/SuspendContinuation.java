/*
 * Holds the resumption state for ContentCollector.updateStatesAfterDelay. On resume it records the
 * value and calls that method again with this same object.
 */
package app.ui.compose;

import app.lambda.ColorItemCallbacks.ContentCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation for ContentCollector.updateStatesAfterDelay. */
public final class SuspendContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ContentCollector owner;

    public SuspendContinuation(ContentCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 1 becomes Integer.MIN_VALUE | 1 and reads as negative.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateStatesAfterDelay(false, this);
    }
}
