package app.coroutine2;

import app.coroutine.CoroutineSingletons;

public final class ContinuationPublish extends coroutineimpl.ContinuationImpl {
    public final FrameCallback owner;

    public Object result;
    public int label;

    public ContinuationPublish(FrameCallback instance, coroutines.Continuation completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        owner.publish(null, this);
        // Always returns the suspended marker; anything publish produces is not passed on.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
