// Stand-in for Google Play Billing (com.android.billingclient:billing): the billing client. It
// talks to PlayStore, the store of this device, in place of the Play Store app. Setup and purchase
// results arrive on the main thread, as from the real service.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {}
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static Builder newBuilder(Context context) { return new Builder(context); }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pending;

        private Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases(PendingPurchasesParams params) { this.pending = params; return this; }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (pending == null) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            return new StoreClient(context.getApplicationContext() != null ? context.getApplicationContext() : context, listener);
        }
    }

    private static final class StoreClient extends BillingClient {
        private final Context context;
        private final PurchasesUpdatedListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile int state; // 0 disconnected, 1 connecting, 2 connected, 3 closed

        StoreClient(Context context, PurchasesUpdatedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        private BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        @Override
        public boolean isReady() { return state == 2; }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            if (state == 2) {
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
                return;
            }
            if (state == 3) {
                listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                        "Client was already closed and can't be reused. Please create another instance."));
                return;
            }
            state = 1;
            main.post(() -> {
                if (state != 1) return;
                state = 2;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            });
        }

        @Override
        public void endConnection() { state = 3; }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (!isReady()) {
                listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
                return;
            }
            List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails details = PlayStore.details(context, product.productId, product.productType);
                if (details != null) found.add(details);
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!isReady()) {
                listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
                return;
            }
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), PlayStore.owned(params.productType));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) return disconnected();
            BillingFlowParams.ProductDetailsParams item = params.productDetailsParamsList.get(0);
            ProductDetails details = item.productDetails;
            if (PlayStore.details(context, details.getProductId(), details.getProductType()) == null) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
            }
            if (ProductType.INAPP.equals(details.getProductType()) || ProductType.SUBS.equals(details.getProductType())) {
                for (Purchase owned : PlayStore.owned(details.getProductType())) {
                    if (owned.getProducts().contains(details.getProductId())) {
                        return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
                    }
                }
            }
            Purchase purchase = PlayStore.checkout(context, details);
            main.post(() -> {
                List<Purchase> bought = new ArrayList<>();
                if (purchase == null) {
                    // The purchase sheet closed without a payment.
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
                } else {
                    bought.add(purchase);
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
                }
            });
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            if (!isReady()) {
                listener.onConsumeResponse(disconnected(), params.purchaseToken);
                return;
            }
            boolean consumed = PlayStore.consume(params.purchaseToken);
            listener.onConsumeResponse(consumed ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user."), params.purchaseToken);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            if (!isReady()) {
                listener.onAcknowledgePurchaseResponse(disconnected());
                return;
            }
            boolean acknowledged = PlayStore.acknowledge(params.purchaseToken);
            listener.onAcknowledgePurchaseResponse(acknowledged ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user."));
        }
    }
}
