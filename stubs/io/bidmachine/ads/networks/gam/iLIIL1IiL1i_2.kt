// Stands in for the BidMachine SDK's Google Ad Manager network config (one ad format).
package io.bidmachine.ads.networks.gam

import io.bidmachine.AdsFormat

/** The Google Ad Manager units for one ad format and how many loaded ads to keep. */
class iLIIL1IiL1i_2(val adsFormat: AdsFormat, val units: List<IIiLLLI1IIi11?>, val cacheSize: Int)
