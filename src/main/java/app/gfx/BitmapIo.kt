package app.gfx

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.gfx.io.closeQuietly
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Saves a bitmap to a file, using PNG or JPEG, dep. on the bitmap alpha channel
 */
internal fun Bitmap.saveBitmap(path: String?): Boolean {
    if (path.isNullOrEmpty()) return false

    val file = File(path)
    val parent = file.parentFile
    if (parent != null && !parent.exists() && !parent.mkdirs()) return false
    // An existing file is removed first, so a failed write after this leaves no file or a partial
    // one.
    if (file.exists() && !file.delete()) return false

    return try {
        FileOutputStream(file).use { stream ->
            val format = if (hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            // PNG ignores the quality value; JPEG uses 70.
            val quality = if (format == Bitmap.CompressFormat.PNG) 100 else 70

            // Returning from inside use still closes the stream.
            if (!compress(format, quality, stream)) return false
            stream.flush()
        }
        true
    } catch (e: Exception) {
        false
    }
}


/**
 * Loads a bitmap from a path (asset or file), decoded.
 * The [size] parameter is not used.
 */
internal fun loadBitmap(size: Int, path: String?): Bitmap? {
    if (path == null) return null
    var stream: InputStream? = null
    return try {
        stream = openStream(path)
        // Yields null for undecodable data; any Throwable, OutOfMemoryError included, also gives
        // null.
        BitmapFactory.decodeStream(stream, null, null)
    } catch (_: Throwable) {
        null
    } finally {
        stream?.closeQuietly()
    }
}
