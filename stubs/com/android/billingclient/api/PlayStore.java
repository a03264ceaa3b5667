// Stand-in for the Play Store side of Google Play Billing: the catalogue of the app's products
// (play-catalog.json beside this class on the class path) and the purchases this device owns.
// Nobody pays on this machine: a checkout ends unpaid unless a test has set paid.
package com.android.billingclient.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PlayStore {
    // Set only by tests: the account can pay.
    public static volatile boolean paid = false;

    private static JSONArray catalogue;
    /**
     * Owned purchases live only in this process's memory, so they are gone after a restart, unlike
     * the Play Store, which keeps them with the account.
     */
    private static final List<Purchase> owned = new ArrayList<>();

    private PlayStore() {}

    private static synchronized JSONArray catalogue() {
        if (catalogue == null) {
            try (InputStream in = PlayStore.class.getResourceAsStream("play-catalog.json")) {
                catalogue = in == null ? new JSONArray() : new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                catalogue = new JSONArray();
            }
        }
        return catalogue;
    }

    static ProductDetails details(Context context, String productId, String productType) {
        JSONArray all = catalogue();
        for (int i = 0; i < all.length(); i++) {
            JSONObject entry = all.optJSONObject(i);
            if (entry != null && productId.equals(entry.optString("productId")) && productType.equals(entry.optString("type"))) {
                return new ProductDetails(entry);
            }
        }
        return null;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (productType.equals(typeOf(purchase))) list.add(purchase);
        }
        return list;
    }

    private static String typeOf(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson()).optString("productType");
        } catch (JSONException e) {
            return "";
        }
    }

    static synchronized Purchase checkout(Context context, ProductDetails details) {
        if (!paid) return null;
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + UUID.randomUUID().toString().substring(0, 18));
            json.put("packageName", context.getPackageName());
            json.put("productIds", new JSONArray().put(details.getProductId()));
            json.put("productType", details.getProductType());
            json.put("purchaseTime", System.currentTimeMillis());
            // Every paid checkout here completes at once as PURCHASED; the real store can also
            // hand back a PENDING purchase.
            json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("quantity", 1);
            json.put("acknowledged", false);
            json.put("autoRenewing", BillingClient.ProductType.SUBS.equals(details.getProductType()));
            // The signature is empty, so a check against the app's public key fails here; Play
            // signs the purchase JSON.
            Purchase purchase = new Purchase(json.toString(), "");
            owned.add(purchase);
            return purchase;
        } catch (JSONException e) {
            return null;
        }
    }

    static synchronized boolean consume(String token) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(token)) {
                owned.remove(purchase);
                return true;
            }
        }
        return false;
    }

    static synchronized boolean acknowledge(String token) {
        for (int i = 0; i < owned.size(); i++) {
            Purchase purchase = owned.get(i);
            if (purchase.getPurchaseToken().equals(token)) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    json.put("acknowledged", true);
                    owned.set(i, new Purchase(json.toString(), purchase.getSignature()));
                    return true;
                } catch (JSONException e) {
                    return false;
                }
            }
        }
        return false;
    }

    // Forgets every purchase of this device (a fresh account).
    public static synchronized void reset() {
        owned.clear();
        paid = false;
    }
}
