/*
 * Builds the background sampling and detection objects from one BackgroundDetectorConfig. The
 * config's offset, size, range and threshold values feed both the shared sampling sources and the
 * per-call views and requests. createView and createRequest both pass the same viewCache, so every
 * view and request they create shares one ScalingStrategy. Requests also share one coroutine
 * context and one scaleSource.
 */
package io.bidmachine.rendering.internal.meanbackground

import ContinuationHolder.CoroutineDelay
import com.google.firebase.messaging.TaskDispatcher
import io.bidmachine.media3.exoplayer.hls.ChannelHandler
import io.bidmachine.media3.ui.PaddingValues2
import io.bidmachine.rendering.internal.concurrency.AppDispatchers
import kotlin.coroutines.CoroutineContext
import sampling.SamplingStrategy

internal class MeanBackgroundRenderer {

    /**
     * In CoroutineContext.plus the right side wins for matching keys, so the default dispatcher
     * replaces any dispatcher in the left context.
     */
    val coroutineContext: CoroutineContext = CoroutineDelay.createContext() + AppDispatchers.default()

    /**
     * Kotlin runs property initializers top to bottom, so config must stay above samplingSource
     * and scaleSource, which read it during construction.
     */
    val config: BackgroundDetectorConfig = BackgroundDetectorConfig()

    /**
     * Each of these state values is built only on its first value access, and default lazy
     * synchronizes that first build.
     */
    val sourceState = lazy(ServiceProviderLambda(this, 2))
    val textState = lazy(BackgroundHandlerFactory.instance)
    val imageState = lazy(ImageStateFactory.instance)
    val progressState = lazy(ServiceProviderLambda(this, 0))
    val errorState = lazy(DefaultInstanceFactory.instance)
    val completeState = lazy(ServiceProviderLambda(this, 1))

    val viewCache = ScalingStrategy()

    /**
     * samplingSource and scaleSource each get their own SamplingStrategy built from the same
     * arguments: the upper bound of dimensionsRangePx and 5.
     */
    val samplingSource: ChannelHandler = ChannelHandler(
        SampleConfig(
            config.maxOffsetPx,
            config.maxSampleSizePx,
            SamplingStrategy(
                config.dimensionsRangePx.last,
                5
            )
        )
    )

    val scaleSource = ContentSamplingConfig(
        samplingStrategy = SamplingStrategy(
            config.dimensionsRangePx.last,
            5
        )
    )

    /**
     * initialValue!! throws NullPointerException when null is passed, despite the nullable
     * parameter.
     */
    fun createView(initialValue: Int?): PaddingValues2 {
        return PaddingValues2(
            SamplingConfig(
                initialValue = initialValue!!,
                maxValue = config.dimensionsRangePx.last,
                stepValue = config.sampleStepRangePx.first,
                stepAltValue = config.sampleStepRangePx.last
            ),
            viewCache
        )
    }

    /**
     * Each call wraps seedArgb, which may be null, and the three detector thresholds in a new
     * ChannelHandler.
     */
    fun createRequest(seedArgb: Int?): TaskDispatcher {
        return TaskDispatcher(
            coroutineContext,
            scaleSource,
            samplingSource = ChannelHandler(
                IabClickListener(
                    seedArgb,
                    config.detectorAlphaThreshold,
                    config.detectorTolerance,
                    config.detectorBrightnessThreshold
                )
            ),
            viewCache
        )
    }
}
