/*
 * Resumes a suspended call of SequenceCodec.writeStream. When the awaited value arrives,
 * invokeSuspend stores it, flags the label and calls writeStream again, passing this object as its
 * continuation.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.flow.RequestItem;

import io.ktor.utils.io.illliIIl_2;

import java.nio.charset.Charset;

import kotlinx.serialization.KSerializer;

public final class ChannelDecodeContinuation extends ContinuationImpl {
    public final SequenceCodec codec;
    public int label;
    /**
     * Nothing in this class assigns these fields, so any value in them comes from the code that
     * drives this continuation before it suspends.
     */
    public JsonDelimiters channel;
    public Object clickListener;
    public RequestItem session;
    public Charset stickerList;
    public KSerializer stickerRecyclerView;
    public illliIIl_2 subscriber;

    public ChannelDecodeContinuation(SequenceCodec boolDecoder, Continuation continuation) {
        super(continuation);
        this.codec = boolDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.clickListener = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return SequenceCodec.writeStream(this.codec, null, null, null, null, this);
    }
}
