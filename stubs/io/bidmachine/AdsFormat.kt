// Stands in for the BidMachine SDK's ad format enum.
package io.bidmachine

/** An ad format and the name the remote config gives it. */
enum class AdsFormat(val remoteName: String) {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native");

    companion object {
        @JvmStatic
        fun byRemoteName(name: String?): AdsFormat? = entries.firstOrNull { it.remoteName == name }
    }
}
