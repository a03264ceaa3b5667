package switches

/** The debug switches that turn interstitial and rewarded ads off. */
object AdsSwitch {
    @JvmField
    var closeInters = false

    @JvmField
    var closeReward = false

    @JvmStatic
    fun isAdsDisabled(): Boolean = closeInters

    @JvmStatic
    fun isRewardedDisabled(): Boolean = closeReward
}
