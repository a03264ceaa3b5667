// Stand-in for Google Play Billing (com.android.billingclient:billing): which pending purchases the
// client accepts.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    boolean oneTimeProducts;
    boolean prepaidPlans;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final PendingPurchasesParams params = new PendingPurchasesParams();

        public Builder enableOneTimeProducts() { params.oneTimeProducts = true; return this; }

        public Builder enablePrepaidPlans() { params.prepaidPlans = true; return this; }

        /**
         * This stub builds even when enableOneTimeProducts was never called, unlike the library,
         * which refuses params without pending one-time purchases.
         */
        public PendingPurchasesParams build() { return params; }
    }
}
