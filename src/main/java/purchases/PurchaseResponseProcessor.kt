package purchases

import billing.listener.StoreProductManager
import com.android.billingclient.api.Purchase
import com.melnelia.billing.google.BillingGooglePlay

/**
 * Reports a purchase found already acknowledged while restoring. caseIndex 1 is the lifetime
 * (VIP) product; any other value a subscription.
 */
class PurchaseResponseProcessor(
    private val caseIndex: Int,
    private val billing: BillingGooglePlay,
    private val purchase: Purchase,
    private val restored: Boolean,
) {
    suspend fun invokeSuspend() {
        val callback = billing.callback as StoreProductManager
        if (caseIndex == 1) {
            callback.handleVipProducts(true, purchase.products, restored, false, true)
        } else {
            callback.handleSubscribeProducts(true, purchase.products, restored, false, true)
        }
    }
}
