/*
 * Keeps billing state in a key-value store as three boolean preferences and derives a purchase
 * type from them. syncFromStore, also exposed as storeUpdateHook, fills them from BillingStore,
 * and resolveState reads them.
 */
package app.premium

import app.billing.BillingStore
import app.data.prefs.BooleanPreference
import app.data.prefs.KeyValueStore

object SubscribePrefs {

    val dataStore by lazy {
        KeyValueStore(
            "get_billing_state"
        )
    }

    var vipEnable by BooleanPreference(dataStore, "vip_enable", false)
    var subscribedEnable by BooleanPreference(dataStore, "subscribed_enable", false)
    var getBillingState by BooleanPreference(dataStore, "get_billing_state", false)

    /**
     * 更新store通知
     */
    @JvmField
    val storeUpdateHook: () -> Unit = { syncFromStore() }

    // Copies the current billing state into the local preferences.
    fun syncFromStore() {
        getBillingState = true
        subscribedEnable = BillingStore.isPremiumUser()
        vipEnable = BillingStore.isValidSubscribe
    }

    /**
     * Once resolveState sets this, later preference changes are ignored until it is cleared.
     */
    var cachedState: PurchaseType? = null

    fun resolveState(): PurchaseType {
        cachedState?.let { return it }

        // vipEnable wins when both flags are true.
        return when {
            vipEnable -> PurchaseType.VIP
            subscribedEnable -> PurchaseType.SUBSCRIBE
            else -> PurchaseType.SUBSCRIBE
        }.also { cachedState = it }
    }
}
