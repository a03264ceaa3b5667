package app.coroutine2;

import animation.BillingCoroutines;

public final class ContinuationStop extends coroutineimpl.ContinuationImpl {
    public final BillingCoroutines owner;

    public Object result;
    public int label;

    public boolean helper;

    public BillingCoroutines flag;

    public ContinuationStop(BillingCoroutines instance, coroutineimpl.ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // The boolean argument is false on every resume; the helper and flag fields are not read
        // here.
        return owner.stop(null, false, this);
    }
}
