package app.device

import java.util.Calendar

/**
 * Calendar-day arithmetic in the device's time zone; times are epoch milliseconds.
 */
object DateUtils {
    @JvmStatic
    fun startOfDayMillis(millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean = startOfDayMillis(first) == startOfDayMillis(second)

    @JvmStatic
    fun isToday(millis: Long): Boolean = isSameDay(millis, System.currentTimeMillis())

    /**
     * Whole calendar days from the day of from to the day of to; 0 on the same day.
     */
    @JvmStatic
    fun daysBetween(from: Long, to: Long): Int {
        val start = Calendar.getInstance().apply { timeInMillis = startOfDayMillis(from) }
        val end = startOfDayMillis(to)
        var days = 0
        while (start.timeInMillis < end) {
            start.add(Calendar.DAY_OF_YEAR, 1)
            days++
        }
        return days
    }
}
