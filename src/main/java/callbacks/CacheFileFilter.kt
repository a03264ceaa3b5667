/*
 * A FileFilter whose accept result comes from filterType: type 0 hands each file to u6.g.a
 * together with target, and any other type decides from the file's name through FileNames.nameOf.
 */
package callbacks

import com.chartboost.sdk.impl.u6

import files.FileNames

import io.bidmachine.util.cache.ilLLiIilIIl

import java.io.File
import java.io.FileFilter

import kotlin.text.iIll1i11

/** File filter whose check is selected by [filterType]. */
class CacheFileFilter(
    @JvmField val target: Any,
    @JvmField val filterType: Int
) : FileFilter {

    override fun accept(file: File): Boolean {
        return when (filterType) {
            // target must be a u6 for type 0, otherwise the cast throws ClassCastException when
            // accept runs.
            0 -> u6.g.a(target as u6, file)
            else -> attachCacheInstance(file)
        }
    }

    private fun attachCacheInstance(file: File): Boolean {
        (target as ilLLiIilIIl)
        return FileNames.nameOf(file).iIll1i11()
    }
}
