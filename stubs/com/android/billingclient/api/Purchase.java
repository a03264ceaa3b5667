// Stand-in for Google Play Billing (com.android.billingclient:billing): a purchase, kept as the JSON
// the store hands out.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }

    public String getOrderId() { return json.optString("orderId", null); }

    public String getPackageName() { return json.optString("packageName"); }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        // Reads only the productIds array; the library also falls back to a single productId
        // field, which this stub ignores.
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) products.add(ids.optString(i));
        return products;
    }

    public long getPurchaseTime() { return json.optLong("purchaseTime"); }

    public int getPurchaseState() { return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE); }

    /**
     * Reads only purchaseToken; the library first looks for a token field.
     */
    public String getPurchaseToken() { return json.optString("purchaseToken"); }

    public int getQuantity() { return json.optInt("quantity", 1); }

    public boolean isAcknowledged() { return json.optBoolean("acknowledged", false); }

    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing", false); }

    @Override
    public boolean equals(Object other) {
        return other instanceof Purchase && originalJson.equals(((Purchase) other).originalJson);
    }

    @Override
    public int hashCode() { return originalJson.hashCode(); }

    @Override
    public String toString() { return "Purchase. Json: " + originalJson; }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {}
    }
}
