package pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Frame for a suspended getLocation on the owner.
 */
public final class GetLocationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BuiltinObject owner;

    public GetLocationContinuation(BuiltinObject owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value of getLocation is passed on: either the value itself or the
        // suspension marker, in which case the result comes back through this frame.
        return this.owner.getLocation(null, null, this);
    }
}
