package io.bidmachine.rendering.internal

import app.concurrent.CoroutineDispatchers

/**
 * Each call returns the current CoroutineDispatchers.dispatcher, typed as Any so callers cast it
 * themselves.
 */
internal object ValueProviderLambda : () -> Any {
    override fun invoke(): Any = CoroutineDispatchers.dispatcher
}
