/*
 * Holds the premium screen state and turns user intents into billing purchases, analytics records
 * and state updates. updatePrices copies formatted prices from BillingStore details into the
 * state. It runs on ColorConfig intents and whenever either details flow emits. The hint count is
 * mirrored from BribeNex. When DebugConfig's debug state is on, purchases are also applied
 * locally.
 */
package app.premium

import analytics.stats.PaintAnalytics
import app.billing.BillingActivity
import app.billing.BillingStore

import app.callback.ShareViewModel
import app.bribenex.BribeNex
import app.hints.HintCounters
import app.flow.HintStateFlow
import app.config.InstallPrefs
import ZalriNor.DebugConfig
import app.tasks3.showMessageText
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 会员页：提示包套餐、订阅套餐与当前选中项；
 * 价格取自 [BillingStore] 中的商品详情。
 */
class PremiumViewModel : ShareViewModel<PremiumUiState>() {

    /**
     * 初始状态：价格均为空字符串，默认选中月度订阅。
     */
    override fun initialState(): PremiumUiState {
        return PremiumUiState(
            tipsNum = 0,
            selectedType = SubscribeType.Monthly,
            weeklyPrice = "",
            monthlyPrice = "",
            yearlyPrice = "",
            productPrice1 = "",
            productPrice2 = "",
            productPrice3 = "",
            productPrice4 = "",
        )
    }

    // 从 BillingStore 的商品详情快照中取出各套餐并刷新价格
    fun updatePrices() {
        val inAppMap = BillingStore.inAppDetails.toMap()
        InstallPrefs.ensureChannelLoaded()
        val week = inAppMap.get("gown-sub-week")
        InstallPrefs.ensureChannelLoaded()
        val month = inAppMap.get("gown-sub-month")
        InstallPrefs.ensureChannelLoaded()
        val year = inAppMap.get("gown-sub-year")
        val subMap = BillingStore.subscriptionDetails.toMap()
        InstallPrefs.ensureChannelLoaded()
        val tips1 = subMap.get("gown_10_hint")
        InstallPrefs.ensureChannelLoaded()
        val tips2 = subMap.get("gown_25_hint")
        InstallPrefs.ensureChannelLoaded()
        val tips3 = subMap.get("gown_100_hint")
        InstallPrefs.ensureChannelLoaded()
        val tips4 = subMap.get("gown_250_hint")
        // Each field falls back to its current value when its product has no details, so a missing
        // entry keeps the old string; for example, an initial empty weeklyPrice stays empty until
        // week details appear.
        updateState {
            copy(
                weeklyPrice = week?.formattedPrice ?: weeklyPrice,
                monthlyPrice = month?.formattedPrice ?: monthlyPrice,
                yearlyPrice = year?.formattedPrice ?: yearlyPrice,
                productPrice1 = tips1?.formattedPrice ?: productPrice1,
                productPrice2 = tips2?.formattedPrice ?: productPrice2,
                productPrice3 = tips3?.formattedPrice ?: productPrice3,
                productPrice4 = tips4?.formattedPrice ?: productPrice4,
            )
        }
    }

    // Handle user intents
    fun handleIntent(intent: Intent) {
        when (intent) {
            is ColorConfig -> {
                updatePrices()
                // The ?. call skips the product query when billingClient is null.
                BillingStore.billingClient?.queryProducts(true)
            }

            is BuyProduct -> {
                val type = intent.type
                // Starts a goods purchase for the item's product ID, then records the press for
                // analytics.
                BillingStore.purchase(type.productId, BillingActivity.Goods)
                PaintAnalytics.ConsumptionRecord.storePressPurchase(type.productId)
                // In the debug state, the item's count is credited and buyTips runs right after
                // the purchase call, without waiting for a billing result.
                if (DebugConfig.anyDebugState.value) {
                    HintCounters.Buy.amount = type.count
                    BribeNex.buyTips()
                    showMessageText("测试模式：购买成功")
                }
            }

            is SelectedSubscribe -> {
                // The selection is stored first, so the UI reflects it even when no price details
                // exist and no click is recorded.
                updateState { copy(selectedType = intent.type) }
                val id = intent.type.productId
                val details = BillingStore.inAppDetails.toMap()[id]
                if (details != null) {
                    PaintAnalytics.ConsumptionRecord.subscriptionClick(
                        id,
                        details.currencyCode,
                        details.priceAmountMicros / 1_000_000.0,
                    )
                }
            }

            is BrokenCreativeDetector -> {
                // Subscribes to the type currently held in state, which is Monthly unless a
                // SelectedSubscribe intent changed it.
                val id = stateFlow.value.selectedType.productId
                BillingStore.purchase(id, BillingActivity.Subs)
                if (DebugConfig.anyDebugState.value) {
                    BillingStore.setSubscribed(true)
                    showMessageText("测试模式：订阅成功")
                }
            }
        }
    }

    init {
        // Both the flow and each emitted value are cast, so an unexpected runtime type throws
        // ClassCastException inside this coroutine.
        viewModelScope.launch { (BribeNex.hintCountFlow.value as HintStateFlow).collect { num -> updateState { copy(tipsNum = num as Int) } } }
        // Any change to either details map triggers a full price refresh for as long as
        // viewModelScope is active.
        viewModelScope.launch { BillingStore.inAppDetailsFlow.collect { updatePrices() } }
        viewModelScope.launch { BillingStore.subscribedDetailsFlow.collect { updatePrices() } }
    }
}
