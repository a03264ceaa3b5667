package app.store

import app.premium.SubscribePrefs
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors of the billing store's subscribed and premium flows (startup tasks 13 and 14): each
 * change is copied into the local purchase preferences.
 */
object BillingCollectors {
    val stateCollector = FlowCollector<Boolean> { SubscribePrefs.storeUpdateHook() }
    val eventCollector = FlowCollector<Boolean> { SubscribePrefs.storeUpdateHook() }
}
