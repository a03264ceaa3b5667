/*
 * Resumes SequenceCodec.decodeSequence. invokeSuspend records the resumed value, flags the label
 * and calls decodeSequence again on the same codec, passing itself so the suspended call
 * continues.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public final SequenceCodec codec;
    public int label;
    public Object clickListener;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.clickListener = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.codec.decodeSequence(null, null, null, this);
    }

    public OwnerContinuation(SequenceCodec boolDecoder, Continuation continuation) {
        super(continuation);
        this.codec = boolDecoder;
    }
}
