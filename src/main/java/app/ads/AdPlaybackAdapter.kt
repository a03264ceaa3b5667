package app.ads

import garraRix.MaxAdViewHolder

/**
 * The ad manager the app talks to: it holds the session's unit ids in [delegate] and loads and
 * shows the three formats. [kind] tells the implementations apart (0 is AppLovin MAX).
 */
abstract class AdPlaybackAdapter(val kind: Int) {
    lateinit var delegate: AdSessionState

    abstract fun setConfig(config: AdSessionState)
    abstract fun initializeSdk()
    abstract fun isInterstitialReady(): Boolean
    abstract fun loadInterstitial(adImpressionLogger: Int)
    abstract fun isRewardedReady(): Boolean
    abstract fun loadRewardedAd(impression: Int)
    abstract fun loadBanner(): MaxAdViewHolder?
    abstract fun destroyAds()
    abstract fun destroyBanner()
}
