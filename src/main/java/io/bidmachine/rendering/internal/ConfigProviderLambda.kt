package io.bidmachine.rendering.internal

import ContinuationHolder.DispatcherHolder
import config.ConfigParamsController

/**
 * Reads DispatcherHolder.dispatcher on every call, then returns the ConfigParamsController
 * instance as Any.
 */
internal object ConfigProviderLambda : () -> Any {
    override fun invoke(): Any {
        val dispatcher = DispatcherHolder.dispatcher
        return ConfigParamsController.instance
    }
}
