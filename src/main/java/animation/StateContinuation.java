/*
 * Keeps the ConfigHolder and AnimationPlayer of a suspended DataState.loadState call and resumes
 * by re-entering loadState with a null first argument and itself.
 */
package animation;

import config.ConfigHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for DataState.loadState. */
public final class StateContinuation extends ContinuationImpl
{
    public final DataState owner;
    public ConfigHolder config;
    public AnimationPlayer player;
    public Object result;
    public int suspendState;

    public StateContinuation(DataState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so 1 becomes 0x80000001.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.loadState(null, this);
    }
}
