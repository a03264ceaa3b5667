/*
 * Holds the list and progress of a suspended AnimationPlayer.buildFrames call and resumes it by
 * re-entering buildFrames with a null list and itself.
 */
package animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Continuation state for [AnimationPlayer.buildFrames].
 */
public final class ListContinuation extends ContinuationImpl
{
    public final AnimationPlayer owner;
    public List items;
    public Object result;
    public int suspendState;

    public ListContinuation(AnimationPlayer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the low bits as they were.
        this.suspendState |= Integer.MIN_VALUE;
        return owner.buildFrames(null, this);
    }
}
