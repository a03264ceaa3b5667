package app.gfx.io

import java.io.Closeable

/** Closes and ignores a failure to close. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (_: Exception) {
    }
}
