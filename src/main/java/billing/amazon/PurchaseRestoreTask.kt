/*
 * Runs one billing step chosen by the stateIndex fixed at construction. restore() branches on that
 * index: most branches cast the shared BillingAmazon's callback to BillingCallbackImpl and call a
 * handler with constant arguments. One branch copies the BillingAmazon product maps into
 * BillingStore, and any unmatched index requests purchase updates while setting the
 * BillingAmazon's isPurchaseUpdates flag.
 */
package billing.amazon

import app.billing.BillingStore
import callback.BillingCallbackImpl
import com.amazon.device.iap.PurchasingService
import com.melnelia.billing.amazon.BillingAmazon

/**
 * Runs the billing step selected by [stateIndex]: notifying the callback,
 * storing the product details or requesting the purchase updates.
 */
class PurchaseRestoreTask(private val amazon: BillingAmazon, val stateIndex: Int) {
    fun restore() {
        // Indices 4, 8 and 11 make the same call, as do 5, 9 and 12, and 3, 7 and 10; each
        // callback branch needs amazon.callback to be a BillingCallbackImpl, or the cast throws.
        when (stateIndex) {
            0 -> {
                (amazon.callback as BillingCallbackImpl).handleSubscribeProducts(true, emptyList(), false, false, true)
            }
            1 -> {
                (amazon.callback as BillingCallbackImpl).handleVipProducts(true, emptyList(), false, false, true)
            }
            // Unlike index 0, this passes a one-element list holding amazon.subsProductId and true
            // as the fourth argument.
            2 -> {
                (amazon.callback as BillingCallbackImpl).handleSubscribeProducts(
                        true,
                        listOf(amazon.subsProductId),
                        false,
                        true,
                        true)
            }
            3 -> {
                (amazon.callback as BillingCallbackImpl).grantHints(0, true, emptyList(), false)
            }
            4 -> {
                (amazon.callback as BillingCallbackImpl).handleSubscribeProducts(false, emptyList(), false, true, false)
            }
            5 -> {
                (amazon.callback as BillingCallbackImpl).handleVipProducts(false, emptyList(), false, true, false)
            }
            6 -> {
                // An empty map makes no store call, so an empty subsMap, for example, leaves what
                // BillingStore holds for subscriptions untouched by this step.
                if (!amazon.iapsMap.isEmpty()) {
                    BillingStore.setInAppDetails(amazon.iapsMap)
                }
                if (!amazon.subsMap.isEmpty()) {
                    BillingStore.setSubscriptionDetails(amazon.subsMap)
                }
                if (!amazon.entitledMap.isEmpty()) {
                    BillingStore.setPremiumDetails(amazon.entitledMap)
                }
            }
            7 -> {
                (amazon.callback as BillingCallbackImpl).grantHints(0, true, emptyList(), false)
            }
            8 -> {
                (amazon.callback as BillingCallbackImpl).handleSubscribeProducts(false, emptyList(), false, true, false)
            }
            9 -> {
                (amazon.callback as BillingCallbackImpl).handleVipProducts(false, emptyList(), false, true, false)
            }
            10 -> {
                (amazon.callback as BillingCallbackImpl).grantHints(0, true, emptyList(), false)
            }
            11 -> {
                (amazon.callback as BillingCallbackImpl).handleSubscribeProducts(false, emptyList(), false, true, false)
            }
            12 -> {
                (amazon.callback as BillingCallbackImpl).handleVipProducts(false, emptyList(), false, true, false)
            }
            else -> {
                // The flag is reset when the update request cannot be sent.
                try {
                    // The flag is set before the request, so it is already true when the request
                    // goes out; stateIndex 13 or -1, for example, lands in this branch.
                    amazon.isPurchaseUpdates = true
                    // Passing true asks for the full purchase history rather than only the changes
                    // since the last call.
                    PurchasingService.getPurchaseUpdates(true)
                } catch (e: Exception) {
                    amazon.isPurchaseUpdates = false
                }
            }
        }
    }
}
