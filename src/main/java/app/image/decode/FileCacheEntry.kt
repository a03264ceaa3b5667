/*
 * Wraps an already opened buffered source as a cache entry whose cache directory must exist, and
 * returns that same source until the entry is closed. Closing marks the entry closed and quietly
 * closes the source. Both methods synchronize on the instance, so a source() call after close()
 * fails its check.
 */
package app.image.decode

import metadata.ImageMetadata
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import util.Utils
import java.io.File

class FileCacheEntry(
    source: BufferedSource,
    cacheDirectory: File,
    private val metadata: ImageMetadata,
) : CacheEntry() {
    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    private var bufferedSource: BufferedSource? = source
    private var closed = false

    @Synchronized
    override fun close() {
        closed = true
        bufferedSource?.let { Utils.closeQuietly(it) }
    }

    override fun getMetadata(): ImageMetadata = metadata

    @Synchronized
    override fun source(): BufferedSource {
        check(!closed) { "closed" }
        bufferedSource?.let { return it }

        // No backing file is ever set, so this path fails with a NullPointerException.
        val file: Path? = null
        return FileSystem.SYSTEM
            .source(file!!)
            .buffer()
            .also { bufferedSource = it }
    }
}
