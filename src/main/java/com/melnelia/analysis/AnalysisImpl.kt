/*
 * Fans each analytics call out to the trackers it was built with, while itself acting as a tracker
 * with platform id 0. Event calls first pass a repeat check and the debug log, then reach the
 * trackers chosen by mask. Setup, channel, listener and lifecycle calls reach every tracker, and
 * onDestroy also forgets which events each activity sent.
 */
package com.melnelia.analysis

import app.analysis.AnalysisChannel
import app.analysis.AnalysisConfig
import app.analysis.BaseAnalysis
import app.analysis.DeepLinkListener
import app.analysis.EventBehavior
import app.analysis.Tracker
import ZalriNor.DebugConfig

/**
 * Hands every call on to the platform trackers. An event goes to the trackers whose platformId
 * bit is set in its platform mask (0 means all), at most once per process for
 * EventBehavior.AppLifecycle and once per activity for EventBehavior.ActivityLifecycle.
 */
class AnalysisImpl(val trackers: List<Tracker>) : BaseAnalysis() {
    /**
     * Names of AppLifecycle events already sent. Nothing here clears it, so each such name gets
     * through once for this instance.
     */
    private val sentInApp = HashSet<String>()
    /**
     * Names of ActivityLifecycle events sent since the last onDestroy.
     */
    private val sentInActivity = HashSet<String>()

    override fun platformId(): Int = 0

    private fun each(platforms: Int, block: (Tracker) -> Unit) {
        for (tracker in trackers) {
            // The mask is tested with a bitwise and. A tracker whose platformId is 2 gets masks 2
            // and 3 but not 1, while mask 0 matches every tracker.
            if (platforms == 0 || (platforms and tracker.platformId()) != 0) block(tracker)
        }
    }

    /** False when the event was already sent within the span its behavior names. */
    private fun firstTime(name: String, behavior: EventBehavior?): Boolean = synchronized(this) {
        // HashSet.add returns false when the name is already there, which turns a repeat into a
        // skip. The lock keeps the check and the add together across threads.
        when (behavior) {
            EventBehavior.AppLifecycle -> sentInApp.add(name)
            EventBehavior.ActivityLifecycle -> sentInActivity.add(name)
            else -> true
        }
    }

    override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior?, isPrivacyCompliant: Boolean) {
        // A repeat is dropped before the debug log, so it does not show in the debug list either.
        if (!firstTime(eventName, behavior)) return
        // The Debug screen's event list (kept only while its event log is on).
        DebugConfig.addLogEntry(eventName, params, level)
        // The event level doubles as the platform mask, and a null behavior is sent on as
        // EveryTime.
        each(level) { it.analysis(level, eventName, params, behavior ?: EventBehavior.EveryTime, isPrivacyCompliant) }
    }

    override fun revenue(transactionId: Int, orderId: String?, params: Map<String, Any?>?, receipt: String?, signature: String?,
                         price: Double, currency: String?, behavior: EventBehavior?, isPrivacyCompliant: Boolean) {
        // The transaction id serves as the platform mask here, as planId does for purchase and
        // subscribe.
        each(transactionId) {
            it.revenue(transactionId, orderId, params, receipt, signature, price, currency, behavior ?: EventBehavior.EveryTime, isPrivacyCompliant)
        }
    }

    override fun conversionData(campaign: String?, source: String?, medium: String?, campaignId: String?, adSetId: String?, firebaseData: Map<String, Any?>?) {
        each(0) { it.conversionData(campaign, source, medium, campaignId, adSetId, firebaseData) }
    }

    override fun purchase(planId: Int, price: Double, currency: String?) = each(planId) { it.purchase(planId, price, currency) }

    override fun subscribe(planId: Int, price: Double, currency: String?) = each(planId) { it.subscribe(planId, price, currency) }

    /**
     * configInt both picks the trackers and is passed to them.
     */
    override fun enableLog(configInt: Int, isEnabled: Boolean) = each(configInt) { it.enableLog(configInt, isEnabled) }

    override fun flush() = each(0) { it.flush() }

    override fun init(config: AnalysisConfig) = each(0) { it.init(config) }

    override fun updateConfig(config: AnalysisConfig) = each(0) { it.updateConfig(config) }

    override fun updateChannel(channel: AnalysisChannel) {
        // The base class sees the channel before any tracker does.
        super.updateChannel(channel)
        each(0) { it.updateChannel(channel) }
    }

    override fun setDeferredListener(deepLinkListener: DeepLinkListener?) {
        super.setDeferredListener(deepLinkListener)
        each(0) { it.setDeferredListener(deepLinkListener) }
    }

    override fun onCreate() = each(0) { it.onCreate() }
    override fun onStart() = each(0) { it.onStart() }
    override fun onResume() = each(0) { it.onResume() }
    override fun onPause() = each(0) { it.onPause() }
    override fun onStop() = each(0) { it.onStop() }

    override fun onDestroy() {
        // Clearing before forwarding lets ActivityLifecycle events fire again in the next
        // activity. AppLifecycle names stay recorded.
        synchronized(this) { sentInActivity.clear() }
        each(0) { it.onDestroy() }
    }
}
