/*
 * Connects the app's billing layer to the Amazon Appstore purchasing service. init seeds
 * BillingStore with fallback prices built by StoreProductManager and registers an
 * AmazonPurchasingListener. After that, queryProducts asks the store for product data and
 * schedules a purchase-status query. Store results are turned into state by handleSKU and the
 * receipt handlers: they rebuild the three product maps, update the subscribed and premium flags
 * in BillingStore, acknowledge fulfillment and hand follow-up work to coroutine tasks. The
 * volatile flags and counter coordinate repeated queries across threads, and destroy clears them
 * so later queries start afresh.
 */
package com.melnelia.billing.amazon

import billing.amazon.AmazonPurchasingListener
import billing.amazon.AmazonReceiptSuspend
import billing.amazon.PurchaseRestoreTask
import app.billing.BillingActivity
import app.billing.BillingEntitled
import app.billing.BillingService
import app.billing.BillingStore
import app.billing.BillingSubs
import app.billing.IapProduct
import app.billing.LifecycleListener
import app.concurrent.BackgroundJob
import app.concurrent.CoroutineDispatchers
import app.config.AppVersionInfo
import launcher.CoroutineLauncher
import app.daily.TaskContinuation2
import app.restore.ConsumablesRestoreTask
import app.scope.ApplicationScope
import androidx.annotation.Keep
import billing.listener.StoreProductManager
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.Receipt
import io.bidmachine.media3.common.audio.ResourceCloser
import android.content.Intent
import android.net.Uri

@Keep
class BillingAmazon: BillingService {

    @JvmField
    val TAG: String = "BillingAmazon"
    /**
     * Prices as returned by the store, keyed by product id; handleSKU clears and refills this map
     * on each call.
     */
    @JvmField
    val iapsMap: MutableMap<String, IapProduct> = mutableMapOf()
    @JvmField
    val subsMap: MutableMap<String, BillingSubs> = mutableMapOf()
    @JvmField
    val entitledMap: MutableMap<String, BillingEntitled> = mutableMapOf()

    /**
     * Set by queryPurchaseList for non-forced queries and cleared by queryBillingStatus and
     * destroy.
     */
    @Volatile
    @JvmField
    var isRetry: Boolean = false
    /**
     * Guards queryProductList so product data is requested only once until destroy resets it.
     */
    @Volatile
    @JvmField
    var isQueriedProducts: Boolean = false
    /**
     * When true, queryPurchaseList does nothing unless forceRestore is set.
     */
    @Volatile
    @JvmField
    var isPurchaseUpdates: Boolean = false
    /**
     * Counts launches in queryPurchaseList's retry branch. With a maximum of 3 and a
     * post-increment check, the values 0, 1 and 2 pass, so at most three launches occur between
     * resets.
     */
    @Volatile
    @JvmField
    var queryPurchaseTimes: Int = 0
    private val queryPurchaseMaxTimes = 3
    /**
     * Handle of the last launched query job; the forced or queried path cancels it before
     * replacing it.
     */
    private var queryPurchaseJob: BackgroundJob? = null

    /**
     * Built with a reference to this instance at construction and registered with
     * PurchasingService in init.
     */
    private var purchasingListener: PurchasingListener = AmazonPurchasingListener(this)
    lateinit var callback: LifecycleListener
    /**
     * Fallback products with display prices adjusted by discount; the handle*Details methods reuse
     * their discounts when store prices arrive.
     */
    private val defaultIAPMap = mutableMapOf<String, IapProduct>()
    private val defaultSubsMap = mutableMapOf<String, BillingSubs>()
    private val defaultEntitledMap = mutableMapOf<String, BillingEntitled>()

	/**
	 * Set by launchBilling for subscription purchases only; other purchase types leave it at its
	 * previous value.
	 */
	@JvmField
	var subsProductId: String = ""

    override fun init(callback: LifecycleListener) {
		val app = ResourceCloser.appContext
        this.callback = callback
		
		// Throws ClassCastException if the callback is not also a StoreProductManager.
		val manager = callback as StoreProductManager
		val iapMap = manager.buildHintProducts()
		defaultIAPMap.clear()
		for (iap in iapMap.values) {
			var currency = iap.currency
			val discount = iap.discount
			val prefix = getPricePrefix(currency)
			// The price is parsed from the text after the prefix with commas removed. If
			// getPricePrefix returns "$" for "$1,299.00", the result is 1299.0.
			var price = currency.removePrefix(prefix).replace(",", "").toDoubleOrNull()
			// Text that does not parse falls back to micros: 4990000 gives 4.99.
			price = price ?: (iap.microPrice / 1000000.0)
			// Dividing by the discount shows the undiscounted price: 2.50 with a discount of 0.5
			// becomes 5.0.
			price /= discount
			currency = prefix + formatPrice(price)
			defaultIAPMap[iap.productId] = iap.copy(currencyPrice = currency)
		}
		// Published before the listener is registered, so BillingStore holds prices before any
		// store response.
		BillingStore.setInAppDetails(defaultIAPMap)

		val subsMap = manager.buildSubscriptionProducts()
		defaultSubsMap.clear()
		for (sub in subsMap.values) {
			var currency = sub.currency
			val discount = sub.discount
			val prefix = getPricePrefix(currency)
			var price = currency.removePrefix(prefix).replace(",", "").toDoubleOrNull()
			price = price ?: (sub.microPrice / 1000000.0)
			price /= discount
			currency = prefix + formatPrice(price)
			defaultSubsMap[sub.productId] = sub.copy(currencyPrice = currency)
		}
		BillingStore.setSubscriptionDetails(defaultSubsMap)

		val vipMap = manager.buildVipProduct()
		defaultEntitledMap.clear()
		for (vip in vipMap.values) {
			var currency = vip.currency
			val discount = vip.discount
			val prefix = getPricePrefix(currency)
			var price = currency.removePrefix(prefix).replace(",", "").toDoubleOrNull()
			price = price ?: (vip.microPrice / 1000000.0)
			price /= discount
			currency = prefix + formatPrice(price)
			defaultEntitledMap[vip.productId] = vip.copy(currencyPrice = currency)
		}
		BillingStore.setPremiumDetails(defaultEntitledMap)

        // Amazon requires registerListener before getProductData or purchase calls, so
        // queryProducts and launchBilling depend on init having run.
        PurchasingService.enablePendingPurchases()
        PurchasingService.registerListener(app, purchasingListener)
    }

    /**
     * Requests product data at most once. It always starts a purchase query, because
     * queryPurchaseList is called here with isQueried set to true.
     */
    override fun queryProducts(force: Boolean) {
        queryProductList()
        queryPurchaseList(true, force)
    }

    private fun queryProductList() {
        if (!isQueriedProducts) {
            isQueriedProducts = true
            val productSet = mutableSetOf<String>()

            val manager = callback as StoreProductManager
            productSet.addAll(defaultIAPMap.keys)
            AppVersionInfo.load()
            // gown_sub is always requested, so the set is never empty here; handleSubsDetails
            // later keeps it out of subsMap.
            productSet.add("gown_sub")
            productSet.addAll(defaultSubsMap.keys)

            if (productSet.isNotEmpty()) {
                // Asynchronous; the result is delivered to the registered listener.
                PurchasingService.getProductData(productSet)
            } else {
                isPurchaseUpdates = true
            }
        }
    }

    /**
     * Passing true to getPurchaseUpdates asks the store for all receipts, not only those since the
     * last call.
     */
    override fun queryBillingStatus(restored: Boolean) {
        isRetry = false
        PurchasingService.getPurchaseUpdates(true)
    }

    private fun queryPurchaseList(isQueried: Boolean, forceRestore: Boolean = false) {
        if (!isPurchaseUpdates || forceRestore) {
            if (isQueried || forceRestore) {
                // A forced restore clears isRetry; a plain query sets it.
                isRetry = !forceRestore
                queryPurchaseTimes = 0
                queryPurchaseJob?.cancel(null)
                queryPurchaseJob = CoroutineLauncher.launch(CoroutineDispatchers.dispatcher, PurchaseRestoreTask(this, null, 13))
            } else if (!isPurchaseUpdates && queryPurchaseTimes++ < queryPurchaseMaxTimes) {
                queryPurchaseJob = CoroutineLauncher.launch(CoroutineDispatchers.dispatcher, TaskContinuation2(this, null, 2))
            }
        }
    }

    /**
     * The outcome arrives later through the registered listener, not as a return value.
     */
    override fun launchBilling(productId: String, type: BillingActivity, filterToken: String?) {
		if (type == BillingActivity.Subs) {
			subsProductId = productId
		}
		PurchasingService.purchase(productId)
    }

	/**
	 * Always formats from micros and ignores any price text: 12990000 micros gives the prefix
	 * followed by the formatted 12.99.
	 */
	fun getOriginFormattedPrice(micro: Long, currency: String?): String {
		val prefix = getPricePrefix(currency)
		val price = micro / 1000000.0
		return prefix + formatPrice(price)
	}

	/**
	 * Returns the given text unchanged when it has content. Only a null or blank currency falls
	 * back to formatting micros, and then without a prefix.
	 */
	fun getFormattedPrice(micro: Long, currency: String?): String {
		return if (currency == null || currency.isBlank()) {
			val price = micro / 1000000.0
			formatPrice(price)
		} else {
			currency
		}
	}

    /**
     * All three maps are cleared first, so a product missing from this response is dropped rather
     * than kept from an earlier one.
     */
    fun handleSKU(products: Map<String, Product>) {
		iapsMap.clear()
		subsMap.clear()
		entitledMap.clear()
        
        // Process each product based on its type
        for (sku in products.keys) {
            val product = products[sku] ?: continue
            when (product.productType) {
                ProductType.CONSUMABLE -> {
                    handleIAPDetails(sku, product)
                }
                ProductType.ENTITLED -> {
                    handleEntitledDetails(sku, product)
                }
                ProductType.SUBSCRIPTION -> {
                    handleSubsDetails(sku, product)
                }
            }
        }

		// Launched only after every map is rebuilt.
		CoroutineLauncher.launch(ApplicationScope.scope, PurchaseRestoreTask(this, null, 6))
    }

    private fun handleIAPDetails(productId: String, product: Product) {
		val iap = defaultIAPMap[productId]
		val discount = iap?.discount ?: 1f
		
		// Null or unparsable price text gives 0. If extractPrice yields 4.99 and the discount is
		// 0.5, microPrice is 4990000 and microPriceAmount is 9980000.
		val micros = (extractPrice(product.price) ?: 0.0) * 1000000.0
		val microPrice = micros.toLong()
		val discountPrice = (micros / discount).toLong()
		val currency = product.price ?: ""
		val prefix = getPricePrefix(currency)
		var price = currency.removePrefix(prefix).replace(",", "").toDoubleOrNull()
		price = price ?: (micros / 1000000.0)
		price /= discount
		val currencyPrice = prefix + formatPrice(price)

		val iapProduct = IapProduct(
			discount = discount,
			microPrice = microPrice,
			microPriceAmount = discountPrice,
			productId = productId,
			currency = currency,
			prefix = prefix,
			currencyPrice = currencyPrice,
			offerToken = null,
			sku = product.sku
		)
		iapsMap[productId] = iapProduct
    }

    private fun handleSubsDetails(productId: String, product: Product) {
		val manager = callback as StoreProductManager
		AppVersionInfo.load()
		// Returns before any map update, so gown_sub never appears in subsMap.
		if (productId == "gown_sub") return

		val sub = defaultSubsMap[productId]
		val discount = sub?.discount ?: 1f

		val micros = (extractPrice(product.price) ?: 0.0) * 1000000.0
		val microPrice = micros.toLong()
		val discountPrice = (micros / discount).toLong()
		val currency = product.price ?: ""
		val prefix = getPricePrefix(currency)
		var price = currency.removePrefix(prefix).replace(",", "").toDoubleOrNull()
		price = price ?: (micros / 1000000.0)
		price /= discount
		val currencyPrice = prefix + formatPrice(price)

		val subsProduct = BillingSubs(
			discount = discount,
			microPrice = microPrice,
			microPriceAmount = discountPrice,
			productId = productId,
			billingPeriod = product.subscriptionPeriod ?: "",
			currency = currency,
			prefix = prefix,
			currencyPrice = currencyPrice,
			sku = product.sku
		)
		subsMap[productId] = subsProduct
    }

    private fun handleEntitledDetails(productId: String, product: Product) {
		val entitled = defaultEntitledMap[productId]
		val discount = entitled?.discount ?: 1f

		val micros = (extractPrice(product.price) ?: 0.0) * 1000000.0
		val microPrice = micros.toLong()
		val discountPrice = (micros / discount).toLong()
		val currency = product.price ?: ""
		val prefix = getPricePrefix(currency)
		var price = currency.removePrefix(prefix).replace(",", "").toDoubleOrNull()
		price = price ?: (micros / 1000000.0)
		price /= discount
		val currencyPrice = prefix + formatPrice(price)

		val entitledProduct = BillingEntitled(
			discount = discount,
			microPrice = microPrice,
			microPriceAmount = discountPrice,
			productId = productId,
			currency = currency,
			prefix = prefix,
			currencyPrice = currencyPrice,
			offerToken = null,
			sku = product.sku
		)
		entitledMap[productId] = entitledProduct
    }

    /**
     * Processes a batch of receipts. Consumables are gathered for one restore task, and the
     * subscribed and premium flags are set from whether any live receipt of that type was seen.
     */
    private fun handleConsumablePurchase(receiptsList: List<Receipt>) {
        val skuList1 = mutableListOf<String>()
        var restoredSubscribed = false
        var restoredPremium = false
        for (receipt in receiptsList) {
			if (receipt.isCanceled) {
				continue
			}

            when (receipt.productType) {
                ProductType.CONSUMABLE -> {
                    skuList1.add(receipt.sku)
                }
                ProductType.SUBSCRIPTION -> {
					restoredSubscribed = true
                }
                ProductType.ENTITLED -> {
					restoredPremium = true
                }
            }

            // Sent for each non-canceled receipt of any type, so the store records each one as
            // fulfilled.
            PurchasingService.notifyFulfillment(receipt.receiptId, FulfillmentResult.FULFILLED)
        }

        if (skuList1.isNotEmpty()) {
            CoroutineLauncher.launch(ApplicationScope.scope, ConsumablesRestoreTask(this, skuList1, null, 3))
        }

		if (restoredSubscribed) {
			CoroutineLauncher.launch(ApplicationScope.scope, PurchaseRestoreTask(this, null, 0))
		}
		if (restoredPremium) {
			CoroutineLauncher.launch(ApplicationScope.scope, PurchaseRestoreTask(this, null, 1))
		}

		// Written even when false. For example, a batch whose only subscription receipt is
		// canceled clears the subscribed flag.
		BillingStore.setSubscribed(restoredSubscribed)
		BillingStore.setPremium(BillingStore.instance, restoredPremium)
    }

    /**
     * Handles a single receipt. Canceled ones only launch one task per type and are not
     * acknowledged. Live ones update BillingStore where applicable, launch follow-up work and then
     * notify fulfillment.
     */
    private fun handleConsumablePurchase(receipt: Receipt) {
        if (receipt.isCanceled) {
			when (receipt.productType) {
				ProductType.CONSUMABLE -> {
					CoroutineLauncher.launch(ApplicationScope.scope, PurchaseRestoreTask(this, null, 3))
				}
				ProductType.SUBSCRIPTION -> {
					CoroutineLauncher.launch(ApplicationScope.scope, PurchaseRestoreTask(this, null, 4))
				}
				ProductType.ENTITLED -> {
					CoroutineLauncher.launch(ApplicationScope.scope, PurchaseRestoreTask(this, null, 5))
				}
			}
        } else {
            when (receipt.productType) {
				ProductType.CONSUMABLE -> {
					CoroutineLauncher.launch(ApplicationScope.scope, AmazonReceiptSuspend(this, receipt, null, 0))
				}
				ProductType.SUBSCRIPTION -> {
					// Set synchronously before the task is launched.
					BillingStore.setSubscribed(true)
					CoroutineLauncher.launch(ApplicationScope.scope, PurchaseRestoreTask(this, null, 2))
				}
				ProductType.ENTITLED -> {
					BillingStore.setPremium(BillingStore.instance, true)
					CoroutineLauncher.launch(ApplicationScope.scope, AmazonReceiptSuspend(this, receipt, null, 1))
				}
			}
            PurchasingService.notifyFulfillment(receipt.receiptId, FulfillmentResult.FULFILLED)
        }
    }

    /**
     * Returns without action when there is no live activity. Any Throwable from parsing or
     * launching is swallowed.
     */
    private fun openDefaultStore() {
        try {
			val activity = ResourceCloser.currentActivity
            if (activity == null || activity.isFinishing || activity.isDestroyed) return

            val uri = Uri.parse("market://details?id=" + AppVersionInfo.current().appId)
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
			activity.startActivity(myAppLinkToMarket)
        } catch (anfe: Throwable) {
        }
    }

    /**
     * If no app handles the amzn scheme, startActivity throws ActivityNotFoundException and the
     * default store page is opened instead.
     */
    fun showManageSubscriptions() {
        try {
            val url = "amzn://apps/subscriptions"
			val intentManage = Intent(Intent.ACTION_VIEW, Uri.parse(url))
			val activity = ResourceCloser.currentActivity
            if (activity == null || activity.isFinishing || activity.isDestroyed) return

			activity.startActivity(intentManage)
        } catch (anfe: Exception) {
            openDefaultStore()
        }
    }

    /**
     * Resets only the flags and counter, so the next queryProducts requests product data again and
     * restarts the retry count. The product maps keep their contents.
     */
    override fun destroy() {
        isRetry = false
        isQueriedProducts = false
        isPurchaseUpdates = false
        queryPurchaseTimes = 0
    }
}
