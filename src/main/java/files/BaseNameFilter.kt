package files

import java.io.File
import java.io.FilenameFilter

/** Accepts the files named [baseName] plus an extension, e.g. "track.mp3" and "track.lrc" for "track". */
class BaseNameFilter(private val baseName: String) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.startsWith("$baseName.")
}
