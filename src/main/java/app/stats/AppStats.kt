/*
 * Keeps start-up timing values that several threads share, and names the kind of the active
 * connection. getNetworkType asks the connectivity service for the active network's capabilities
 * and returns the first match in the order Wi-Fi, Ethernet, cellular.
 */
package app.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.device.NetworkType
import com.melnelia.framework.AppHolder

/** Start-up timing of the init load and the network kind reported with its failures. */
object AppStats {
    /**
     * Both fields are volatile, so a write on one thread is visible to readers on other threads
     * without a lock.
     */
    @Volatile
    var foregroundStart = false

    @Volatile
    var lastSyncMillis = 0L

    fun getNetworkType(): NetworkType {
        val manager = AppHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkType.NETWORK_NONE
        // A missing service, no active network, or no capabilities each give NETWORK_NONE before
        // any transport is checked.
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            ?: return NetworkType.NETWORK_NONE
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.NETWORK_MOBILE
            else -> NetworkType.NETWORK_NONE
        }
    }
}
