/*
 * Passes a fresh job and IoCoroutineContext.dispatcher through
 * kotlin.coroutines.iilLiILi_2.IlLL11iiiIlLL and wraps the result in a new scope on every call.
 */
package io.bidmachine

import coroutines.CoroutineFactory
import dispatch.IoCoroutineContext

object CoroutineDispatcherLambda : Function0<Any> {
    override fun invoke() = CoroutineFactory.createJob().run {
        CoroutineFactory.createScope(kotlin.coroutines.iilLiILi_2.IlLL11iiiIlLL(this, IoCoroutineContext.dispatcher))
    }
}
