// Stand-in for Google Play Billing (com.android.billingclient:billing): one product of the store's
// catalogue as the billing client reports it, read from the catalogue entry of PlayStore.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(JSONObject entry) {
        productId = entry.optString("productId");
        productType = entry.optString("type");
        name = entry.optString("name", productId);
        description = entry.optString("description", "");
        String currency = entry.optString("currency", "USD");
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            oneTime = null;
            List<SubscriptionOfferDetails> list = new ArrayList<>();
            JSONArray plans = entry.optJSONArray("basePlans");
            for (int i = 0; plans != null && i < plans.length(); i++) {
                JSONObject plan = plans.optJSONObject(i);
                PricingPhase phase = new PricingPhase(plan.optLong("priceMicros"), currency,
                        plan.optString("billingPeriod"));
                list.add(new SubscriptionOfferDetails(plan.optString("basePlanId"),
                        productId + ":" + plan.optString("basePlanId"), Collections.singletonList(phase)));
            }
            offers = Collections.unmodifiableList(list);
        } else {
            oneTime = new OneTimePurchaseOfferDetails(entry.optLong("priceMicros"), currency);
            offers = null;
        }
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    public String getName() { return name; }

    /**
     * Returns the plain name in this stub; the library's title also carries the app name in
     * parentheses.
     */
    public String getTitle() { return name; }

    public String getDescription() { return description; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }

    static String format(long micros, String currency) {
        // Always formats in US style whatever the device locale, e.g. 1990000 micros in USD gives
        // $1.99; Play returns the price already formatted for the user's locale.
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US);
        format.setCurrency(java.util.Currency.getInstance(currency));
        return format.format(micros / 1_000_000.0);
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(long priceAmountMicros, String priceCurrencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() { return format(priceAmountMicros, priceCurrencyCode); }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerToken, List<PricingPhase> phases) {
            this.basePlanId = basePlanId;
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(phases);
        }

        public String getBasePlanId() { return basePlanId; }

        // Base plans only: the catalogue holds no developer offers.
        public String getOfferId() { return null; }

        public String getOfferToken() { return offerToken; }

        public List<String> getOfferTags() { return Collections.emptyList(); }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) { this.pricingPhaseList = pricingPhaseList; }

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() { return format(priceAmountMicros, priceCurrencyCode); }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }

        public String getBillingPeriod() { return billingPeriod; }

        // Infinite recurring: each phase is the base plan itself.
        public int getRecurrenceMode() { return 1; }

        public int getBillingCycleCount() { return 0; }
    }
}
