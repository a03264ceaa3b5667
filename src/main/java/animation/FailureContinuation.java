/*
 * Keeps the locals of a suspended DataState.fetchValue call, among them a ConfigHolder and a
 * caught Exception, and resumes by calling fetchValue again with itself.
 */
package animation;

import config.ConfigHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for DataState.fetchValue. */
public final class FailureContinuation extends ContinuationImpl
{
    public final DataState owner;
    public ConfigHolder holder;
    public Exception failure;
    public Object result;
    public int suspendState;

    public FailureContinuation(DataState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit without touching the low bits, so 1 becomes 0x80000001.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.fetchValue(null, this);
    }
}
