package app.ads.state

import app.ads.AdSessionState

/**
 * Per-manager load state: whether the first (APS-bid) load of each full-screen format was sent.
 */
class AdState(val kind: Int) {
    lateinit var delegate: AdSessionState
    var interstitialLoading = false
    var rewardedLoading = false
}
