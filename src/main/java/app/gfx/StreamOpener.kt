package app.gfx

import com.melnelia.framework.AppHolder
import java.io.FileInputStream
import java.io.InputStream

/**
 * Opens a stream from a path, using asset or file.
 */
internal fun openStream(path: String): InputStream = if (path.isAssetPath()) {
    AppHolder.appContext.assets.open(path.removePrefix("file:///android_asset").removePrefix("/"))
} else {
    // Throws FileNotFoundException for a missing file; the caller must close the returned stream.
    FileInputStream(path)
}

/**
 * True for a non-blank relative path or a file:///android_asset URI;
 * false for absolute paths, content:// and http URIs and other file:// URIs.
 */
internal fun String?.isAssetPath(): Boolean {
    if (this == null) return false
    // Every char up to a space, control characters included, counts as blank.
    return trim { it <= ' ' }.isNotEmpty() &&
        !startsWith("/") &&
        !startsWith("content://") &&
        !startsWith("http") &&
        (!startsWith("file://") || startsWith("file:///android_asset"))
}
