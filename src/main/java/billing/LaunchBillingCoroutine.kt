package billing

import android.app.Activity
import app.billing.BillingSubs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.melnelia.billing.google.BillingGooglePlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the store's purchase sheet for product: the ProductDetails of a hint pack or the VIP
 * product, or a BillingSubs plan of the subscription. The result arrives at the purchases
 * listener of [BillingGooglePlay]; a flow that cannot start is reported like a failed purchase.
 */
class LaunchBillingCoroutine(
    private val billing: BillingGooglePlay,
    private val product: Any,
    private val activity: Activity,
) {
    suspend fun invokeSuspend() {
        val client = billing.billingClient ?: return
        BillingClientUtil.awaitConnection(client)
        val params = when (product) {
            is ProductDetails -> BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .build()

            is BillingSubs -> {
                // a tap right after start may come before the plans' details are back: they are asked for here
                if (billing.subsProductDetails == null) billing.querySubsDetails()
                val details = billing.subsProductDetails ?: return
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(product.offerToken)
                    .build()
            }

            else -> return
        }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()
        val result = withContext(Dispatchers.Main) { client.launchBillingFlow(activity, flowParams) }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            withContext(Dispatchers.Main) { PurchaseStatusQuery(0, billing).invokeSuspend() }
        }
    }
}
