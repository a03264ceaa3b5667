// Stand-in for Google Play Billing (com.android.billingclient:billing): callback of the billing client.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
