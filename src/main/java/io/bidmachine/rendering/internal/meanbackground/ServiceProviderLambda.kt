/*
 * Builds one of three services for a MeanBackgroundRenderer, each reading the renderer's state or
 * config at call time.
 */
package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.rendering.internal.AppDispatchers
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager

private fun findSystemBackgroundLambda(module: MeanBackgroundRenderer): Any {
    return run {
        // The range's first and last values become the min and max dimension, 200 and 512 px by
        // default.
        val dimensionsRangePx = module.detectorConfig.dimensionsRangePx
        // The task manager is read from textState's value once here, so later changes to it are
        // not seen.
        BackgroundProcessor(
            bitmapScaleConfig = BitmapScaleConfig(minDimensionPx = dimensionsRangePx.first, maxDimensionPx = dimensionsRangePx.last),
            dispatcher = AppDispatchers.Default,
            taskManager = module.textState.value.taskManager
        )
    }
}

// Builds the service selected by kind; any kind other than 0 and 1 yields the coroutine task manager.
internal fun internalService(module: MeanBackgroundRenderer, kind: Int): Any {
    return when (kind) {
        0 -> {
            LoggerWrapper(logger = module.imageState.value)
        }
        1 -> {
            findSystemBackgroundLambda(module)
        }
        else -> {
            CoroutineTaskManager(coroutineContext = module.coroutineContext)
        }
    }
}
