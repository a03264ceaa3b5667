package app.billing;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Receiver of the store's results: builds the default product lists and is told of each
 * purchase, restore and grant.
 */
public interface LifecycleListener {
    LinkedHashMap<String, BillingSubs> buildSubscriptionProducts();

    LinkedHashMap<String, BillingIAPs> buildHintProducts();

    LinkedHashMap<String, BillingEntitled> buildVipProduct();

    void handleSubscribeProducts(boolean subscribed, List<String> productList, boolean showTip, boolean success,
                                 boolean isSubscription);

    void handleVipProducts(boolean subscribed, List<String> productList, boolean showTip, boolean success,
                           boolean isSubscription);

    void grantHints(int amountPaid, boolean success, List<String> productList, boolean isSubscription);
}
