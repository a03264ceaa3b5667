// Stands in for the BidMachine SDK's IAB (VAST/MRAID) rendering error.
package io.bidmachine.iab

/** A rendering failure: [i1lLLiILI] is its code, [i1iL1ILlll1lL] its message. */
class i1iL1ILlll1lL_2(@JvmField val i1lLLiILI: Int, @JvmField val i1iL1ILlll1lL: String?)
