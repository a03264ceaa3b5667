package app.remoteconfig

/** Interstitial pacing from the remote config ("inter_ads_interval", "interstitial_ad_resume_trigger"). */
object InterAdIntervalManager {
    /** Least time between two interstitials; 0 until the config sets it. */
    @JvmField
    var interOnResumeIntervalMs = 0L

    @JvmField
    var resumeTriggerEnabled = false
}
