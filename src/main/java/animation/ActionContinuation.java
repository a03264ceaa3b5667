/*
 * Saves the locals of a suspended IliiL1LliI1i call on an iIlIi1LIli owner, and on resumption
 * feeds the result back by calling that method again with this object.
 */
package animation;

import config.ConfigJob;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.colorgame.stats.ColorLoadTask;

/**
 * Continuation state for the billing client's suspend call.
 */
public final class ActionContinuation extends ContinuationImpl
{
    public final com.android.billingclient.api.iIlIi1LIli owner;
    public Object first;
    public Object second;
    public ConfigJob job;
    public int step;
    public int suspendState;
    public ColorLoadTask task;

    public ActionContinuation(com.android.billingclient.api.iIlIi1LIli owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.first = result;
        // Sets the sign bit while keeping the low bits, so a state of 2 becomes 0x80000002.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.IliiL1LliI1i(null, null, this);
    }
}
