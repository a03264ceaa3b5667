package app.tasks3

import com.melnelia.framework.AppHolder
import java.io.File

/**
 * The sounds kept in the app's files: Region plays when a region is finished.
 */
enum class CacheEntry(private val fileName: String) {
    Region("region_finish.mp3");

    val localPath: String
        get() = File(File(AppHolder.application.filesDir, "sounds"), fileName).path
}
