package ads.events

/** When the last full-screen ads were seen, for the interstitial pacing. */
object AdPrefs {
    /** Display or close of the last interstitial, or display of the last rewarded ad. */
    @JvmField
    var lastInterstitialTime = 0L

    /** Display, then close, of the last rewarded ad; 0 while none was seen. */
    @JvmField
    var lastAdCloseTime = 0L
}
