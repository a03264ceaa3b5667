package app.remoteconfig

import app.download.coroutines.AdHolder
import app.download.coroutines.RevenueTracker
import com.melnelia.shared.bean.revenue.RevenueConfig
import kotlinx.coroutines.sync.withLock
import launcher.CoroutineLauncher

/** Takes the custom_revenue events of a remote config to the revenue trackers. */
object DownloadPool {
    @JvmStatic
    fun getIt(): DownloadPool = this

    /** The events replace all trackers; each tracker goes on from the sum stored under its key. */
    fun submit(changes: List<Any>, configs: List<Any>) {
        val events = configs.filterIsInstance<RevenueConfig>()
        CoroutineLauncher.launch {
            AdHolder.mutex.withLock {
                AdHolder.trackers.clear()
                events.forEach { AdHolder.trackers[it.key] = RevenueTracker(it) }
            }
        }
    }
}
