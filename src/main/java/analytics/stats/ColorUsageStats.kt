package analytics.stats

import app.analysis.Analytics
import iL1LlII111.ServiceLocator

/**
 * Usage state of the current user. Minimal version for the ad milestones (Part E); the owner of
 * analytics/stats completes it.
 */
object ColorUsageStats {
    /** The user is on the day of the install. */
    @JvmField
    var firstDayFlag = false

    /** The user is on the day after the install. */
    @JvmField
    var networkAvailable = false

    /** The ad_by_user AB lab is on for this user (AdManager's layering refresh pushes changes). */
    @JvmField
    var abTestLabEnabled = false

    /** Hands the trackers the current analysis config, so they re-read the user's properties. */
    @JvmStatic
    fun syncProperties() {
        Analytics.analysisImpl?.updateConfig(ServiceLocator.getService())
    }
}
