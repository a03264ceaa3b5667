package analytics.stats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.analysis.Analytics
import app.analysis.EventBehavior

import app.event4.EventRegistry

import config.Prefs

import launcher.CoroutineLauncher

import app.device.DateUtils

import ContinuationHolder.DispatcherHolder

import CyreVex.TriggerType as EventKind

import io.bidmachine.Durations

import kotlin.math.abs

import app.pipeline.SuspendTaskLambda

import time.Clock2

class RetentionObserver : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        val thirtyMinutesMillis = Durations.minutesToMillis(30)
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val now = Clock2.now().epochMillis()
                val installTime = Prefs.application.installTime
                // abs keeps the tiers working when the clock is set earlier than the install time.
                val diffMillis = abs(now - installTime)
                // Reset first so a later ON_CREATE does not keep tiers from an earlier run.
                firstDayFlag = false
                networkAvailable = false
                networkTypeLogged = false
                // Flags for being within one, two or three days of the install time
                if (diffMillis <= Durations.daysToMillis(1)) {
                    firstDayFlag = true
                    networkAvailable = true
                    networkTypeLogged = true
                } else if (diffMillis <= Durations.daysToMillis(2)) {
                    networkAvailable = true
                    networkTypeLogged = true
                } else if (diffMillis <= Durations.daysToMillis(3)) {
                    networkTypeLogged = true
                }
                if (firstDayFlag && UserPrefs.newUserActiveTime < thirtyMinutesMillis) {
                    // The null check keeps ON_CREATE and ON_RESUME from starting a second job.
                    if (analyticsSink == null) {
                        analyticsSink = CoroutineLauncher.launch(DispatcherHolder.io, SuspendTaskLambda(2, null, 5), 2)
                    }
                }
                val firstIntoPhoneTimeLong = UserPrefs.lastToPhoneDateLong
                // Zero or less means no date was stored yet, so store now and run the retention
                // steps below.
                if (firstIntoPhoneTimeLong <= 0) {
                    val lastToPhoneDate = Clock2.now().epochMillis()
                    UserPrefs.lastToPhoneDateLong = lastToPhoneDate
                } else if (DateUtils.isToday(firstIntoPhoneTimeLong)) {
                    // Retention was already handled today
                    EventRegistry.dispatch(EventKind.InstallDay)
                    return
                } else {
                    val now = Clock2.now().epochMillis()
                    UserPrefs.lastToPhoneDateLong = now
                }
                val installDays = Prefs.application.installDaysCount
                if (installDays == 1) {
                    UserPrefs.intoAppDay = 1
                } else if (installDays == 2 && UserPrefs.intoAppDay == 1) {
                    UserPrefs.intoAppDay = 2
                    Analytics.logEvent("retention_2", 4, EventBehavior.AppLifecycle)
                } else if (installDays == 3 && UserPrefs.intoAppDay == 2) {
                    UserPrefs.intoAppDay = 3
                    Analytics.logEvent("retention_3", 4, EventBehavior.AppLifecycle)
                } else if (installDays == 4 && UserPrefs.intoAppDay == 3) {
                    UserPrefs.intoAppDay = 4
                    Analytics.logEvent("retention_4", 4, EventBehavior.AppLifecycle)
                } else if (installDays in 7..13) {
                    UserPrefs.intoAppDay = 7
                    Analytics.logEvent("retention_7", 4, EventBehavior.AppLifecycle)
                } else if (installDays in 14..29) {
                    UserPrefs.intoAppDay = 14
                    Analytics.logEvent("retention_14", 4, EventBehavior.AppLifecycle)
                } else if (installDays in 30..89) {
                    UserPrefs.intoAppDay = 30
                    Analytics.logEvent("retention_30", 4, EventBehavior.AppLifecycle)
                }
                EventRegistry.dispatch(EventKind.InstallDay)
            }
            Lifecycle.Event.ON_RESUME -> {
                activeStartTime = Clock2.now().epochMillis()
                if (firstDayFlag && UserPrefs.newUserActiveTime < thirtyMinutesMillis) {
                    if (analyticsSink == null) {
                        analyticsSink = CoroutineLauncher.launch(DispatcherHolder.io, SuspendTaskLambda(2, null, 5), 2)
                    }
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Without a recorded start, the elapsed time comes out as zero instead of the
                // whole epoch.
                if (activeStartTime <= 0) {
                    activeStartTime = Clock2.now().epochMillis()
                }
                UserPrefs.activeUserActiveTime = Clock2.now().epochMillis() - activeStartTime
                analyticsSink?.cancel(null)
                // Cleared so the next ON_RESUME can start a new job.
                analyticsSink = null
                if (firstDayFlag && UserPrefs.newUserActiveTime < thirtyMinutesMillis) {
                    trackActiveTime()
                }
            }
            else -> {}
        }
    }
}
