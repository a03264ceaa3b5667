package app.constants

import app.config.AppValueFactory
import lazyvalue.LazyFactory
import lazyvalue.LazyValue
import java.io.File

object FilePaths {
    /**
     * Appends File.separator only when the path lacks it, so calling this twice adds nothing more;
     * "logs" becomes "logs/" on Unix, and an empty path becomes the separator alone.
     */
    fun ensureSeparator(path: String): String {
        val separator = File.separator
        return if (path.endsWith(separator)) {
            path
        } else {
            "$path$separator"
        }
    }
    val sixthProvider: LazyValue = LazyFactory.create(AppValueFactory(6))

    val thirteenthProvider: LazyValue = LazyFactory.create(AppValueFactory(13))

    val fourteenthProvider: LazyValue = LazyFactory.create(AppValueFactory(14))

    val fifteenthProvider: LazyValue = LazyFactory.create(AppValueFactory(15))

    val sixteenthProvider: LazyValue = LazyFactory.create(AppValueFactory(16))

    val seventeenthProvider: LazyValue = LazyFactory.create(AppValueFactory(17))

    /**
     * Runs after sixthProvider through seventeenthProvider and before twelfthProvider, since
     * Kotlin initialises members in the order they are written.
     */
    init {
        // These are created but not kept.
        LazyFactory.create(AppValueFactory(18))
        LazyFactory.create(AppValueFactory(7))
        LazyFactory.create(AppValueFactory(8))
        LazyFactory.create(AppValueFactory(9))
        LazyFactory.create(AppValueFactory(10))
        LazyFactory.create(AppValueFactory(11))
    }

    val twelfthProvider: LazyValue = LazyFactory.create(AppValueFactory(12))
}
