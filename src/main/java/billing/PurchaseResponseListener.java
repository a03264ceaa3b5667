/*
 * Adapts Play Billing consume and acknowledge callbacks to static handlers on BillingGooglePlay.
 * Each call carries the purchase, the billing object and the restoring and consumeOnly flags
 * captured at construction. Acknowledge results are routed by mode, while consume results always
 * go to consumeIAPsCallback.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.melnelia.billing.google.BillingGooglePlay;

public final class PurchaseResponseListener implements ConsumeResponseListener, AcknowledgePurchaseResponseListener
{
    public final int mode;
    public final Purchase purchase;
    public final BillingGooglePlay billing;
    public final boolean restoring;
    public final boolean consumeOnly;

    /**
     * Takes purchase before billing and fixes mode at 0, so acknowledgments from this listener go
     * to acknowledgeEntitledCallback.
     */
    public PurchaseResponseListener( Purchase purchase, BillingGooglePlay billing, boolean restoring, boolean consumeOnly )
    {
        this.mode = 0;
        this.purchase = purchase;
        this.billing = billing;
        this.restoring = restoring;
        this.consumeOnly = consumeOnly;
    }

    @Override
    public void onAcknowledgePurchaseResponse( BillingResult billingResult )
    {
        // mode selects which acknowledge callback receives the result
        switch ( this.mode )
        {
            case 1:
                BillingGooglePlay.acknowledgeSubscriptionCallback( this.billing, this.purchase, this.restoring, this.consumeOnly, billingResult );
                break;
            // Any mode other than 1, including 0, lands here.
            default:
                BillingGooglePlay.acknowledgeEntitledCallback( this.billing, this.purchase, this.restoring, this.consumeOnly, billingResult );
        }
    }

    @Override
    public void onConsumeResponse( BillingResult billingResult, String purchaseToken )
    {
        // Ignores mode; here purchase precedes billing in the argument list, unlike in both
        // acknowledge callbacks.
        BillingGooglePlay.consumeIAPsCallback( this.purchase, this.billing, this.restoring, this.consumeOnly, billingResult, purchaseToken );
    }

    /**
     * Takes billing first and an explicit mode; passing 1 selects the subscription acknowledge
     * path.
     */
    public PurchaseResponseListener( BillingGooglePlay billing, Purchase purchase, boolean restoring, boolean consumeOnly, int mode )
    {
        this.mode = mode;
        this.billing = billing;
        this.purchase = purchase;
        this.restoring = restoring;
        this.consumeOnly = consumeOnly;
    }
}
