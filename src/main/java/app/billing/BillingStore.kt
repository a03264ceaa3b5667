/*
 * Singleton billing state holder: it caches product detail maps, keeps subscribed and premium
 * flags in a key-value store named "billing", and pushes every change to flows. Each map setter
 * replaces its cached map and then emits the same map. Each flag setter writes the stored flag
 * first and then emits the value. Purchases go through billingClient. Premium status counts either
 * flag.
 */
package app.billing

import app.data.prefs.BooleanPreference
import app.data.prefs.IntPreference
import app.data.prefs.KeyValueStore
import app.data.prefs.LongPreference
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object BillingStore {

    @JvmField
    val instance = this

    /**
     * One store backs all four persisted properties below.
     */
    private val storeLazy: KeyValueStore by lazy { KeyValueStore("billing") }

    /**
     * Stays null until assigned; purchase does nothing while it is null.
     */
    var billingClient: BillingService? = null
    // Subscription base plans (no offer), keyed by basePlanId.
    val inAppDetails = LinkedHashMap<String, BillingSubs>()
    // Hint packs, keyed by productId.
    val subscriptionDetails = LinkedHashMap<String, BillingIAPs>()
    // The lifetime VIP product.
    val offerDetails = LinkedHashMap<String, BillingEntitled>()
    // Subscription offers per base plan.
    val premiumDetails = LinkedHashMap<String, List<BillingSubs>>()

    /**
     * Only setSubscribed writes this, storing the wall-clock millis of its call.
     */
    private var subscribedStateUpdateTime by LongPreference(storeLazy, "subscribed_state_update_time", 0L)
    private var subscribed by BooleanPreference(storeLazy, "subscribed_enable", false) { }
    private var premium by BooleanPreference(storeLazy, "vip_enable", false)
    var buyGoodsCount by IntPreference(storeLazy, "buy_goods_count", 0)

    /**
     * A one-slot buffer with DROP_OLDEST means tryEmit never fails; with no replay, late
     * collectors miss earlier values.
     */
    val subscribedState =
        MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val inAppFlow by lazy { MutableStateFlow(false) }
    val premiumState =
        MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Replay 1 hands each new collector the latest count.
     */
    val buyGoodsFlow by lazy { MutableSharedFlow<Int>(replay = 1) }
    /**
     * A StateFlow skips values equal to its current one, so re-sending an equal map wakes no
     * collector.
     */
    val subscribedDetailsFlow = MutableStateFlow<Map<String, BillingSubs>>(emptyMap())
    val inAppDetailsFlow = MutableSharedFlow<Map<String, BillingIAPs>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val premiumDetailsFlow = MutableSharedFlow<Map<String, BillingEntitled>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val callback: () -> Unit = { }

    /**
     * Clearing first drops keys absent from map; collectors receive map itself, not
     * inAppDetails.
     */
    fun setSubscriptionDetails(map: Map<String, BillingSubs>) {
        inAppDetails.clear()
        inAppDetails.putAll(map)
        subscribedDetailsFlow.tryEmit(map)
    }

    /**
     * Same replace-then-emit steps as above, but it fills subscriptionDetails.
     */
    fun setInAppDetails(map: Map<String, BillingIAPs>) {
        subscriptionDetails.clear()
        subscriptionDetails.putAll(map)
        inAppDetailsFlow.tryEmit(map)
    }

    /**
     * Fills offerDetails; a lagging collector of premiumDetailsFlow sees only the newest map.
     */
    fun setPremiumDetails(map: Map<String, BillingEntitled>) {
        offerDetails.clear()
        offerDetails.putAll(map)
        premiumDetailsFlow.tryEmit(map)
    }


    /**
     * Passes null as the third argument to launchBilling.
     */
    fun purchase(productId: String, type: BillingActivity) {
        billingClient?.launchBilling(productId, type, null)
    }


    fun setPremium(value: Boolean, productIds: List<String> = emptyList()) {
        premium = value
        premiumState.tryEmit(value)
    }

    /**
     * Java callers see this method as updateSubscribed.
     */
    @JvmName("updateSubscribed")
    fun setSubscribed(value: Boolean) {
        subscribed = value
        subscribedStateUpdateTime = System.currentTimeMillis()
        subscribedState.tryEmit(value)
    }

    val isSubscribed: Boolean
        get() = subscribed

    /**
     * For example, subscribed false and premium true gives true; only both false gives false.
     */
    fun isPremiumUser(): Boolean {
        return isSubscribed || premium
    }

    fun isPremium(): Boolean = isPremiumUser()

    fun getSubscribed2(): Boolean = isSubscribed

    val vipEnable: Boolean
        get() = premium

    /**
     * Reads only the premium flag, so a subscribed user without it gets false here, unlike
     * isPremiumUser.
     */
    val isValidSubscribe: Boolean
        get() = premium
}
