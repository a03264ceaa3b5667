/*
 * Tracks launch timing: a cached start time, the last launch time and a daily launch counter
 * persisted in dataStore. The day helpers measure elapsed time from installTime against the system
 * clock.
 */
package app.config

import app.device.DateUtils
import java.util.concurrent.TimeUnit
import app.data.prefs.KeyValueStore
import time.TimeSource
import kotlin.math.abs

data class RunningInfo(
    val installTime: Long,
    val dataStore: KeyValueStore
) {
    private var startTime: Long = -1L
    var lastLaunchTime: Long = -1L
    var isFirstInstall: Boolean = false
    private var dailyLaunchCount: Int = 0

    /**
     * Caches the first positive clock reading; later calls return it unchanged.
     */
    fun getStartTime(): Long {
        if (startTime <= 0L) {
            startTime = TimeSource.system().nowMillis()
        }
        return startTime
    }

    /**
     * Background starts always overwrite lastLaunchTime; foreground starts set it only if unset,
     * preferring the system clock, then now.
     */
    fun recordLaunch(now: Long, startInBackground: Boolean) {
        if (startInBackground) {
            lastLaunchTime = now
        } else {
            if (lastLaunchTime <= 0L) {
                lastLaunchTime = TimeSource.system().nowMillis()
            }
            if (lastLaunchTime <= 0L) {
                lastLaunchTime = now
            }
        }
        val currentTime = TimeSource.system().nowMillis()
        if (dataStore.getLong("launch_time_of_daily", 0L) <= 0L) {
            dataStore.putLong("launch_time_of_daily", currentTime)
        } else if (dataStore.getLong("launch_time_of_daily", 0L) < currentTime) {
            val startOfLastDay = DateUtils.startOfDayMillis(
                2,
                dataStore.getLong("launch_time_of_daily", 0L)
            )
            // The daily count only grows once the previous recorded launch lies more than a day back
            if (currentTime > startOfLastDay + TimeUnit.DAYS.toMillis(1)) {
                if (dailyLaunchCount <= 0) {
                    dailyLaunchCount = dataStore.getInt("launch_count_of_daily", 0)
                }
                // Without a stored count, seeds from the install day number, at least 1; on
                // install day 3 it stores 3, then the increment stores 4.
                if (dailyLaunchCount <= 0) {
                    if (getInstallDayNumber() > 1) {
                        dataStore.putInt("launch_count_of_daily", getInstallDayNumber())
                        dailyLaunchCount = getInstallDayNumber()
                    } else {
                        dataStore.putInt("launch_count_of_daily", 1)
                        dailyLaunchCount = 1
                    }
                }
                dataStore.putInt("launch_count_of_daily", ++dailyLaunchCount)
            }
            // Runs only when the stored time is before now, so a clock set backwards leaves both
            // stored values untouched.
            dataStore.putLong("launch_time_of_daily", currentTime)
        }
    }

    fun getDaysSinceInstall(): Int {
        val currentTime = TimeSource.system().nowMillis()
        // Whole 24-hour periods of absolute difference; 36 hours gives 1.
        return (abs(installTime - currentTime) / 86400000).toInt()
    }

    fun getInstallDayNumber(): Int {
        val currentTime = TimeSource.system().nowMillis()
        // The day count is one-based, so a zero-day gap reports 1.
        return DateUtils.daysBetween(installTime, currentTime) + 1
    }
}
