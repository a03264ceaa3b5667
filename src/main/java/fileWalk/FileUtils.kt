package fileWalk

import java.io.File

object FileUtils {
    /** Writes bytes over the file, making its folder first. */
    @JvmStatic
    fun writeBytes(file: File, bytes: ByteArray) {
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }
}
