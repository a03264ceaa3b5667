package app.billing

import app.data.prefs.BooleanPreference
import app.data.prefs.IntPreference
import app.data.prefs.KeyValueStore
import app.data.prefs.LongPreference
import app.time.TimeSource
import com.melnelia.billing.google.BillingGooglePlay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object BillingStore {

    private val storeLazy: KeyValueStore by lazy { createStore("billing") }

    var billingClient: BillingGooglePlay? = null
    val inAppDetails = LinkedHashMap<String, BillingIAPs>()
    val subscriptionDetails = LinkedHashMap<String, BillingIAPs>()
    val offerDetails = LinkedHashMap<String, BillingIAPs>()
    val premiumDetails = LinkedHashMap<String, BillingIAPs>()

    private var subscribedStateUpdateTime by LongPreference(storeLazy, "subscribed_state_update_time", 0L)
    private var subscribed by BooleanPreference(storeLazy, "subscribed_enable", false) { }
    private var premium by BooleanPreference(storeLazy, "vip_enable", false)
    private var buyGoodsCount by IntPreference(storeLazy, "buy_goods_count", 0)

    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never fails, a slow collector sees only the
     * newest value, and late collectors miss earlier ones.
     */
    val subscribedState =
        MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * replay = 1 hands the last emitted value to each new collector.
     */
    val inAppFlow by lazy { MutableSharedFlow<Boolean>(replay = 1) }
    val premiumState =
        MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val buyGoodsFlow by lazy { MutableSharedFlow<Boolean>(replay = 1) }
    val subscribedDetailsFlow = MutableSharedFlow<Map<String, BillingIAPs>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val inAppDetailsFlow = MutableSharedFlow<Map<String, BillingIAPs>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val premiumDetailsFlow = MutableSharedFlow<Map<String, BillingIAPs>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val callback: () -> Unit = { }

    /**
     * Clearing first drops keys absent from map; collectors receive map itself, not
     * subscriptionDetails.
     */
    fun setSubscriptionDetails(map: Map<String, BillingIAPs>) {
        subscriptionDetails.clear()
        subscriptionDetails.putAll(map)
        subscribedDetailsFlow.tryEmit(map)
    }

    fun setInAppDetails(map: Map<String, BillingIAPs>) {
        inAppDetails.clear()
        inAppDetails.putAll(map)
        inAppDetailsFlow.tryEmit(map)
    }

    fun setPremiumDetails(map: Map<String, BillingIAPs>) {
        premiumDetails.clear()
        premiumDetails.putAll(map)
        premiumDetailsFlow.tryEmit(map)
    }


    /**
     * Does nothing while billingClient is null.
     */
    fun purchase(productId: String, type: BillingActivity) {
        billingClient?.launchBilling(productId, type, null)
    }


    fun setPremium(value: Boolean, productIds: List<String> = emptyList()) {
        premium = value
        premiumState.tryEmit(value)
    }

    /**
     * The value is stored before emitting, so collectors reading isSubscribed see it, and the time
     * is stamped even when the value is unchanged.
     */
    fun setSubscribed(value: Boolean) {
        subscribed = value
        subscribedStateUpdateTime = TimeSource.FrameClock.current().nowMillis()
        subscribedState.tryEmit(value)
    }

    val isSubscribed: Boolean
        get() = subscribed

    /**
     * Either an active subscription or the stored premium flag counts.
     */
    val isPremiumUser: Boolean
        get() {
            return isSubscribed || premium
        }
}
