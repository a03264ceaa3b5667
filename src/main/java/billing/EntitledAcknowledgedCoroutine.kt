package billing

import billing.listener.StoreProductManager
import com.android.billingclient.api.Purchase
import com.melnelia.billing.google.BillingGooglePlay

/**
 * After the lifetime product is acknowledged: tells the callback that VIP is active for the
 * purchase's products.
 */
class EntitledAcknowledgedCoroutine(
    private val billing: BillingGooglePlay,
    private val purchase: Purchase,
    private val restored: Boolean,
    private val fromPurchase: Boolean,
) {
    suspend fun invokeSuspend() {
        val callback = billing.callback as StoreProductManager
        callback.handleVipProducts(true, purchase.products, restored, fromPurchase, true)
    }
}
