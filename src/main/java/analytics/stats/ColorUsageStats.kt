package analytics.stats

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
}
