/*
 * A continuation object for readChannel that keeps its channel, its last result and its label
 * across suspension.
 */
package app.ui.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import io.ktor.utils.io.ILIi1L11I1l_2;

public final class ChannelContinuation extends ContinuationImpl {
    public ILIi1L11I1l_2 channel;
    public Object result;
    public int label;

    public ChannelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering readChannel, which is the mark Kotlin
        // suspend functions check to tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ChannelReadKt.readChannel(null, this);
    }
}
