/*
 * Tracks a user's retention and foreground time by reacting to lifecycle events. On creation it
 * sets the shared CategoryState day flags from the gap to the install time, stores the last-active
 * day and logs at most one retention milestone per calendar day. Resume stamps a session start
 * and, for first-day users under thirty minutes of newUserActiveTime, launches a background job
 * held in analyticsSink. Pause measures the session from that stamp, cancels and clears the job,
 * and calls trackActiveTime under the same condition.
 */
package analytics.stats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.analysis.Analytics
import app.analysis.EventBehavior

import app.event4.EventRegistry

import analytics.stats.CategoryState.analyticsSink
import analytics.stats.CategoryState.firstDayFlag
import analytics.stats.CategoryState.withinTwoDays
import analytics.stats.CategoryState.withinThreeDays
import analytics.stats.CategoryState.sessionStartMillis as activeStartTime
import analytics.stats.CategoryState.trackActiveTime
import app.config.InstallPrefs

import launcher.CoroutineLauncher

import app.device.DateUtils

import app.concurrent.CoroutineDispatchers

import CyreVex.TriggerType as EventKind

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import app.pipeline.SuspendTaskLambda

import time.TimeSource

class RetentionObserver : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Threshold for all three checks below on newUserActiveTime, which this class reads but
        // never writes.
        val thirtyMinutesMillis = TimeUnit.MINUTES.toMillis(30)
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val now = TimeSource.system().nowMillis()
                val installTime = InstallPrefs.instance.installTime
                // Because of abs, an install time in the future counts the same as one in the
                // past; a gap of 36 hours sets withinTwoDays and withinThreeDays but not
                // firstDayFlag.
                val diffMillis = abs(now - installTime)
                // Reset first so a later ON_CREATE never keeps flags from an earlier one.
                firstDayFlag = false
                withinTwoDays = false
                withinThreeDays = false
                // Flags for being within one, two or three days of the install time
                if (diffMillis <= TimeUnit.DAYS.toMillis(1)) {
                    firstDayFlag = true
                    withinTwoDays = true
                    withinThreeDays = true
                } else if (diffMillis <= TimeUnit.DAYS.toMillis(2)) {
                    withinTwoDays = true
                    withinThreeDays = true
                } else if (diffMillis <= TimeUnit.DAYS.toMillis(3)) {
                    withinThreeDays = true
                }
                if (firstDayFlag && UserPrefs.USER_RECORD.newUserActiveTime < thirtyMinutesMillis) {
                    // The null check keeps at most one job at a time; ON_PAUSE cancels it and sets
                    // the field back to null.
                    if (analyticsSink == null) {
                        analyticsSink = CoroutineLauncher.launch(CoroutineDispatchers.io, SuspendTaskLambda(2, null, 5))
                    }
                }
                val firstIntoPhoneTimeLong = UserPrefs.USER_RECORD.userLastActiveTime
                // Zero or below means no earlier visit was stored, so this visit is saved and the
                // milestone check runs.
                if (firstIntoPhoneTimeLong <= 0) {
                    val lastToPhoneDate = TimeSource.system().nowMillis()
                    UserPrefs.USER_RECORD.userLastActiveTime = lastToPhoneDate
                } else if (DateUtils.isToday(firstIntoPhoneTimeLong)) {
                    // Retention was already handled today
                    EventRegistry.dispatch(EventKind.InstallDay)
                    return
                } else {
                    val now = TimeSource.system().nowMillis()
                    UserPrefs.USER_RECORD.userLastActiveTime = now
                }
                val installDays = InstallPrefs.getStateStore().getInstallDayNumber()
                // Milestones 2 to 4 need intoAppDay to climb one day at a time: opening on day 1
                // and next on day 3 leaves intoAppDay at 1, so retention_3 is never logged. The
                // 14..29 and 30..89 branches have no such guard and log on each new calendar day
                // in those ranges, since same-day repeats return early above. Days 5, 6 and 90
                // onward match no branch.
                if (installDays == 1) {
                    UserPrefs.USER_RECORD.intoAppDay = 1
                } else if (installDays == 2 && UserPrefs.USER_RECORD.intoAppDay == 1) {
                    UserPrefs.USER_RECORD.intoAppDay = 2
                    Analytics.logEvent("retention_2", 4, EventBehavior.AppLifecycle)
                } else if (installDays == 3 && UserPrefs.USER_RECORD.intoAppDay == 2) {
                    UserPrefs.USER_RECORD.intoAppDay = 3
                    Analytics.logEvent("retention_3", 4, EventBehavior.AppLifecycle)
                } else if (installDays == 4 && UserPrefs.USER_RECORD.intoAppDay == 3) {
                    UserPrefs.USER_RECORD.intoAppDay = 4
                    Analytics.logEvent("retention_4", 4, EventBehavior.AppLifecycle)
                } else if (installDays in 7..13 && UserPrefs.USER_RECORD.intoAppDay < 7) {
                    UserPrefs.USER_RECORD.intoAppDay = 7
                    Analytics.logEvent("retention_7", 4, EventBehavior.AppLifecycle)
                } else if (installDays in 14..29) {
                    UserPrefs.USER_RECORD.intoAppDay = 14
                    Analytics.logEvent("retention_14", 4, EventBehavior.AppLifecycle)
                } else if (installDays in 30..89) {
                    UserPrefs.USER_RECORD.intoAppDay = 30
                    Analytics.logEvent("retention_30", 4, EventBehavior.AppLifecycle)
                }
                EventRegistry.dispatch(EventKind.InstallDay)
            }
            Lifecycle.Event.ON_RESUME -> {
                activeStartTime = TimeSource.system().nowMillis()
                if (firstDayFlag && UserPrefs.USER_RECORD.newUserActiveTime < thirtyMinutesMillis) {
                    if (analyticsSink == null) {
                        analyticsSink = CoroutineLauncher.launch(CoroutineDispatchers.io, SuspendTaskLambda(2, null, 5))
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Without a stored start, the session measures zero instead of the time since the
                // epoch.
                if (activeStartTime <= 0) {
                    activeStartTime = TimeSource.system().nowMillis()
                }
                // Replaces the stored value with this session's length rather than adding to it.
                UserPrefs.USER_RECORD.activeUserActiveTime = TimeSource.system().nowMillis() - activeStartTime
                analyticsSink?.cancel(null)
                analyticsSink = null
                if (firstDayFlag && UserPrefs.USER_RECORD.newUserActiveTime < thirtyMinutesMillis) {
                    trackActiveTime()
                }
            }
            else -> {}
        }
    }
}
