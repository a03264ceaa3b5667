/*
 * Pairs a required sampling strategy with a minimum content dimension of 35 px by default.
 */
package io.bidmachine.rendering.internal.meanbackground

import sizing.SamplingStrategy

internal data class ContentSamplingConfig(
    val minContentDimensionPx: Int = 35,
    val samplingStrategy: SamplingStrategy
) {
    override fun toString(): String =
        "Config(minContentDimensionPx=$minContentDimensionPx, samplingStrategy=$samplingStrategy)"
}
