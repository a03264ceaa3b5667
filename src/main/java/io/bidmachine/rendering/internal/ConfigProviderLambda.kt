package io.bidmachine.rendering.internal

import app.concurrent.CoroutineDispatchers
import config.ConfigParamsController

/**
 * Reads CoroutineDispatchers.dispatcher on every call, then returns the ConfigParamsController
 * instance as Any.
 */
internal object ConfigProviderLambda : () -> Any {
    override fun invoke(): Any {
        val dispatcher = CoroutineDispatchers.dispatcher
        return ConfigParamsController.instance
    }
}
