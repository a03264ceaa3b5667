package io.bidmachine.rendering

import io.bidmachine.util.cache.MediaCache
import io.bidmachine.util.cache.MediaFileCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

// Produces, depending on type, the cache manager itself, a media cache, a holder
// statistics report or a coroutine scope.
public class MediaCacheLambda(private val data: MediaFileCacheManager, private val type: Int) : () -> Any? {

    /**
     * Each call builds a fresh MediaCache or scope. Only type 0 returns a shared object.
     */
    override fun invoke(): Any = when (type) {
        0 -> data

        // MediaCache
        1 -> MediaCache(
            cacheDir = data.cacheDir,
            lock = data.cacheLock
        )

        // Report of the active holders per file
        2 -> {
            val builder = StringBuilder("Holder stat:")
            // Holders are iterated under holdersLock so the map cannot change mid-report.
            synchronized(data.holdersLock) {
                if (data.holders.isEmpty()) {
                    builder.append("\n No active holds")
                } else {
                    data.holders.entries.forEach { entry ->
                        val fileName = entry.key
                        val holdersList = entry.value.joinToString(", ")
                        // For example, "Holder stat:\nFile: a.mp4\nHolders: [x, y]".
                        builder.append("\nFile: $fileName\nHolders: [$holdersList]")
                    }
                }
            }
            builder.toString()
        }

        else -> CoroutineScope(SupervisorJob() + data.cacheDir.taskExecutor())
    }
}
