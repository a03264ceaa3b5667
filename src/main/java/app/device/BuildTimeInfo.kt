/*
 * Saves picture bytes to a file under the public Pictures folder and asks the media scanner to
 * index it, reporting success as a Boolean instead of throwing.
 */
package app.device

import android.media.MediaScannerConnection
import android.os.Environment
import com.melnelia.framework.AppHolder
import java.io.File

object BuildTimeInfo {

    /** Writes pictures the user saves to the public Pictures folder and tells the media store. */
    object MediaSaver {
        @JvmStatic
        fun saveImage(name: String, bytes: ByteArray): Boolean {
            return try {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // A folder that is missing and cannot be created returns false before any write.
                if (!dir.exists() && !dir.mkdirs()) return false
                val file = File(dir, name)
                file.writeBytes(bytes)
                MediaScannerConnection.scanFile(AppHolder.appContext, arrayOf(file.path), arrayOf("image/png"), null)
                true
            } catch (e: Exception) {
                // Any exception from the folder lookup, the write or the scan request becomes
                // false.
                false
            }
        }
    }
}
