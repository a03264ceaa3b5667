package app.download.coroutines

import kotlinx.coroutines.sync.Mutex

/** The custom_revenue trackers, one per event key, and the lock their sums are updated under. */
object AdHolder {
    val mutex = Mutex()

    val trackers = LinkedHashMap<String, RevenueTracker>()
}
