// Stands in for the BidMachine SDK's Google Ad Manager network config (one ad unit).
package io.bidmachine.ads.networks.gam

/** One Google Ad Manager unit of a network config: its ad unit id, score, price and raw fields. */
class IIiLLLI1IIi11(val adUnitId: String, val score: Float, val price: Float, val params: Map<String, Any?>)
