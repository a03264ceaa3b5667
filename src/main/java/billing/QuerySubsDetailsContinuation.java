/*
 * Continuation for BillingGooglePlay.querySubsDetails. The constructor fixes the billing instance,
 * and each resumption records the incoming value and re-enters querySubsDetails with itself.
 */
package billing;

import com.melnelia.billing.google.BillingGooglePlay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuerySubsDetailsContinuation extends ContinuationImpl
{
    public int state;
    public Object result;
    public final BillingGooglePlay billing;

    @Override
    public final Object invokeSuspend(Object object)
    {
        this.result = object;
        // The top bit of state is set before the call.
        this.state |= Integer.MIN_VALUE;
        return this.billing.querySubsDetails( this );
    }

    public QuerySubsDetailsContinuation( BillingGooglePlay billing, Continuation completion )
    {
        super( completion );
        this.billing = billing;
    }
}
