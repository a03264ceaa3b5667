package app.device

import android.media.MediaScannerConnection
import android.os.Environment
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import java.io.File

object BuildTimeInfo {

    /** Writes pictures the user saves to the public Pictures folder and tells the media store. */
    object MediaSaver {
        @JvmStatic
        fun saveImage(name: String, bytes: ByteArray): Boolean {
            return try {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists() && !dir.mkdirs()) return false
                val file = File(dir, name)
                file.writeBytes(bytes)
                MediaScannerConnection.scanFile(i1iL1ILlll1lL_2.appContext, arrayOf(file.path), arrayOf("image/png"), null)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
