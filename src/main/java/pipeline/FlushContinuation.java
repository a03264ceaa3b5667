/*
 * Frame for MediaUtils.flushTo. It saves an item walk, made of the list, index and size, along
 * with three StringBuilders and the context, so a suspended flush can pick up where it stopped.
 */
package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import interp.ExecutionContext;
import app.media.MediaUtils;

import java.util.List;

public final class FlushContinuation extends ContinuationImpl {
    public List items;
    public StringBuilder firstBuilder;
    public StringBuilder secondBuilder;
    public ExecutionContext context;
    public Object result;
    /**
     * index counts from 0 up to size. When resumed, the walk continues at the saved index and
     * appends to the same builders.
     */
    public int index;
    public int size;
    public StringBuilder outputBuilder;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // flushTo gets null arguments, since this frame carries all of its state.
        return MediaUtils.flushTo(this, null, null);
    }

    public FlushContinuation(Continuation completion) {
        super(completion);
    }
}
