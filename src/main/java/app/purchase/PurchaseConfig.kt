package app.purchase

import app.premium.SubscribePrefs

/** Run before the billing client starts (startup task 7): the stored purchase type is read first. */
object PurchaseConfig {
    fun prepare() {
        SubscribePrefs.resolveState()
    }
}
