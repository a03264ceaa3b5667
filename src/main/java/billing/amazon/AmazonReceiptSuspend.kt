/*
 * Runs as a suspend task for one Amazon receipt and passes its SKU, as a one-item list, to the
 * StoreProductManager held as BillingAmazon's callback. When callbackToken is 0, hints are
 * granted. Every other token has the SKU handled as VIP products.
 */
package billing.amazon

import com.amazon.device.iap.model.Receipt
import com.melnelia.billing.amazon.BillingAmazon
import billing.listener.StoreProductManager
import scope.TaskScope

class AmazonReceiptSuspend(val callbackMessage: BillingAmazon, val queryType: Receipt, val callbackToken: Int) : suspend (TaskScope) -> Unit {
   override suspend fun invoke(scope: TaskScope) {
      // Throws UninitializedPropertyAccessException while the callback is not set
      val callback = callbackMessage.callback
      val skus = listOf(queryType.sku)
      when (callbackToken) {
         0 -> (callback as StoreProductManager).grantHints(1, true, skus, true)

         else -> (callback as StoreProductManager).handleVipProducts(true, skus, false, true, true)
      }
   }
}
