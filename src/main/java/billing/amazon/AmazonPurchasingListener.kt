/*
 * Receives the four Amazon in-app purchasing callbacks and forwards their results to the
 * BillingAmazon instance passed in. Successful purchase-update and purchase responses hand their
 * receipts to billing.handleConsumablePurchase, and product data goes to billing.handleSKU. Failed
 * product or update queries reset the isQueriedProducts or isPurchaseUpdates flags on billing, and
 * several failure paths call billing.queryPurchaseList(false) again. User data is only logged.
 */
package billing.amazon

import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import com.melnelia.billing.amazon.BillingAmazon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AmazonPurchasingListener(val billing: BillingAmazon): PurchasingListener {
    // Purchase事务更新回调
    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
        // When a SUCCESSFUL response reports hasMore(), another getPurchaseUpdates request is
        // issued. Its response comes back through this same method, so pages keep arriving until
        // hasMore() is false.
        when (response.requestStatus) {
            PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
                val receipts = response.receipts
                billing.handleConsumablePurchase(receipts)
                if (response.hasMore()) {
                    // Retrieve the next page of purchase updates by passing true as parameter to getPurchaseUpdates.
                    PurchasingService.getPurchaseUpdates(true)
                }
            }
            PurchaseUpdatesResponse.RequestStatus.FAILED -> {
                // The flag is reset before the optional retry, so it is already false when
                // queryPurchaseList runs. The retry is called directly here, not through a
                // launched coroutine.
                billing.isPurchaseUpdates = false
                if (billing.isRetry) billing.queryPurchaseList(false)
                billing.BILLING_LOG_I("queryPurchases:FAILED没有订阅记录")
            }
            else -> {
                // Any other status, NOT_SUPPORTED or null included, follows the same
                // reset-and-retry path as FAILED; only the log text differs.
                billing.isPurchaseUpdates = false
                if (billing.isRetry) billing.queryPurchaseList(false)
                billing.BILLING_LOG_I("queryPurchases:NOT_SUPPORTED不支持的响应类型")
            }
        }
    }

    // SKU产品信息回调
    override fun onProductDataResponse(productDataResponse: ProductDataResponse) {
        when (productDataResponse.requestStatus) {
            ProductDataResponse.RequestStatus.SUCCESSFUL -> {
                val products = productDataResponse.productData

                // Available products go to handleSKU. SKUs that the store reports as unavailable
                // are only logged, one line each, and are never passed to billing.
                billing.handleSKU(products)

                for (s in productDataResponse.unavailableSkus) {
                    billing.BILLING_LOG_E("ProductDataResponse1: SUCCESSFUL unavailableSkus: $s")
                }
            }
            ProductDataResponse.RequestStatus.FAILED -> {
                // Both non-successful branches only clear isQueriedProducts and log; no new
                // product query is started from here.
                billing.isQueriedProducts = false
                billing.BILLING_LOG_E("onProductDataResponse ERROR：FAILED查询产品信息响应失败")
            }
            else -> {
                billing.isQueriedProducts = false
                billing.BILLING_LOG_E("onProductDataResponse ERROR：NOT_SUPPORTED当前用户id不支持IAP2购买")
            }
        }
    }

    // 支付回调
    override fun onPurchaseResponse(purchaseResponse: PurchaseResponse) {
        when (purchaseResponse.requestStatus) {
            PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                // 下单成功
                val receipt = purchaseResponse.receipt
                billing.handleConsumablePurchase(receipt)
            }
            // Each of the three product types logs its own message, then launches
            // queryPurchaseList(false) on Dispatchers.Main through GlobalScope. The query is
            // therefore not tied to any scope that could cancel it.
            PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> {
                billing.BILLING_LOG_I("支付回调:ALREADY_PURCHASED已支付")

                // A productType outside these three cases, such as null, matches no branch and
                // starts no query.
                when (purchaseResponse.receipt.productType) {
                    ProductType.CONSUMABLE -> {
                        billing.BILLING_LOG_I("支付回调:ALREADY_PURCHASED已支付:CONSUMABLE购买订阅")
                        GlobalScope.launch(Dispatchers.Main) {
                            billing.queryPurchaseList(false)//重新命令再执行查询订单
                        }
                    }
                    ProductType.ENTITLED -> {
                        billing.BILLING_LOG_I("支付回调:ALREADY_PURCHASED已支付:ENTITLED购买历史")
                        GlobalScope.launch(Dispatchers.Main) {
                            billing.queryPurchaseList(false)//重新命令再执行查询订单
                        }
                    }
                    ProductType.SUBSCRIPTION -> {
                        billing.BILLING_LOG_I("支付回调:ALREADY_PURCHASED已支付:SUBSCRIPTION暂不支持购买")
                        GlobalScope.launch(Dispatchers.Main) {
                            billing.queryPurchaseList(false)//重新命令再执行查询订单
                        }
                    }
                }
            }
            else -> {
                // Every other status, such as FAILED, INVALID_SKU, NOT_SUPPORTED or null, also
                // relaunches queryPurchaseList(false) for the three product types, but logs only
                // this one shared line.
                billing.BILLING_LOG_I("支付回调:FAILED支付失败NOT_SUPPORTEDINVALID_SKU:订单ID为空,需要重新查询")
                when (purchaseResponse.receipt.productType) {
                    ProductType.CONSUMABLE -> {
                        GlobalScope.launch(Dispatchers.Main) {
                            billing.queryPurchaseList(false)//重新命令再执行查询订单
                        }
                    }
                    ProductType.ENTITLED -> {
                        GlobalScope.launch(Dispatchers.Main) {
                            billing.queryPurchaseList(false)//重新命令再执行查询订单
                        }
                    }
                    ProductType.SUBSCRIPTION -> {
                        GlobalScope.launch(Dispatchers.Main) {
                            billing.queryPurchaseList(false)//重新命令再执行查询订单
                        }
                    }
                }
            }
        }
    }

    // 获取用户信息回调
    override fun onUserDataResponse(response: UserDataResponse) {
        when (response.requestStatus) {
            UserDataResponse.RequestStatus.SUCCESSFUL -> {
                // Request User data successfully, get the userId and marketplace.
                val userId = response.userData.userId
                val marketplace = response.userData.marketplace
                billing.BILLING_LOG_I("获取用户信息回调: userid:$userId,marketplace:$marketplace")
            }
            // null is listed alongside FAILED and NOT_SUPPORTED, so a missing status is also
            // logged as a failure.
            UserDataResponse.RequestStatus.FAILED, UserDataResponse.RequestStatus.NOT_SUPPORTED, null -> {
                billing.BILLING_LOG_E("获取用户信息回调:FAILED获取用户信息失败")
            }
        }
    }
}
