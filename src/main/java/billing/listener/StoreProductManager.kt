/*
 * Supplies the store's fixed price catalog and reacts to purchase results reported by the billing
 * layer. The three build methods each return an insertion-ordered map keyed by product or
 * base-plan ID, and each entry's displayed original price is the charged micros divided by its
 * discount factor. The three handlers log revenue using price details looked up in BillingStore,
 * show a success, failure or restore message, and push hint totals through BribeNex. grantHints
 * also turns purchased hint packs into a count written to HintCounters.Buy before BribeNex.buyTips
 * runs.
 */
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
import app.config.InstallPrefs
import app.hints.HintCounters
import app.premium.PurchaseType
import app.premium.SubscribePrefs
import app.settings.WinterConfig
import app.resources.strings.Res
import app.resources.strings.billing_premium_restore_failed
import app.resources.strings.billing_premium_restore_success
import app.resources.strings.purchase_failed
import app.resources.strings.purchase_successful
import app.resources.strings.restore_failed
import app.resources.strings.restore_success
import app.resources.strings.subscription_failed
import app.resources.strings.subscription_successful
import app.tasks3.showMessageResource

class StoreProductManager : LifecycleListener {
  // The subscription product; its base plans are the weekly, monthly and yearly offers.
  val SUBSCRIPTION_PRODUCT_ID = "gown_sub"

  /**
   * Entries are inserted as week, month, year, so anything iterating the map sees that order;
   * originPrice is priceAmountMicros / discount, so a discount of 1.0 makes the original price
   * equal the real one.
   */
  override fun buildSubscriptionProducts(): LinkedHashMap<String, BillingSubs> {
    val map = LinkedHashMap<String, BillingSubs>()
    run {
      val j = (4_990_000L / 1.0f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      // ensureChannelLoaded runs before every put here and in the other builders; nothing it
      // returns is used.
      InstallPrefs.ensureChannelLoaded()
      map.put("gown-sub-week",
          BillingSubs(discount = 1.0f, priceAmountMicros = 4_990_000L, originPrice = j, basePlanId = "gown-sub-week", billingPeriod = "P1W",
              formattedPrice = "$4.99", originFormattedPrice = averageString))
    }
    run {
      // For the month plan, 9,990,000 / 0.5 = 19,980,000 micros, and 19,980,000 / 1,000,000 makes
      // averageString "$19.98".
      val j = (9_990_000L / 0.5f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown-sub-month",
          BillingSubs(discount = 0.5f, priceAmountMicros = 9_990_000L, originPrice = j, basePlanId = "gown-sub-month", billingPeriod = "P1M",
              formattedPrice = "$9.99", originFormattedPrice = averageString))
    }
    run {
      // The divisor 0.2f is not exact in binary, so the original micros can land slightly off a
      // round value, and averageString shows that.
      val j = (49_990_000L / 0.2f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown-sub-year",
          BillingSubs(discount = 0.2f, priceAmountMicros = 49_990_000L, originPrice = j, basePlanId = "gown-sub-year", billingPeriod = "P1Y",
              formattedPrice = "$49.99", originFormattedPrice = averageString))
    }
    return map
  }

  /**
   * Keys equal each productId, and grantHints compares against the same literal strings, so
   * renaming an ID here means changing it there too.
   */
  override fun buildHintProducts(): LinkedHashMap<String, IapProduct> {
    val map = LinkedHashMap<String, IapProduct>()
    run {
      val j = (990_000L / 1.0f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown_10_hint",
          IapProduct(discount = 1.0f, priceAmountMicros = 990_000L, originPrice = j, productId = "gown_10_hint", formattedPrice = "$0.99",
              originFormattedPrice = averageString))
    }
    run {
      val j = (1_990_000L / 1.0f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown_25_hint",
          IapProduct(discount = 1.0f, priceAmountMicros = 1_990_000L, originPrice = j, productId = "gown_25_hint", formattedPrice = "$1.99",
              originFormattedPrice = averageString))
    }
    run {
      val j = (5_990_000L / 0.5f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown_100_hint",
          IapProduct(discount = 0.5f, priceAmountMicros = 5_990_000L, originPrice = j, productId = "gown_100_hint", formattedPrice = "$5.99",
              originFormattedPrice = averageString))
    }
    run {
      // With discount 0.39, the original price is about 25.6 million micros, which displays as
      // roughly $25.6.
      val j = (9_990_000L / 0.39f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("gown_250_hint",
          IapProduct(discount = 0.39f, priceAmountMicros = 9_990_000L, originPrice = j, productId = "gown_250_hint", formattedPrice = "$9.99",
              originFormattedPrice = averageString))
    }
    run {
      val j = (990_000L / 0.5f).toLong()
      val c = 1_000_000L.toFloat()
      val averageString = "$" + j / c
      InstallPrefs.ensureChannelLoaded()
      map.put("hints_offer_20",
          IapProduct(discount = 0.5f, priceAmountMicros = 990_000L, originPrice = j, productId = "hints_offer_20", formattedPrice = "$0.99",
              originFormattedPrice = averageString))
    }
    return map
  }

  override fun buildVipProduct(): LinkedHashMap<String, BillingEntitled> {
    val map = LinkedHashMap<String, BillingEntitled>()
    run {
      val j = (8_990_000L / 0.6f).toLong()
      // A Float divided by the Double 1E6 gives a Double, so this string can print more decimal
      // digits than the Float-based strings in the other builders.
      val averageString = "$" + j.toFloat() / 1E6
      InstallPrefs.ensureChannelLoaded()
      map.put("9.99vip",
          BillingEntitled(discount = 0.6f, priceAmountMicros = 8_990_000L, originPrice = j, productId = "9.99vip", formattedPrice = "$8.99",
              originFormattedPrice = averageString))
    }
    return map
  }

  /**
   * When success is true, isSubscription picks the success or failure message, and revenue is
   * logged only when it is true. showTip drives the restore message separately from success.
   */
  override fun handleSubscribeProducts(subscribed: Boolean, productList: List<String>, showTip: Boolean,
      success: Boolean, isSubscription: Boolean) {
    if (success) {
      if (isSubscription) {
        productList.forEach {
          // A product missing from inAppDetails is skipped with no analytics, but the success
          // message is still shown.
          val pode = BillingStore.inAppDetails.toMap()[it]
          if (pode != null) {
            val currencyCode = pode.currencyCode
            val micros = pode.priceAmountMicros
            // Converts micros to currency units, so 4,990,000 becomes 4.99.
            val value = micros.toDouble() / 1_000_000L
            val map = LinkedHashMap<String, Any>()
            map.put("content_information", it)
            // the store count is read from the config only once
            if (WinterConfig.colorIntoStoreCountOverride == -1) {
              WinterConfig.colorIntoStoreCountOverride = WinterConfig.getConfig().getInt("winter_color_into_store_count", 0)
            }
            // quantity reports the cached config count, not how many units were bought.
            map.put("quantity", WinterConfig.colorIntoStoreCountOverride)
            map.put("currency", currencyCode)
            map.put("value", value)
            Analytics.logEvent("subscription_success", map)
            try {
              // The fourth argument is always 1, whatever the list length.
              Analytics.trackPurchase(PurchaseCoroutine(value, currencyCode, null, 1))
            } catch (e: Throwable) {
              // tracking failures do not affect the purchase
            }
          }
        }
        showMessageResource(Res.string.subscription_successful)
      } else {
        showMessageResource(Res.string.subscription_failed)
      }
    }
    // The restore message appears only while the stored purchase type is SUBSCRIBE, so a user with
    // a different stored type sees nothing from this handler.
    if (showTip && SubscribePrefs.resolveState() === PurchaseType.SUBSCRIBE) {
      if (subscribed) {
        showMessageResource(Res.string.restore_success)
      } else {
        showMessageResource(Res.string.restore_failed)
      }
    }
    if (isSubscription) {
      // This runs whenever isSubscription is true, even if success is false.
      BribeNex.pushTotalHints()
    }
  }

  /**
   * Follows the same flow as handleSubscribeProducts, but reads prices from offerDetails, reports
   * through PaintAnalytics and logPurchase, and shows the premium restore texts only for
   * PurchaseType.VIP.
   */
  override fun handleVipProducts(subscribed: Boolean, productList: List<String>, showTip: Boolean,
      success: Boolean, isSubscription: Boolean) {
    if (success) {
      if (isSubscription) {
        productList.forEach {
          val pode = BillingStore.offerDetails.toMap()[it]
          if (pode != null) {
            val currencyCode = pode.currencyCode
            val micros = pode.priceAmountMicros
            val value = micros.toDouble() / 1_000_000L
            PaintAnalytics.reportStorePurchase(it, currencyCode, value)
            Analytics.logPurchase(value, currencyCode)
          }
        }
        showMessageResource(Res.string.purchase_successful)
      } else {
        showMessageResource(Res.string.purchase_failed)
      }
    }
    // The gate is on VIP, so this handler and handleSubscribeProducts never both show a restore
    // message for the same stored state.
    if (showTip && SubscribePrefs.resolveState() === PurchaseType.VIP) {
      if (subscribed) {
        showMessageResource(Res.string.billing_premium_restore_success)
      } else {
        showMessageResource(Res.string.billing_premium_restore_failed)
      }
    }
    if (isSubscription) {
      BribeNex.pushTotalHints()
    }
  }

  /**
   * success only decides whether a message shows. Hints are granted only when isSubscription is
   * true and amountPaid is positive, so an amountPaid of 0 or less grants nothing. For example,
   * amountPaid 2 with ["gown_25_hint"] gives a total of 50.
   */
  override fun grantHints(amountPaid: Int, success: Boolean, productList: List<String>, isSubscription:
      Boolean) {
    if (success) {
      showMessageResource(
          if (isSubscription) Res.string.purchase_successful else Res.string.purchase_failed)
    }
    if (isSubscription && amountPaid > 0) {
      var total = 0
      productList.forEach {
        // each pack adds its hint count times the purchased quantity
        InstallPrefs.ensureChannelLoaded()
        // IDs outside the five known packs add nothing to total, but they still reach the price
        // lookup below.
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
                  // Only the offer pack increments buyGoodsCount and publishes the new count with
                  // tryEmit, which does not suspend.
                  BillingStore.buyGoodsCount = BillingStore.buyGoodsCount + 1
                  BillingStore.buyGoodsFlow.tryEmit(BillingStore.buyGoodsCount)
                }
              }
            }
          }
        }
        // Prices for hint packs are looked up in subscriptionDetails; a miss skips analytics and
        // leaves the hint total unchanged.
        val pode = BillingStore.subscriptionDetails.toMap()[it]
        if (pode != null) {
          val currencyCode = pode.currencyCode
          val micros = pode.priceAmountMicros
          val value = micros.toDouble() / 1_000_000L
          PaintAnalytics.reportStorePurchase(it, currencyCode, value)
          Analytics.logPurchase(value, currencyCode)
        }
      }
      // This assigns the batch total rather than adding to it, so buyTips must consume the value
      // before the next grant.
      HintCounters.Buy.amount = total
      BribeNex.buyTips()
    }
  }
}
