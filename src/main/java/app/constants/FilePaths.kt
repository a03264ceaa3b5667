/*
 * Adds the platform path separator to a path when it is missing, and holds several fields that
 * each wrap an AppValueFactory built with a number in a Kotlin lazy. A factory runs only when its
 * field's value is first read, and the result is then cached.
 */
package app.constants

import app.config.AppValueFactory
import kotlin.Lazy as LazyValue
import java.io.File

object FilePaths {
    /**
     * Appends File.separator only when absent, so on Unix "data" becomes "data/" while "data/"
     * comes back unchanged.
     */
    fun ensureSeparator(path: String): String {
        val separator = File.separator
        return if (path.endsWith(separator)) {
            path
        } else {
            "$path$separator"
        }
    }
    val sixthProvider: LazyValue<*> = lazy(AppValueFactory(6))

    val thirteenthProvider: LazyValue<*> = lazy(AppValueFactory(13))

    val fourteenthProvider: LazyValue<*> = lazy(AppValueFactory(14))

    val fifteenthProvider: LazyValue<*> = lazy(AppValueFactory(15))

    val sixteenthProvider: LazyValue<*> = lazy(AppValueFactory(16))

    val seventeenthProvider: LazyValue<*> = lazy(AppValueFactory(17))

    init {
        // These are created but not kept.
        lazy(AppValueFactory(18))
        lazy(AppValueFactory(7))
        lazy(AppValueFactory(8))
        lazy(AppValueFactory(9))
        lazy(AppValueFactory(10))
        lazy(AppValueFactory(11))
    }

    val twelfthProvider: LazyValue<*> = lazy(AppValueFactory(12))
}
