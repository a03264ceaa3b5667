/*
 * Creates a DownloadManager from a context, a temporary download directory and a logger.
 */
package io.bidmachine.util.download

import kotlin.jvm.functions.Function3 as SuspendFunction3
import android.content.Context
import io.bidmachine.util.log.Logger
import java.io.File

internal object DownloadManagerFactory : SuspendFunction3<Context, File, Logger, DownloadManager> {
    override fun invoke(
        context: Context,
        tempDownloadDir: File,
        logger: Logger
    ): DownloadManager {
        // Each call builds a new manager; no instance is cached.
        return DownloadManager(context, tempDownloadDir, logger)
    }
}
