package app.config

import app.ads.AdSessionState

/** PubMatic OpenWrap's view of the ad session config. */
class OpenWrapConfig(val kind: Int) {
    lateinit var delegate: AdSessionState
}
