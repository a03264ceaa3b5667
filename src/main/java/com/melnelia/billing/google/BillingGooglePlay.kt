/*
 * Wraps the Play Billing client as a BillingService. init builds discounted fallback prices from
 * the listener's hint products, publishes them to BillingStore and creates the client.
 * queryProducts then fetches live product details into the display maps and starts restoring
 * outstanding purchases. launchBilling records tradeType and looks up the chosen product or offer;
 * the purchase-update listener uses that tradeType to consume the purchase, acknowledge it as
 * entitled, or acknowledge it as a subscription, and each outcome is handed to a coroutine on the
 * main dispatcher. Restore paths list INAPP and SUBS purchases and sort products by which default
 * map holds their id. init must run first, because the other methods read callback and
 * billingClient.
 */
package com.melnelia.billing.google

import app.config.InstallPrefs
import app.billing.BillingActivity
import app.billing.BillingEntitled
import app.billing.BillingService
import app.billing.BillingStore
import app.billing.BillingSubs
import app.billing.IapProduct
import app.billing.LifecycleListener
import app.concurrent.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import launcher.CoroutineLauncher
import androidx.annotation.Keep
import androidx.core.net.toUri
import android.content.Context
import android.content.Intent
import billing.BillingCallbackCoroutine
import billing.BillingPurchaseCoroutine
import billing.BillingQueryCoroutine
import billing.EntitledAcknowledgedCoroutine
import billing.BillingSubsCoroutine
import billing.LaunchBillingCoroutine
import billing.PurchaseRestoreTask
import billing.PurchaseStatusQuery
import billing.listener.StoreProductManager
import purchases.PurchaseResponseProcessor
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.safedk.android.utils.Logger
import com.melnelia.framework.AppHolder
import java.math.RoundingMode

/**
 * Keeps its state between asynchronous client callbacks: product-detail maps filled by the query
 * coroutines, the tradeType chosen at launch, and counters and flags that guard repeated purchase
 * queries. The volatile fields are touched both from client callbacks and from coroutines on
 * different dispatchers.
 */
@Keep
class BillingGooglePlay : BillingService {
    /**
     * Counts retry requests made through queryPurchaseList since the last first or forced query,
     * and is compared against queryPurchaseMaxTimes.
     */
    @Volatile
    var queryPurchaseTimes = 0

    /**
     * While true, non-forced queryPurchaseList calls return at once. It is cleared when a purchase
     * query fails and by destroy.
     */
    @Volatile
    var isPurchaseUpdates = false
    /**
     * Retry cap. Because queryPurchaseList uses a postfix check, counts 0, 1 and 2 pass, so at
     * most three retries follow each first query.
     */
    private val queryPurchaseMaxTimes = 3

    /**
     * Null before init and after destroy. Every use in this class goes through ?. or returns
     * early, so those calls do nothing while it is null.
     */
    var billingClient: BillingClient? = null
    /**
     * Set by init. Some methods read it first, so use before init throws
     * UninitializedPropertyAccessException instead of running with no listener.
     */
    lateinit var callback: LifecycleListener
    /**
     * Holds the latest restore or retry job. Only a first or forced query cancels the previous
     * one.
     */
    private var queryPurchaseJob: Job? = null

    // 记录是否已查询过产品详情
    @Volatile
    var isIAPsQueried = false

    /**
     * Cleared when the subscription details request fails, so that queryProductList queries again.
     */
    @Volatile
    var isSubsQueried = false

    /**
     * Set to true by init and cleared when an entitled details request fails. queryProductList
     * skips only while all three flags are true.
     */
    @Volatile
    var isEntitledQueried = false

    /**
     * Live ProductDetails by productId, kept for launchBilling. Only products with a positive
     * price are stored.
     */
    private val iapsProducts = mutableMapOf<String, ProductDetails>()
    private val entitledProducts = mutableMapOf<String, ProductDetails>()
    /**
     * Display models built from live details, keyed by productId.
     */
    val iapsMap = mutableMapOf<String, IapProduct>()
    private val subsMap = mutableMapOf<String, BillingSubs>()
    val entitledMap = mutableMapOf<String, BillingEntitled>()
    /**
     * Subscription offers grouped by basePlanId. handleSubsDetails appends to these lists.
     */
    val subsOffersMap = mutableMapOf<String, MutableList<BillingSubs>>()

    /**
     * Fallback models built in init from the listener's hints, with discounted display text. Their
     * keys are the product ids sent in detail queries. During restore, they also decide whether a
     * purchase is consumed or acknowledged as entitled.
     */
    private val defaultIAPMap = mutableMapOf<String, IapProduct>()
    /**
     * Keyed by basePlanId rather than productId.
     */
    private val defaultSubsMap = mutableMapOf<String, BillingSubs>()
    private val defaultEntitledMap = mutableMapOf<String, BillingEntitled>()

    /**
     * Replaced by the subscription ProductDetails whenever a detail response carries subscription
     * offers.
     */
    var subsProductDetails: ProductDetails? = null
    /**
     * The last subscription purchase that was acknowledged here or found active.
     */
    var subsPurchase: Purchase? = null
    /**
     * Set by launchBilling and read by purchasesUpdatedListener to decide how every returned
     * purchase is handled, so it must be set before a purchase flow starts.
     */
    var tradeType = BillingActivity.Goods
    var subsProductId = ""

    companion object Companion {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent != null) context.startActivity(intent)
        }

    }

    override fun init(callback: LifecycleListener) {
        val context = AppHolder.application
        // 保存回调
        this.callback = callback
        // 设置查询标志
        this.isEntitledQueried = true
        // 构建和缓存默认商品信息
        val noAdStore = callback.buildHintProducts()
        // 把所有价格进行打折处理
        defaultIAPMap.clear()
        // Example: if removing the prefix leaves "1,299.00", dropping the comma gives 1299.0, and
        // with discount 0.5 the text becomes prefix + formatPrice(2598.0). When the text does not
        // parse, micros are used instead, so 4_990_000 gives 4.99.
        noAdStore.values.forEach { iap ->
            val official = iap.formattedPrice
            val discount = iap.discount
            val prefix = getPricePrefix(official)
            val raw = official.removePrefix(prefix).replace(",", "").toDoubleOrNull()
                ?: (iap.priceAmountMicros.toDouble() / (1000_000L))
            // For a discount below 1, dividing yields the higher pre-discount figure, which is
            // written into the copy's formatted field.
            val price = raw / discount
            val discountFormatted = formatPrice(price)
            val discountIap = iap.copy(
                formatted = prefix + discountFormatted
            )
            defaultIAPMap[iap.productId] = discountIap
        }
        // BillingStore receives these fallback entries before any live detail query has run.
        BillingStore.setInAppDetails(defaultIAPMap)
        // 构建和缓存默认商品信息
        val subs1 = callback.buildSubscriptionProducts()
        // 把所有价格进行打折处理
        defaultSubsMap.clear()
        // Uses the same parse-and-divide steps as the in-app loop above.
        subs1.values.forEach { subs ->
            val official = subs.formattedPrice
            val discount = subs.discount
            val prefix = getPricePrefix(official)
            val raw = official.removePrefix(prefix).replace(",", "").toDoubleOrNull()
                ?: (subs.priceAmountMicros.toDouble() / (1000_000L))
            val price = raw / discount
            val discountFormatted = formatPrice(price)
            val discountSubs = subs.copy(
                formatted = prefix + discountFormatted
            )
            // Keyed by basePlanId, so when two hints share a base plan only the last one is kept.
            defaultSubsMap[subs.basePlanId] = discountSubs
        }
        BillingStore.setSubscriptionDetails(defaultSubsMap)

        // 构建和缓存默认商品信息
        val vip = callback.buildVipProduct()
        // 把所有价格进行打折处理
        defaultEntitledMap.clear()
        // Entitled hints take the same steps and are keyed by productId; for duplicate ids the
        // last one wins.
        vip.values.forEach { vip ->
            val official = vip.formattedPrice
            val discount = vip.discount
            val prefix = getPricePrefix(official)
            val raw = official.removePrefix(prefix).replace(",", "").toDoubleOrNull()
                ?: (vip.priceAmountMicros.toDouble() / (1000_000L))

            val price = raw / discount
            val discountFormatted = formatPrice(price)
            val discountIap = vip.copy(
                formatted = prefix + discountFormatted
            )
            defaultEntitledMap[vip.productId] = discountIap
        }
        BillingStore.setPremiumDetails(defaultEntitledMap)
        // purchasesUpdatedListener is a property initialised at construction, so it is already
        // non-null when init runs.
        val billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts() // 启用一次性产品
                    .enablePrepaidPlans()    // 启用部分预付计划
                    .build()
            )
            .build()
        // Assigned last, so until init finishes the query methods still see null and return.
        this.billingClient = billingClient
    }

    /**
     * Receives the results of flows started by launchBilling. An OK response (0) with a null list
     * does nothing.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == 0) {
                if (purchases != null) {
                    for (purchase in purchases) {
                        // Every purchase in the batch is handled according to the type set by the
                        // most recent launchBilling call.
                        when (tradeType) {
                            BillingActivity.Goods -> consumeIAPs(purchase, restored = false, true)
                            BillingActivity.Subs -> acknowledgeSubscription(
                                purchase,
                                restored = false,
                                true
                            )

                            BillingActivity.VIP -> acknowledgeEntitled(
                                purchase,
                                restored = false,
                                true
                            )
                        }
                    }
                }
            } else {
                // Any non-OK result, user cancellation included, is handed to PurchaseStatusQuery
                // with mode 0 on the main dispatcher.
                CoroutineLauncher.launch(CoroutineDispatchers.main, { PurchaseStatusQuery(0, this@BillingGooglePlay).invokeSuspend() })
            }
        }

    /**
     * 3. 补发订单漏单状态查询
     */
    fun queryIAPsPurchaseStatus(restored: Boolean) {
        // 确保回调已初始化（未初始化时抛出异常）
        callback
        // 初始化 IAPs 补发订单
        val billingClient = billingClient ?: return
        // Lists only INAPP purchases; subscriptions go through querySubsPurchaseStatus.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP).build()

        // Each purchase is sorted by whether any of its products is a key of defaultIAPMap or
        // defaultEntitledMap, with consumables checked first. Products found in neither map are
        // ignored. A failed query clears isPurchaseUpdates.
        billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchaseList) {
                    // Unacknowledged purchased items are consumed or acknowledged. Acknowledged
                    // ones matter only when they are entitled, in which case premium is marked
                    // again.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // 处理未确认的购买
                        if (!purchase.isAcknowledged) {
                            if (purchase.products.any { defaultIAPMap.containsKey(it) }) {
                                // 消耗型道具
                                consumeIAPs(purchase, restored, false)
                            } else if (purchase.products.any { defaultEntitledMap.containsKey(it) }) {
                                // 直接终身订阅
                                acknowledgeEntitled(purchase, restored, false)
                            }
                        } else if (purchase.products.any { defaultEntitledMap.containsKey(it) }) {
                            // An entitled purchase that is already acknowledged needs no client
                            // call. Premium is set directly, and PurchaseResponseProcessor mode 1
                            // reports it.
                            BillingStore.setPremium(true)
                            CoroutineLauncher.launch(
                                CoroutineDispatchers.main,
                                { PurchaseResponseProcessor(1, this@BillingGooglePlay, purchase, restored).invokeSuspend() }
                            )
                        }
                    } else {
                        // States other than PURCHASED take the same consume-or-acknowledge path,
                        // without checking acknowledgement.
                        if (purchase.products.any { defaultIAPMap.containsKey(it) }) {
                            // 消耗型道具
                            consumeIAPs(purchase, restored, false)
                        } else if (purchase.products.any { defaultEntitledMap.containsKey(it) }) {
                            // 直接终身订阅
                            acknowledgeEntitled(purchase, restored, false)
                        }
                    }
                }
            } else isPurchaseUpdates = false
        }
    }

    // IAPs消耗处理
    private fun consumeIAPs(purchase: Purchase, restored: Boolean, fromPurchase: Boolean) {
        // Consuming lets a consumable be bought again. Quantity and product ids are passed on only
        // after the consume succeeds.
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == 0) {
                val quantity = purchase.quantity
                // The product ids are copied into a fresh ArrayList before the coroutine receives
                // them.
                val products = ArrayList<String>()
                products.addAll(purchase.products)
                CoroutineLauncher.launch(
                    CoroutineDispatchers.main,
                    BillingSubsCoroutine(this, quantity, products, restored, fromPurchase, null) as suspend CoroutineScope.() -> Unit
                )
            } else {
                // A failed consume reports through BillingCallbackCoroutine with code 3. The
                // acknowledge paths use 0, 1 and 2, so each outcome carries its own code.
                CoroutineLauncher.launch(
                    CoroutineDispatchers.main,
                    BillingCallbackCoroutine(this, restored, fromPurchase, null, 3) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * ENTITLED（终身）确认处理
     */
    private fun acknowledgeEntitled(purchase: Purchase, restored: Boolean, fromPurchase: Boolean) {
        val acknowledgePurchase =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                .build()
        // On success, premium is set in BillingStore from the client callback before the
        // main-dispatcher coroutine starts. On failure, code 0 is reported.
        billingClient?.acknowledgePurchase(acknowledgePurchase) { billingResult ->
            if (billingResult.responseCode == 0) {
                BillingStore.setPremium(true)
                CoroutineLauncher.launch(
                    CoroutineDispatchers.main,
                    { EntitledAcknowledgedCoroutine(this@BillingGooglePlay, purchase, restored, fromPurchase).invokeSuspend() }
                )
            } else {
                CoroutineLauncher.launch(
                    CoroutineDispatchers.main,
                    BillingCallbackCoroutine(this, restored, fromPurchase, null, 0) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * SUBSCRIPTION（订阅）确认处理
     */
    private fun acknowledgeSubscription(purchase: Purchase, restored: Boolean, fromPurchase: Boolean) {
        // 确认订阅处理
        val acknowledgePurchase =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                .build()
        // On success, the purchase becomes subsPurchase and the subscribed flag is set before code
        // 1 is reported. On failure, code 2 is reported and both are left unchanged.
        billingClient?.acknowledgePurchase(acknowledgePurchase) { billingResult ->
            if (billingResult.responseCode == 0) {
                subsPurchase = purchase
                BillingStore.setSubscribed(true)
                CoroutineLauncher.launch(
                    CoroutineDispatchers.main,
                    BillingCallbackCoroutine(this, restored, fromPurchase, null, 1) as suspend CoroutineScope.() -> Unit
                )
            } else {
                CoroutineLauncher.launch(
                    CoroutineDispatchers.main,
                    BillingCallbackCoroutine(this, restored, fromPurchase, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Both calls launch coroutines, so the detail query and the purchase restore run independently
     * and neither waits for the other.
     */
    override fun queryProducts(force: Boolean) {
        queryProductList()
        queryPurchaseList(isFirst = true, force = force)
    }

    /**
     * 统一处理商品详情查询
     */
    private fun queryProductList() {
        // 缓存有效性验证
        if (isIAPsQueried && isSubsQueried && isEntitledQueried) return
        // Runs BillingQueryCoroutine mode 0 on the io dispatcher. If an earlier query partly
        // failed, one flag is still false, so the next call runs it again.
        CoroutineLauncher.launch(CoroutineDispatchers.io, { BillingQueryCoroutine(this@BillingGooglePlay, 0)() })
    }

    /**
     * 1. 查询 ENTITLED 列表并处理
     */
    suspend fun queryEntitledDetails() {
        // When the client is gone, this returns without changing isEntitledQueried.
        val client = billingClient ?: return
        val builder = QueryProductDetailsParams.newBuilder()
        // Sends one INAPP entry per entitled hint id; the requested ids always come from the
        // defaults.
        val products = builder.setProductList(
            defaultEntitledMap.keys.map { productId ->
                QueryProductDetailsParams
                    .Product.newBuilder().setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP).build()
            }
        ).build()
        // Suspends until the client returns a result and a detail list that may be null.
        val (result, realRequest) = client.queryProductDetails(products)
        if (result.responseCode != 0) {
            // Clearing the flag lets the next queryProductList retry the request.
            isEntitledQueried = false;return
        }
        // Only INAPP details are handled; a null list adds nothing.
        realRequest?.forEach { productDetail ->
            when (productDetail.productType) {
                BillingClient.ProductType.INAPP -> {
                    // 处理终身逻辑 一次性订阅逻辑
                    handleEntitledDetails(productDetail)
                }
            }
        }
    }

    /**
     * 2. 查询 IAPS 列表并处理
     */
    suspend fun queryIAPDetails() {
        val client = billingClient ?: return
        val builder = QueryProductDetailsParams.newBuilder()
        // The ids come from the consumable hints built in init.
        val products = builder.setProductList(defaultIAPMap.keys.map { productId ->
            QueryProductDetailsParams
                .Product.newBuilder().setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP).build()
        }).build()
        val (result, realRequest) = client.queryProductDetails(products)
        if (result.responseCode != 0) {
            // Clearing the flag lets the next queryProductList retry the request.
            isIAPsQueried = false;return
        }
        realRequest?.forEach { productDetail ->
            when (productDetail.productType) {
                BillingClient.ProductType.INAPP -> {
                    // 初始化 IAPS 详情
                    handleIAPDetails(productDetail)
                }
            }
        }
    }

    /**
     * 3. 查询 SUBSCRIPTION 列表并处理
     */
    suspend fun querySubsDetails() {
        val client = billingClient ?: return
        val builder = QueryProductDetailsParams.newBuilder()
        // Requests a single SUBS product whose id the callback exposes. A callback that is not a
        // StoreProductManager throws ClassCastException here.
        val products = builder.setProductList(listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId((callback as StoreProductManager).SUBSCRIPTION_PRODUCT_ID)
                .setProductType(BillingClient.ProductType.SUBS).build() // 订阅使用 SUBS 类型
        )).build()
        val (result, realRequest) = client.queryProductDetails(products)
        if (result.responseCode != 0) {
            // Clearing the flag lets the next queryProductList retry the request.
            isSubsQueried = false;return
        }
        // Each SUBS detail replaces subsProductDetails and appends its offers.
        realRequest?.forEach { productDetail ->
            when (productDetail.productType) {
                BillingClient.ProductType.SUBS -> {
                    // 初始化 创建 BillingSubs 对象
                    handleSubsDetails(productDetail)
                }
            }
        }
    }


    /**
     * 4. 查询补发订单
     */
    fun queryPurchaseList(isFirst: Boolean, force: Boolean = false) {
        // While isPurchaseUpdates is true, only a forced call gets through.
        if (isPurchaseUpdates && !force) return
        // A first or forced call resets the retry count and replaces the running job with
        // PurchaseRestoreTask mode 1.
        if (isFirst || force) {
            queryPurchaseTimes = 0
            queryPurchaseJob?.cancel()
            queryPurchaseJob = CoroutineLauncher.launch(CoroutineDispatchers.io, { PurchaseRestoreTask(1, this@BillingGooglePlay, force).invokeSuspend() })
        } else {
            // The postfix ++ compares the old value, so calls that see 0, 1 and 2 launch
            // BillingQueryCoroutine mode 1. Later calls still raise the count but launch nothing
            // until a first or forced query resets it. This path does not cancel the earlier job.
            if (queryPurchaseTimes++ < queryPurchaseMaxTimes) {
                queryPurchaseJob = CoroutineLauncher.launch(CoroutineDispatchers.io, { BillingQueryCoroutine(this@BillingGooglePlay, 1)() })
            }
        }
    }

    /**
     * Builds the display model from live details, taking the discount from the matching fallback
     * hint, or 1 when there is no hint.
     */
    private fun handleIAPDetails(product: ProductDetails) {
        val formatted = product.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        val prefix = getPricePrefix(formatted)
        val discount = defaultIAPMap[product.productId]?.discount ?: 1f
        val priceMicros = product.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        // Long divided by Float is computed in Float and then truncated: 2_990_000 with discount
        // 0.5 gives 5_980_000.
        val originMicros = (priceMicros / discount).toLong()
        // The display text follows the init loops: the parsed text, or micros / 1_000_000 when
        // parsing fails, then divided by the discount.
        val rawPrice =
            formatted.removePrefix(prefix).replace(",", "").toDoubleOrNull() ?: (priceMicros.toDouble() / (1000_000L))
        val formattedDiscount = prefix + formatPrice(rawPrice / discount)
        val iap = IapProduct(
            discount = discount,
            priceAmountMicros = priceMicros,
            originPrice = originMicros,
            productId = product.productId,
            formattedPrice = formatted,
            originFormattedPrice = formattedDiscount,
            currencyCode = product.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "USD",
        )
        // Products without one-time offer details have 0 micros and are never stored, so
        // launchBilling cannot find them.
        if (priceMicros > 0L) {
            iapsMap[product.productId] = iap
            iapsProducts[product.productId] = product
        }
    }

    /**
     * Takes the same steps as handleIAPDetails, but the discount comes from the entitled fallbacks
     * and the results go into the entitled maps.
     */
    private fun handleEntitledDetails(product: ProductDetails) {
        val formatted = product.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        val prefix = getPricePrefix(formatted)
        val discount = defaultEntitledMap[product.productId]?.discount ?: 1f
        val priceMicros = product.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        val originMicros = (priceMicros / discount).toLong()
        val rawPrice =
            formatted.removePrefix(prefix).replace(",", "").toDoubleOrNull() ?: (priceMicros.toDouble() / (1000_000L))
        val formattedDiscount = prefix + formatPrice(rawPrice / discount)
        val iap = BillingEntitled(
            discount = discount,
            priceAmountMicros = priceMicros, originPrice = originMicros,
            productId = product.productId, formattedPrice = formatted, originFormattedPrice = formattedDiscount,
            currencyCode = product.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "USD",
        )
        if (priceMicros > 0L) {
            entitledMap[product.productId] = iap
            entitledProducts[product.productId] = product
        }
    }

    /**
     * Does nothing when the details carry no subscription offers.
     */
    private fun handleSubsDetails(product: ProductDetails) {
        product.subscriptionOfferDetails?.let { offerList ->
            subsProductDetails = product
            offerList.forEach { offer ->
                // 安全检查：确保 pricingPhaseList 不为空
                if (offer.pricingPhases.pricingPhaseList.isNotEmpty()) {
                    // Only the first pricing phase of each offer is read.
                    val phase = offer.pricingPhases.pricingPhaseList[0]
                    val formatted = phase.formattedPrice
                    val prefix = getPricePrefix(formatted)
                    val priceMicros = phase.priceAmountMicros
                    // 获取原始价格
                    val originMicros: Long = offer.pricingPhases.pricingPhaseList.first().priceAmountMicros
                    // 优惠率 = 折扣价(小) / 原价(大)
                    val discount: Float = if (originMicros > 0 && originMicros > priceMicros) {
                        // The ratio is kept to two decimal places with HALF_UP: 2_990_000 over
                        // 5_990_000 is 0.4991…, which is stored as 0.50.
                        priceMicros.toBigDecimal().divide(
                            originMicros.toBigDecimal(),
                            2,
                            RoundingMode.HALF_UP
                        ).toFloat()
                    } else 1f
                    val rawPrice =
                        formatted.removePrefix(prefix).replace(",", "").toDoubleOrNull() ?: (priceMicros.toDouble() / (1000_000L))
                    val priceDiscount = rawPrice / discount
                    val formattedDiscount = prefix + formatPrice(priceDiscount)
                    val subsInfo = BillingSubs(
                        offer.basePlanId,
                        phase.billingPeriod,
                        formatted,
                        prefix,
                        priceMicros,
                        originMicros,
                        formattedDiscount,
                        discount,
                        currencyCode = product.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "USD",
                        offerId = offer.offerId,
                        offerToken = offer.offerToken
                    )
                    // 仅在价格有效时添加
                    if (priceMicros > 0L) {
                        // Offers that share a base plan accumulate in one list. This class never
                        // clears these lists, so a repeated query appends again.
                        subsOffersMap.getOrPut(offer.basePlanId) { mutableListOf() }.add(subsInfo)
                    }
                }
            }
        }
    }

    /**
     * Starts PurchaseRestoreTask mode 0 on the io dispatcher, passing restored through.
     */
    override fun queryBillingStatus(restored: Boolean) {
        CoroutineLauncher.launch(CoroutineDispatchers.io, { PurchaseRestoreTask(0, this@BillingGooglePlay, restored).invokeSuspend() })
    }

    /**
     * 5. 查询软件在Google上的真实订阅状态
     */
     /**
     * Subscription 订阅状态查询
     */
    fun querySubsPurchaseStatus(restored: Boolean, retry: Boolean) {
        // 确保回调已初始化（未初始化时抛出异常）
        callback
        // Lists SUBS purchases only.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()
        // With no client there is no callback and no status change.
        billingClient?.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // An empty OK list clears the subscribed flag and reports code 0 to
                // BillingPurchaseCoroutine.
                if (purchaseList.isEmpty()) {
                    BillingStore.setSubscribed(false)
                    CoroutineLauncher.launch(CoroutineDispatchers.main, BillingPurchaseCoroutine(this, restored, null, 0) as suspend CoroutineScope.() -> Unit) // 0: 处理无订阅逻辑
                    return@queryPurchasesAsync
                }
                // 遍历所有订阅
                for (purchase in purchaseList) {
                    // The first active purchase wins and ends the loop. If none is active, no
                    // coroutine is launched and the subscribed flag is not set here, although
                    // acknowledgement callbacks may still set it.
                    val active = handleSubsPurchaseStatus(purchase, restored)
                    // 找到有效订阅，立即回调并返回
                    if (active) {
                        subsPurchase = purchase
                        BillingStore.setSubscribed(true)
                        CoroutineLauncher.launch(CoroutineDispatchers.main, BillingPurchaseCoroutine(this, restored, null, 1) as suspend CoroutineScope.() -> Unit) // 1：处理有效订阅逻辑
                        return@queryPurchasesAsync
                    }
                }
            } else {
                // Clearing isPurchaseUpdates lets the retry below pass queryPurchaseList's guard;
                // the retry count limits how often this repeats.
                isPurchaseUpdates = false
                if (retry) queryPurchaseList(isFirst = false)
            }
        }
    }

    /**
     * Purchase 订阅状态处理
     *
     */

    private fun handleSubsPurchaseStatus(purchase: Purchase, restored: Boolean): Boolean {
        // Returns true only for a purchased, acknowledged subscription. Unacknowledged purchased
        // subscriptions, and pending or unspecified ones, are sent to acknowledgeSubscription,
        // which reports through its own callback; here they count as inactive.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                // 非续费状态 确认订阅处理
                acknowledgeSubscription(purchase, restored, false)
            } else {
                return true
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            acknowledgeSubscription(purchase, restored, false)
        }
        return false
    }


    override fun launchBilling(productId: String, type: BillingActivity, productKey: String?) {
        // 获取Activity
        val activity =
            AppHolder.mainActivity.takeIf { it != null && !it.isFinishing && !it.isDestroyed }
                ?: return
        // A missing or closing main activity returns earlier, before tradeType changes. Past this
        // point, tradeType is set even if no product is found below.
        tradeType = type
        // product
        val product: Any? = when (type) {
            BillingActivity.Goods -> {
                // A product is found here only after queryIAPDetails has stored it.
                iapsProducts[productId]
            }

            BillingActivity.VIP -> entitledProducts[productId]
            BillingActivity.Subs -> {
                subsProductId = productId
                if (productKey.isNullOrEmpty())
                    BillingStore.inAppDetails[productId]
                else BillingStore.premiumDetails[productId]?.firstOrNull { it.offerId == productKey }
            }

        }
        // A missing product starts nothing and reports nothing. Otherwise, the flow starts from an
        // io coroutine with the activity captured above.
        if (product != null) {
            CoroutineLauncher.launch(CoroutineDispatchers.io, { LaunchBillingCoroutine(this@BillingGooglePlay, product, activity).invokeSuspend() })
        }
    }

    /**
     * Ends the connection and resets the query flags and retry count, so a later init and
     * queryProducts query again. The cached maps are kept.
     */
    override fun destroy() {
        billingClient?.endConnection()
        billingClient = null
        isIAPsQueried = false
        isSubsQueried = false
        isEntitledQueried = false
        isPurchaseUpdates = false
        queryPurchaseTimes = 0
    }

    /**
     * Uses the given text unless it is null or blank; in that case 1_990_000 micros becomes
     * formatPrice(1.99).
     */
    fun getFormattedPrice(priceMicros: Long, formatted: String?): String {
        return if (formatted.isNullOrBlank()) {
            formatPrice(priceMicros.toDouble() / 1000_000L)
        } else {
            formatted
        }
    }

    /**
     * Joins the prefix taken from formatted with the micros converted to units; for example,
     * 5_980_000 becomes formatPrice(5.98).
     */
    fun getOriginFormattedPrice(originMicros: Long, formatted: String?): String {
        return getPricePrefix(formatted) + formatPrice(originMicros.toDouble() / 1000_000L)
    }

    /**
     * When no live main activity exists, nothing opens. An exception from building or starting the
     * intent falls back to openDefaultStore.
     */
    fun showManageSubscriptions() {
        try {
            // 尝试打开 Google Play 的订阅管理页面
            val intent = Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/account/subscriptions".toUri()
            ).apply {
                // Limits the view intent to the Play Store app. Without that app, startActivity
                // throws ActivityNotFoundException and the catch below takes over.
                setPackage("com.android.vending")
            }
            AppHolder.mainActivity
                .takeIf { it != null && !it.isFinishing && !it.isDestroyed }
                ?.let { startActivitySafely(it, intent) }
        } catch (_: Exception) {
            // 如果无法打开订阅管理页面，打开默认商店
            openDefaultStore()
        }
    }

    /**
     * Opens the store details page for the package name in InstallPrefs' cached store. Any
     * throwable is swallowed, so a failure passes silently.
     */
    private fun openDefaultStore() {
        try {
            AppHolder.mainActivity
                .takeIf { it != null && !it.isFinishing && !it.isDestroyed }
                ?.let { act ->
                    val playIntent = Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=${InstallPrefs.getCacheStore().packageName}".toUri()
                    )
                    startActivitySafely(act, playIntent)
                }
        } catch (_: Throwable) {
        }
    }
}
