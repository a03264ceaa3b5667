/*
 * Keeps the paused state of ServerReporter.await, including a ChannelHolder, and calls await again
 * with itself when the coroutine resumes.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.coroutines.ChannelHolder;

public final class SharedFlowContinuation extends ContinuationImpl {
    public int savedLabel;
    public ChannelHolder state;
    public final ServerReporter reporter;
    public Object result;

    public SharedFlowContinuation(ServerReporter serverReporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.reporter = serverReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the resume flag goes into savedLabel as the sign bit.
        this.savedLabel |= Integer.MIN_VALUE;
        return this.reporter.await(this);
    }
}
