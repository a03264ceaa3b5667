// Stand-in for Amazon Appstore In-App Purchasing (com.amazon.device.iap).
// No Amazon Appstore runs on this machine: no user is signed in, no product is on sale, nothing
// was bought, and a purchase fails unpaid. Answers reach the registered listener on the main thread.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PurchasingService {
    public static final String SDK_VERSION = "3.0.5";

    private static PurchasingListener listener;
    private static boolean pendingPurchases;
    private static final Handler main = new Handler(Looper.getMainLooper());

    private PurchasingService() {}

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void enablePendingPurchases() { pendingPurchases = true; }

    private static RequestId answer(java.util.function.Consumer<PurchasingListener> call) {
        PurchasingListener target = listener;
        if (target == null) throw new IllegalStateException("You must register a PurchasingListener before invoking this operation");
        main.post(() -> call.accept(target));
        return new RequestId();
    }

    public static RequestId getUserData() {
        RequestId id = new RequestId();
        answer(l -> l.onUserDataResponse(new UserDataResponse(id, UserDataResponse.RequestStatus.FAILED, null)));
        return id;
    }

    public static RequestId getProductData(Set<String> skus) {
        RequestId id = new RequestId();
        Set<String> unavailable = new HashSet<>(skus);
        answer(l -> l.onProductDataResponse(new ProductDataResponse(id, ProductDataResponse.RequestStatus.SUCCESSFUL,
                Collections.emptyMap(), unavailable)));
        return id;
    }

    public static RequestId getPurchaseUpdates(boolean reset) {
        RequestId id = new RequestId();
        answer(l -> l.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(id,
                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, null, Collections.emptyList(), false)));
        return id;
    }

    public static RequestId purchase(String sku) {
        RequestId id = new RequestId();
        answer(l -> l.onPurchaseResponse(new PurchaseResponse(id, PurchaseResponse.RequestStatus.FAILED, null, null)));
        return id;
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        // Nothing was bought here, so no receipt awaits fulfilment.
    }
}
