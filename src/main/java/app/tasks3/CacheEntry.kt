package app.tasks3

import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2
import java.io.File

/**
 * The sounds kept in the app's files: Region plays when a region is finished.
 */
enum class CacheEntry(private val fileName: String) {
    Region("region_finish.mp3");

    val localPath: String
        get() = File(File(i1iL1ILlll1lL_2.i1iL1ILlll1lL.filesDir, "sounds"), fileName).path
}
