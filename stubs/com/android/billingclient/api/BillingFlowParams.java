// Stand-in for Google Play Billing (com.android.billingclient:billing): what a purchase flow buys.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            params.productDetailsParamsList.clear();
            params.productDetailsParamsList.addAll(list);
            return this;
        }

        public BillingFlowParams build() {
            if (params.productDetailsParamsList.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
            return params;
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) { this.offerToken = offerToken; return this; }

            public ProductDetailsParams build() {
                if (productDetails == null) throw new IllegalArgumentException("ProductDetails is required");
                if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType()) && offerToken == null)
                    throw new IllegalArgumentException("offerToken is required for subscriptions");
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
