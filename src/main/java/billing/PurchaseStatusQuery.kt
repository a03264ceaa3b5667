/*
 * Publishes the results of product queries held on the billing receiver, with caseIndex choosing
 * the step. Index 0 reports an empty product list to the StoreProductManager callback that matches
 * tradeType. Indexes 1 and 2 and the remaining case each read one map on the receiver. When that
 * map has entries, they set its queried flag and store the details in BillingStore. Index 2 also
 * splits subscription details into offers and defaults and updates BillingStore's flows.
 */
package billing

import app.billing.BillingActivity
import app.billing.BillingStore
import billing.listener.StoreProductManager
import com.melnelia.billing.google.BillingGooglePlay

class PurchaseStatusQuery(
    private val caseIndex: Int,
    private val billing: BillingGooglePlay,
) {
    suspend fun invokeSuspend() {
        when(caseIndex) {
            // Each call passes emptyList() as the product list. A tradeType that matches none of
            // the three cases notifies nothing.
            0 -> {
                //按交易类型通知回调
                when(billing.tradeType) {
                    BillingActivity.Goods -> {
                        val callback = billing.callback as StoreProductManager
                        callback.grantHints(0, true, emptyList(), false)
                    }
                    BillingActivity.VIP -> {
                        val callback = billing.callback as StoreProductManager
                        callback.handleVipProducts(BillingStore.vipEnable, emptyList(), false, true, false)
                    }
                    BillingActivity.Subs -> {
                        val callback = billing.callback as StoreProductManager
                        callback.handleSubscribeProducts(BillingStore.getSubscribed2(), emptyList(), false, true,
                            false)
                    }
                }
            }

            1-> {
                //1.第一个模型 - 一次性商品
                if (billing.iapsMap.isNotEmpty()) {
                    billing.isIAPsQueried = true
                    //存储商品详情
                    BillingStore.setInAppDetails(billing.iapsMap)
                }
            }

            2 -> {
                //2.第二个模型 - 订阅
                if (billing.subsOffersMap.isNotEmpty()) {
                    billing.isSubsQueried = true
                    val subsEntitledMap = billing.subsOffersMap
                    val inAppFlow = BillingStore.inAppFlow
                    val subscribedDetailMap = BillingStore.subscribedDetailsFlow

                    //1.填充所有的订阅方案报价
                    val premiumDetails = BillingStore.premiumDetails.run {
                        clear()
                        this
                    }
                    //2.不带报价的默认模型
                    val defaultDetails = BillingStore.inAppDetails.run {
                        clear()
                        this
                    }

                    // Example: an id with three entries, two carrying an offerId and one without,
                    // gets a two-item offer list, and the third entry becomes its default.
                    subsEntitledMap.forEach { (id, skuDetailsList) ->
                        //获取订阅类别所有的多报价（没有offerId的是默认产品）
                        premiumDetails[id] = skuDetailsList.filter { !it.offerId.isNullOrEmpty() }
                        skuDetailsList.find { it.offerId.isNullOrEmpty() }?.let {
                            defaultDetails[id] =  it
                        }
                    }
                    // If at least one id has an offer, the flow receives first offers. Otherwise
                    // it receives the defaults, where ids with no entry lacking an offerId are
                    // absent.
                    if (premiumDetails.values.any { it.isNotEmpty() }) {
                        inAppFlow.value = true
                        //2.填充默认获取类别进行初始化模型
                        val subscribedDetailMap2 = premiumDetails.mapValues { (_, subsDetails) ->
                            //固定首个已经配置的报价信息
                            subsDetails[0]
                        }
                        subscribedDetailMap.value = subscribedDetailMap2
                    } else {
                        inAppFlow.value = false
                        subscribedDetailMap.value = defaultDetails
                    }
                }
            }

            else -> {
                //3.第三个模型 - 永久用户
                if (billing.entitledMap.isNotEmpty()) {
                    billing.isEntitledQueried = true
                    //存储商品详情
                    BillingStore.setPremiumDetails(billing.entitledMap)
                }
            }
        }
    }
}
