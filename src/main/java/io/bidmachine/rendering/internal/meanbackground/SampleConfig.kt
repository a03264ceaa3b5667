/*
 * Groups the offset and sample-size limits with a sampling strategy, and its toString labels them
 * as Config.
 */
package io.bidmachine.rendering.internal.meanbackground

import sampling.SamplingStrategy

internal data class SampleConfig(
    val maxOffsetPx: Int,
    val maxSampleSizePx: Int,
    val samplingStrategy: SamplingStrategy
) {
    override fun toString(): String =
        "Config(maxOffsetPx=$maxOffsetPx, maxSampleSizePx=$maxSampleSizePx, samplingStrategy=$samplingStrategy)"
}
