/*
 * Resumption state for a suspending wait on a BillingClient connection: when resumed, it records
 * the delivered value and calls BillingClientUtil.awaitConnection again, passing itself.
 */
package billing;

import com.android.billingclient.api.BillingClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class BillingContinuation extends ContinuationImpl
{
    public Job listener;
    public BillingClient client;
    public int flags;
    public int state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object object)
    {
        this.result = object;
        // Sets the sign bit of flags before re-entering, while result keeps the value the
        // suspension resumed with.
        this.flags |= Integer.MIN_VALUE;
        return BillingClientUtil.INSTANCE.awaitConnection( null, this );
    }

    public BillingContinuation( Continuation completion )
    {
        super( completion );
    }
}
