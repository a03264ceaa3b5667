/*
 * Converts a count of days to milliseconds, e.g. 2 days to 172800000.
 */
package timeutil

import java.util.concurrent.TimeUnit

object TimeUnits {
    /** Days to milliseconds. */
    @JvmStatic
    fun toMillis(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())
}
