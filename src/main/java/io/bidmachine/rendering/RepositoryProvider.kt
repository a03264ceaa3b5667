/*
 * Process-wide holder for rendering state: an initialization flag, a cache manager reference, a
 * scope and a logger, plus a factory for media repositories.
 */
package io.bidmachine.rendering

import com.google.android.gms.measurement.internal.IliiL1LliI1i
import io.bidmachine.ContextResolver
import io.bidmachine.rendering.internal.AppDispatchers
import io.bidmachine.rendering.internal.repository.MediaFileRepository
import io.bidmachine.util.DispatcherProvider
import io.bidmachine.util.cache.MediaFileCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import runtime.RenderingScope
import java.util.concurrent.atomic.AtomicBoolean

internal object RepositoryProvider {
    val initialized = AtomicBoolean(false)

    @Volatile
    var cacheManager: ContextResolver? = null
    var scope: RenderingScope? = null
    var analyticsLogger: IliiL1LliI1i? = null

    /**
     * Each call builds a new repository with its own SupervisorJob scope on the IO dispatcher.
     * Type 0 makes the cache provider return the given manager itself.
     */
    fun createRepository(mediaFileCacheManager: MediaFileCacheManager): MediaFileRepository =
        MediaFileRepository(
            cacheProvider = MediaCacheLambda(mediaFileCacheManager, 0),
            scope = CoroutineScope(SupervisorJob() + DispatcherProvider.io()),
            dispatchers = AppDispatchers
        )
}
