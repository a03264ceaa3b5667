// Stand-in for Google Play Billing (com.android.billingclient:billing): callback of the billing client.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
