package ZalriNor

import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import java.io.File

/**
 * The debug log in the app's files (debug_log.txt), rewritten whole with the current buffer.
 */
object DebugLogFile {
    fun writeToFile(text: String) {
        runCatching { File(i1iL1ILlll1lL_2.i1iL1ILlll1lL.filesDir, "debug_log.txt").writeText(text) }
    }
}
