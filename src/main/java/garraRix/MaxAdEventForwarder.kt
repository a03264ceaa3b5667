package garraRix

import iLllIi1LIi.AdDataMapper
import app.ads.AdEventListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/**
 * An adapter that forwards MAX SDK callbacks to a list of registered [AdEventListener]s.
 * It also invokes a callback when an ad is loaded.
 */
class MaxAdEventForwarder : MaxAdViewAdListener, MaxAdRevenueListener {

    // List of listeners to forward events to.
    val listeners = ArrayList<AdEventListener>()

    // Callback to execute upon successful ad load.
    var loadCallback: ((Map<*, *>) -> Unit)? = null

    /**
     * The map is built once and the same instance goes to the load callback and to every listener.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        val adData = AdDataMapper.adToMap(maxAd)
        // Notify the load callback before the listeners.
        loadCallback?.invoke(adData)

        // Listeners are copied under the lock and called outside it, so a listener may add or
        // remove listeners during dispatch without a ConcurrentModificationException.
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            listener.onBannerEvent(adData)
        }
        maxAd.networkName
    }

    /** A banner shown again from its holder: its stored data goes to the listeners as a load. */
    fun onMetadata(adData: Map<*, *>?) {
        adData ?: return
        synchronized(listeners) { listeners.toList() }.forEach { it.onBannerEvent(adData) }
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        // Handle case where ad object is not available.
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            // A failed load has no MaxAd, so the error map is built with null in its place; a
            // fresh map is built for each listener.
            listener.onBannerLoadFailed(AdDataMapper.errorToMap(null, maxError))
        }
        maxError.message
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            listener.onBannerDisplayed(AdDataMapper.adToMap(maxAd))
        }
        maxAd.networkName
    }

    override fun onAdHidden(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            // Hidden events are not forwarded to listeners.
        }
        maxAd.networkName
    }

    override fun onAdClicked(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            listener.onBannerClicked(AdDataMapper.adToMap(maxAd))
        }
        maxAd.networkName
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            listener.onBannerDisplayFailed(AdDataMapper.errorToMap(maxAd, maxError))
        }
        maxError.message
    }

    override fun onAdExpanded(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            // Expand events are mapped but not forwarded to listeners.
            AdDataMapper.adToMap(maxAd)
        }
        maxAd.networkName
    }

    override fun onAdCollapsed(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            // Collapse events are mapped but not forwarded to listeners.
            AdDataMapper.adToMap(maxAd)
        }
        maxAd.networkName
    }

    /**
     * Revenue events are forwarded only to listeners; loadCallback is not told.
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        val snapshot = synchronized(listeners) { listeners.toList() }
        for (listener in snapshot) {
            listener.onAdRevenue(AdDataMapper.adToMap(maxAd))
        }
        maxAd.revenue
    }
}
