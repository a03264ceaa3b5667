package billing;

import com.melnelia.billing.google.BillingGooglePlay;

import coroutines.Continuation2;
import coroutines.impl.ContinuationImpl;

public final class QueryIapDetailsContinuation extends ContinuationImpl
{
    public int state;
    public Object result;
    public final BillingGooglePlay billing;

    @Override
    public final Object invokeSuspend(Object object)
    {
        // Result is stored before re-entry, and this same object is passed to queryIAPDetails.
        this.result = object;
        // Only the sign bit is set; the lower bits of state stay unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.billing.queryIAPDetails( this );
    }

    public QueryIapDetailsContinuation( BillingGooglePlay billing, Continuation2 completion )
    {
        super( completion );
        this.billing = billing;
    }
}
