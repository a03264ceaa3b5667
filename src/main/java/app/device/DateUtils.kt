package app.device

import java.util.Calendar

/** Calendar days in the device's time zone. */
object DateUtils {

    /** Midnight starting the day of [millis]; [flags] (the compiled call's default-argument mask) changes nothing. */
    fun startOfDayMillis(flags: Int, millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    fun isSameDay(first: Long, second: Long): Boolean = startOfDayMillis(0, first) == startOfDayMillis(0, second)

    fun isToday(millis: Long): Boolean = isSameDay(millis, System.currentTimeMillis())

    /** Calendar days from the day of [from] to the day of [to]; the install day to itself is 0. */
    fun daysBetween(from: Long, to: Long): Int {
        val start = Calendar.getInstance().apply { timeInMillis = startOfDayMillis(0, from) }
        val end = startOfDayMillis(0, to)
        var days = 0
        if (start.timeInMillis <= end) {
            while (start.timeInMillis < end) { start.add(Calendar.DAY_OF_YEAR, 1); days++ }
        } else {
            while (start.timeInMillis > end) { start.add(Calendar.DAY_OF_YEAR, -1); days-- }
        }
        return days
    }
}
