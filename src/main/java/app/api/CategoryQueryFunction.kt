/*
 * A two-argument callback that casts its first argument according to kind, either to a UrlBuilder
 * it fills with a path and query parameters or to a Composer it passes to i1iL1ILlll1lL.
 */
package app.api

import http.UrlBuilder
import timezone.TimeZoneInfo
import androidx.compose.foundation.text.contextmenu.internal.i1iL1ILlll1lL
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.startup.tasks.RegionProvider
import time.TimeSource
import util.applyPath

// Kind 0 fills in the category list query; the other kinds re-run a composable
// with the same stored values (num, cateId and start as its arguments and flags).
class CategoryQueryFunction(val num:Int, val cateId:Long, val start:Int, val kind:Int): (Any?, Any?) -> Unit {

    /**
     * Takes cateId first and always sets kind to 0, so instances made this way only build URLs.
     */
    constructor(cateId:Long, num:Int, start:Int) : this(num, cateId, start, 0)

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // The second argument is ignored here, and a first argument that is not a
                // UrlBuilder throws ClassCastException.
                val base = first as UrlBuilder
                base.applyPath("api/client/4848puppyc/")
                base.params.putValue("cate_id", cateId.toString())
                base.params.putValue("lang", ColorRepository.getLocaleCode())
                base.params.putValue("c_region", RegionProvider.getRegion())
                // Milliseconds are truncated to whole seconds by integer division, so 12345 ms is
                // sent as "12".
                base.params.putValue("t_stamp", (TimeSource.now().currentMillis()/1000).toString())
                base.params.putValue("t_zone",TimeZoneInfo.Companion.getTimeZone().id)

                base.params.putValue("num", num.toString())
                base.params.putValue("start", start.toString())

                base.params.putValue("type", "four")
                base.params.putValue("back", "four")
            }
            1 -> {
                // start serves as the changed-flags value, and bit 0 is forced on before
                // updateChangedFlags.
                i1iL1ILlll1lL(num, cateId, first as Composer, updateChangedFlags(start or 1))
            }
            else -> {
                // Same call as kind 1, so every kind other than 0 ends up here.
                i1iL1ILlll1lL(num, cateId, first as Composer, updateChangedFlags(start or 1))
            }
        }
    }
}
