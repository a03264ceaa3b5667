package billing.listener

import analytics.stats.PaintAnalytics
import app.analysis.Analytics
import app.analysis.PurchaseCoroutine
import app.billing.BillingEntitled
import app.billing.BillingStore
import app.billing.BillingSubs
import app.billing.IapProduct
import app.billing.LifecycleListener
import app.bribenex.BribeNex
import app.config.AppVersionInfo.InstallPrefs
import app.hints.HintCounters
import app.premium.PurchaseType
import app.premium.SubscribePrefs
import app.resources.strings.AppStrings
import app.resources.strings.purchaseFailedMessage
import app.resources.strings.purchaseSuccessMessage
import app.resources.strings.subscribeFailedMessage
import app.resources.strings.subscribeSuccessMessage
import app.resources.strings.subscriptionActiveMessage
import app.resources.strings.subscriptionInactiveMessage
import app.resources.strings.vipActiveMessage
import app.resources.strings.vipInactiveMessage
import app.settings.WinterConfig
import app.tasks3.MessageDispatcher
import kotlin.collections.iIll1i11_2

class StoreProductManager : LifecycleListener {
  /**
   * LinkedHashMap keeps insertion order, so callers see week, month, year in that order.
   */
  override fun buildSubscriptionProducts(): LinkedHashMap<String, BillingSubs> {
    val map = LinkedHashMap<String, BillingSubs>()
    run {
      // The list price in micros is divided by the first constructor factor, and the result is
      // formatted as dollars. For example, the month plan gives 9_990_000 / 0.5 = 19_980_000,
      // which prints as "$19.98"; the week plan's factor of 1.0 leaves "$4.99" unchanged.
      val j = (4_990_000L / 1.0f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown-sub-week",
          BillingSubs(1.0f, 1800, 4_990_000L, j, "gown-sub-week", "P1W", "$4.99", null, averageString, null))
    }
    run {
      val j = (9_990_000L / 0.5f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown-sub-month",
          BillingSubs(0.5f, 1800, 9_990_000L, j, "gown-sub-month", "P1M", "$9.99", null, averageString, null))
    }
    run {
      val j = (49_990_000L / 0.2f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown-sub-year",
          BillingSubs(0.2f, 1800, 49_990_000L, j, "gown-sub-year", "P1Y", "$49.99", null, averageString, null))
    }
    return map
  }

  override fun buildHintProducts(): LinkedHashMap<String, IapProduct> {
    val map = LinkedHashMap<String, IapProduct>()
    run {
      val j = (990_000L / 1.0f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown_10_hint",
          IapProduct(1.0f, 388, 990_000L, j, "gown_10_hint", "$0.99", null, averageString, null, null))
    }
    run {
      val j = (1_990_000L / 1.0f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown_25_hint",
          IapProduct(1.0f, 388, 1_990_000L, j, "gown_25_hint", "$1.99", null, averageString, null, null))
    }
    run {
      val j = (5_990_000L / 0.5f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown_100_hint",
          IapProduct(0.5f, 388, 5_990_000L, j, "gown_100_hint", "$5.99", null, averageString, null, null))
    }
    run {
      // 0.39f is not exact in binary, so this comes to about 25_615_384 micros, and the string
      // carries several decimals rather than two.
      val j = (9_990_000L / 0.39f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown_250_hint",
          IapProduct(0.39f, 388, 9_990_000L, j, "gown_250_hint", "$9.99", null, averageString, null, null))
    }
    run {
      val j = (990_000L / 0.5f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("hints_offer_20",
          IapProduct(0.5f, 388, 990_000L, j, "hints_offer_20", "$0.99", null, averageString, null, null))
    }
    return map
  }

  override fun buildVipProduct(): LinkedHashMap<String, BillingEntitled> {
    val map = LinkedHashMap<String, BillingEntitled>()
    run {
      val j = (8_990_000L / 0.6f).toLong()
      // 1E6 is a Double, so this division runs in Double after widening the Float, and the text
      // may show more digits than the Float-divided strings above.
      val averageString = "$" + j.toFloat() / 1E6
      InstallPrefs.ensureChannelLoaded()
      map.put("9.99vip",
          BillingEntitled(0.6f, 388, 8_990_000L, j, "9.99vip", "$8.99", null, averageString, null, null))
    }
    return map
  }

  override fun handleSubscribeProducts(subscribed: Boolean, productList: List<String>, showTip: Boolean,
      success: Boolean, isSubscription: Boolean) {
    if (success) {
      if (isSubscription) {
        productList.forEach {
          // Products with no details entry are skipped for analytics, but the success message
          // after the loop still shows once.
          val pode = iIll1i11_2.IliiL1LliI1i(BillingStore.inAppDetails)[it]
          if (pode != null) {
            val currencyCode = pode.currencyCode
            val micros = pode.priceMicros
            val value = micros.toDouble() / 1_000_000L
            val map = LinkedHashMap<String, Any>()
            map.put("content_information", it)
            // the store count is read from the config only once
            if (WinterConfig.colorStoreCount == -1) {
              WinterConfig.colorStoreCount = WinterConfig.getConfig().getInt("winter_color_into_store_count", 0)
            }
            map.put("quantity", WinterConfig.colorStoreCount)
            map.put("currency", currencyCode)
            map.put("value", value)
            Analytics.logEvent("subscription_success", map)
            try {
              Analytics.trackPurchase(PurchaseCoroutine(value, currencyCode, null, 1))
            } catch (e: Throwable) {
              // tracking failures do not affect the purchase
            }
          }
        }
        MessageDispatcher.showMessageResource(AppStrings.subscribeSuccessMessage)
      } else {
        MessageDispatcher.showMessageResource(AppStrings.subscribeFailedMessage)
      }
    }
    // The tip appears only when the resolved purchase type matches, whether or not the purchase
    // succeeded.
    if (showTip && SubscribePrefs.instance.resolveState() === PurchaseType.SUBSCRIBE) {
      if (subscribed) {
        MessageDispatcher.showMessageResource(AppStrings.subscriptionActiveMessage)
      } else {
        MessageDispatcher.showMessageResource(AppStrings.subscriptionInactiveMessage)
      }
    }
    // This runs on every subscription callback, even when success is false.
    if (isSubscription) {
      BribeNex.pushTotalHints()
    }
  }

  override fun handleVipProducts(subscribed: Boolean, productList: List<String>, showTip: Boolean,
      success: Boolean, isSubscription: Boolean) {
    if (success) {
      if (isSubscription) {
        productList.forEach {
          val pode = iIll1i11_2.IliiL1LliI1i(BillingStore.offerDetails)[it]
          if (pode != null) {
            val currencyCode = pode.currencyCode
            val micros = pode.priceMicros
            val value = micros.toDouble() / 1_000_000L
            PaintAnalytics.reportStorePurchase(it, currencyCode, value)
            Analytics.logPurchase(value, currencyCode)
          }
        }
        MessageDispatcher.showMessageResource(AppStrings.purchaseSuccessMessage)
      } else {
        MessageDispatcher.showMessageResource(AppStrings.purchaseFailedMessage)
      }
    }
    if (showTip && SubscribePrefs.instance.resolveState() === PurchaseType.VIP) {
      if (subscribed) {
        MessageDispatcher.showMessageResource(AppStrings.vipActiveMessage)
      } else {
        MessageDispatcher.showMessageResource(AppStrings.vipInactiveMessage)
      }
    }
    if (isSubscription) {
      BribeNex.pushTotalHints()
    }
  }

  override fun grantHints(amountPaid: Int, success: Boolean, productList: List<String>, isSubscription:
      Boolean) {
    if (success) {
      MessageDispatcher.showMessageResource(
          if (isSubscription) AppStrings.purchaseSuccessMessage else AppStrings.purchaseFailedMessage)
    }
    // Hints are granted only when something was paid; a zero or negative amountPaid skips both the
    // grant and the analytics.
    if (isSubscription && amountPaid > 0) {
      var total = 0
      productList.forEach {
        // each pack adds its hint count times the purchased quantity
        InstallPrefs.ensureChannelLoaded()
        // For example, amountPaid 2 with "gown_25_hint" gives a total of 50. An unknown product
        // adds no hints but is still reported below if it has details.
        if (it == "gown_10_hint") {
          total += amountPaid * 10
        } else {
          InstallPrefs.ensureChannelLoaded()
          if (it == "gown_25_hint") {
            total += amountPaid * 25
          } else {
            InstallPrefs.ensureChannelLoaded()
            if (it == "gown_100_hint") {
              total += amountPaid * 100
            } else {
              InstallPrefs.ensureChannelLoaded()
              if (it == "gown_250_hint") {
                total += amountPaid * 250
              } else {
                InstallPrefs.ensureChannelLoaded()
                if (it == "hints_offer_20") {
                  total += amountPaid * 20
                  // Only the offer pack bumps the goods counter, and the new count is emitted to
                  // collectors.
                  BillingStore.buyGoodsCount = BillingStore.buyGoodsCount + 1
                  BillingStore.buyGoodsFlow.emit(BillingStore.buyGoodsCount)
                }
              }
            }
          }
        }
        val pode = iIll1i11_2.IliiL1LliI1i(BillingStore.subscriptionDetails)[it]
        if (pode != null) {
          val currencyCode = pode.currencyCode
          val micros = pode.priceMicros
          val value = micros.toDouble() / 1_000_000L
          PaintAnalytics.reportStorePurchase(it, currencyCode, value)
          Analytics.logPurchase(value, currencyCode)
        }
      }
      // This assigns the batch total rather than adding to it, so applyBoughtHints must consume
      // the value before the next grant.
      HintCounters.Buy.boughtHints = total
      BribeNex.applyBoughtHints()
    }
  }
}
