/*
 * Continuation for a suspending static method on the billing-client class it holds. Resuming
 * re-runs that method with the owner and this object.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationConnect extends ContinuationImpl {
    public final com.android.billingclient.api.iIlIi1LIli owner;

    public Object result;
    public int label;

    public ContinuationConnect(com.android.billingclient.api.iIlIi1LIli instance,
            ContinuationImpl completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        result = p1;
        label |= Integer.MIN_VALUE;
        // The owner goes in as the first argument because the target method is static.
        return com.android.billingclient.api.iIlIi1LIli.Ill1L1lILi1(owner, null, this);
    }
}
