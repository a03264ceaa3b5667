/*
 * A stateless single instance that asks the given callback to process its filled ad.
 */
package io.bidmachine

object ProcessFillAdLambda : (AdProcessCallback) -> Unit {
    override fun invoke(param: AdProcessCallback) = param.processFillAd()
}
