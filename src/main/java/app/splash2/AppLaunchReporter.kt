/*
 * Records one app launch: it bumps a persisted launch counter, folds elapsed active time into
 * CategoryState, and computes duration metrics from CategoryState timestamps and the install
 * store's start time. It logs them as an uncapped event (one-minute clamp, only for a first
 * install) and a second event clamped to ten seconds. It then zeroes the shared CategoryState
 * fields and logs three actions 50 ms apart. report must run after the launch has filled
 * CategoryState, since it reads those fields before clearing them.
 */
package app.splash2

import analytics.stats.CategoryState
import analytics.stats.UserPrefs
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.config.InstallPrefs
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import time.TimeSource

class AppLaunchReporter {
    companion object {
        /** The splash's launch report; the argument is the call's default-argument mask. */
        suspend fun reportAppLaunchWithLoadTime(mask: Int) = AppLaunchReporter().report()
    }

    suspend fun report() {

        val prefsLocal = UserPrefs.USER_RECORD

        val startLabel = "app_initial_load"

        // A value of -1 means the count is not loaded yet, so only the first call reads the stored
        // value (0 if absent); later calls use the in-memory value.
        if (UserPrefs.cachedUnusedInt == -1) UserPrefs.cachedUnusedInt =
            prefsLocal.getInt("into_app_count", 0)
        // The pre-increment stores the count including this launch; for example, a stored 3
        // becomes 4.
        prefsLocal.putInt("into_app_count", ++UserPrefs.cachedUnusedInt)
        // Time since sessionCount is added only when it is nonzero, and a clock step backwards
        // adds 0; activeMillis is later subtracted from the splash and total durations.
        if (CategoryState.galleryOpened && CategoryState.sessionCount != 0L)
            CategoryState.activeMillis +=
                (TimeSource.system().nowMillis() - CategoryState.sessionCount).coerceAtLeast(0L)
        CategoryState.appForeground = false
        // An existing paint time is kept; one is stamped only if none was recorded.
        if (CategoryState.lastPaintMillis == 0L)
            CategoryState.lastPaintMillis = TimeSource.system().nowMillis()

        val now = TimeSource.system().nowMillis()
        val installMillis = InstallPrefs.getStateStore().getStartTime()
        // The detailed initial-load report is only sent when the store flag is set
        if (InstallPrefs.getStateStore().isFirstInstall) {
            // Each value is clamped to 0..60000 ms; for example, now=5000,
            // totalSessionMillis=1000, activeMillis=500 gives splash_screen_duration 3500.
            val mapInit = buildMap {
                put(
                    "preparation_duration",
                    (CategoryState.totalSessionMillis - installMillis).coerceIn(0L, TimeUnit.MINUTES.toMillis(1))
                )
                put(
                    "splash_screen_duration",
                    (now - CategoryState.totalSessionMillis - CategoryState.activeMillis).coerceIn(0L, TimeUnit.MINUTES.toMillis(1))
                )
                put(
                    "request_duration",
                    (CategoryState.lastPaintMillis - CategoryState.resumeCount - CategoryState.installMillis).coerceIn(0L, TimeUnit.MINUTES.toMillis(1))
                )
                put(
                    "total_duration",
                    (now - installMillis - CategoryState.activeMillis).coerceIn(0L, TimeUnit.MINUTES.toMillis(1))
                )
            }
            Analytics.logEvent(
                name = startLabel,
                params = mapInit,
                type = EventBehavior.AppLifecycle
            )
        }
        // This event has no request_duration, and each value is capped at 10000 ms, so a raw total
        // of 25000 is sent as 10000.
        val msMax = 10 * 1000L
        val map = buildMap {
            put(
                "preparation_duration",
                (CategoryState.totalSessionMillis - installMillis).coerceIn(0L, msMax)
            )
            put(
                "splash_screen_duration",
                (now - CategoryState.totalSessionMillis - CategoryState.activeMillis).coerceIn(0L, msMax)
            )
            put(
                "total_duration",
                (now - installMillis - CategoryState.activeMillis).coerceIn(0L, msMax)
            )
        }
        Analytics.logEvent("app_opening_load", map, EventBehavior.ActivityLifecycle)
        // The counters are reset only after both events are logged, so the next launch starts from
        // zero and the lastPaintMillis check above stamps a fresh paint time.
        CategoryState.totalSessionMillis = 0L
        CategoryState.appForeground = false
        CategoryState.activeMillis = 0L
        CategoryState.resumeCount = 0L
        CategoryState.lastPaintMillis = 0L
        CategoryState.wasForeground = false
        CategoryState.installMillis = 0L
        Analytics.logAction("app_loading_start", 4, EventBehavior.ActivityLifecycle)
        // The delays suspend the calling coroutine, so the three actions are logged in order, 50
        // ms apart.
        delay(50L)
        Analytics.logAction("app_sdk_completion", 4, EventBehavior.ActivityLifecycle)
        delay(50L)
        Analytics.logAction("home_page_display", 4, EventBehavior.ActivityLifecycle)
    }
}
