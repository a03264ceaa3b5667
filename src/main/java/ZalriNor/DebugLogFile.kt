package ZalriNor

import com.melnelia.framework.AppHolder
import java.io.File

/**
 * The debug log in the app's files (debug_log.txt), rewritten whole with the current buffer.
 */
object DebugLogFile {
    fun writeToFile(text: String) {
        runCatching { File(AppHolder.application.filesDir, "debug_log.txt").writeText(text) }
    }
}
