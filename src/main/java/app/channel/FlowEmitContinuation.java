/*
 * Resumes ChunkEmitter.emit after a suspension. invokeSuspend keeps the resumed value in
 * clickListener, flags the label and re-enters emit with this continuation.
 */
package app.channel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final ChunkEmitter emitter;
    public int label;
    public Object clickListener;
    public int stickerList;
    public Object stickerRecyclerView;
    public int position;

    public FlowEmitContinuation(ChunkEmitter rangeSplitter, Continuation continuation) {
        super(continuation);
        this.emitter = rangeSplitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.clickListener = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // emit gets this object as its continuation, so the fields above are reachable from the
        // resumed call.
        return this.emitter.emit(null, this);
    }
}
