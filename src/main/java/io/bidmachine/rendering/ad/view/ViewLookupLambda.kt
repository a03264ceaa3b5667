/*
 * A no-argument function object that returns the application context resolved from the shared
 * repository's context, or null when no repository instance exists.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.internal.ContextUtils
import io.bidmachine.rendering.RepositoryProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewLookupLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        val repository = RepositoryProvider.instance
        if (repository != null) {
            return ContextUtils.resolveAppContext(repository.context)
        }
        return null
    }

    companion object {
        /**
         * Shared instance built with arity 0, matching Function0.
         */
        @JvmField
        public val INSTANCE = ViewLookupLambda(0)
    }
}
