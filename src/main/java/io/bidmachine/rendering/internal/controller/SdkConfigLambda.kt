/*
 * Resolves a context from the cache manager, or null when none is set.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.internal.ContextUtils
import io.bidmachine.rendering.RepositoryProvider

internal val sdkConfigProvider = {
    RepositoryProvider.cacheManager?.let { ContextUtils.resolveContext(it.context) }
}
