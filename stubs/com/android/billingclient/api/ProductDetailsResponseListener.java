// Stand-in for Google Play Billing (com.android.billingclient:billing): callback of the billing client.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
