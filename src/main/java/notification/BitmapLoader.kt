package notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CompletableDeferred

/**
 * Downloads the picture of a notification. [bitmap] completes with the decoded picture, or with the
 * error when the download or the decoding fails.
 */
internal class BitmapLoader(val url: URL) {
    val bitmap = CompletableDeferred<Bitmap>()

    fun load() {
        try {
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            try {
                val decoded = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("Failed to decode image from $url")
                bitmap.complete(decoded)
            } finally {
                connection.disconnect()
            }
        } catch (e: Throwable) {
            bitmap.completeExceptionally(e)
        }
    }

    private companion object {
        const val TIMEOUT_MS = 5_000
    }
}
