package io.bidmachine.rendering.internal

import ContinuationHolder.DispatcherHolder

/**
 * Each call returns the current DispatcherHolder.dispatcher, typed as Any so callers cast it
 * themselves.
 */
internal object ValueProviderLambda : () -> Any {
    override fun invoke(): Any = DispatcherHolder.dispatcher
}
