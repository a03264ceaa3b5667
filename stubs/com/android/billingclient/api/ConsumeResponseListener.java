// Stand-in for Google Play Billing (com.android.billingclient:billing): callback of the billing client.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
