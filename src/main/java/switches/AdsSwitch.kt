package switches

import ZalriNor.DebugConfig

/** The debug switches that turn interstitial and rewarded ads off: the Debug screen's, kept in DebugConfig. */
object AdsSwitch {
    var closeInters: Boolean
        get() = DebugConfig.closeIntersState.value
        set(value) { DebugConfig.closeIntersState.value = value }

    var closeReward: Boolean
        get() = DebugConfig.closeRewardState.value
        set(value) { DebugConfig.closeRewardState.value = value }

    @JvmStatic
    fun isAdsDisabled(): Boolean = closeInters

    @JvmStatic
    fun isRewardedDisabled(): Boolean = closeReward
}
