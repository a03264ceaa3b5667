package app.splash2

import analytics.stats.ColorUsageStats
import analytics.stats.UserPrefs
import app.analysis.Analytics
import app.analysis.EventBehavior
import app.clock.ClockHolder
import app.config.AppVersionInfo
import io.bidmachine.BidMachineUtils
import kotlinx.coroutines.delay

class AppLaunchReporter {
    suspend fun report() {

        val prefsLocal = UserPrefs.USER_RECORD

        val startLabel = "app_initial_load"

        // -1 means the count has not been read yet, so storage is read only once and later reports
        // increment the in-memory value.
        if (UserPrefs.cachedUnusedInt == -1) UserPrefs.cachedUnusedInt =
            prefsLocal.getInt("into_app_count", 0)
        prefsLocal.putInt("into_app_count", ++UserPrefs.cachedUnusedInt)
        if (ColorUsageStats.galleryOpened && ColorUsageStats.sessionCount != 0L)
            // coerceAtLeast(0) stops a clock that moved backwards from lowering the accumulated
            // gallery time.
            ColorUsageStats.activeMillis +=
                (ClockHolder.clock().currentMillis() - ColorUsageStats.sessionCount).coerceAtLeast(0L)
        ColorUsageStats.appForeground = false
        // The current time fills in only when no paint time was recorded, so request_duration is
        // not measured from zero.
        if (ColorUsageStats.lastPaintMillis == 0L)
            ColorUsageStats.lastPaintMillis = ClockHolder.clock().currentMillis()

        // All durations in both events share this single timestamp.
        val now = ClockHolder.clock().currentMillis()
        val installMillis = AppVersionInfo.InstallPrefs.stateStore.ensureInstalled()
        // The detailed initial-load report is only sent when the store flag is set
        if (AppVersionInfo.InstallPrefs.stateStore.prefsStore) {
            val bidMachineUtils = BidMachineUtils
            val mapInit = buildMap {
                put(
                    "preparation_duration",
                    bidMachineUtils.clampLongDefault(
                        3,
                        ColorUsageStats.totalSessionMillis - installMillis,
                        0L,
                        0L
                    )
                )
                // Gallery time is left out. For example, now 5000, totalSessionMillis 2000 and
                // activeMillis 1000 give 2000.
                put(
                    "splash_screen_duration",
                    bidMachineUtils.clampLongDefault(
                        3,
                        now - ColorUsageStats.totalSessionMillis - ColorUsageStats.activeMillis,
                        0L,
                        0L
                    )
                )
                put(
                    "request_duration",
                    bidMachineUtils.clampLongDefault(
                        3,
                        ColorUsageStats.lastPaintMillis - ColorUsageStats.resumeCount -
                            ColorUsageStats.installMillis,
                        0L,
                        0L
                    )
                )
                put(
                    "total_duration",
                    bidMachineUtils.clampLongDefault(
                        1,
                        now - installMillis - ColorUsageStats.activeMillis,
                        0L,
                        10 * 1000L
                    )
                )
            }
            Analytics.logEvent(
                name = startLabel,
                params = mapInit,
                type = EventBehavior.AppLifecycle
            )
        }
        val msMax = 10 * 1000L
        val map = buildMap {
            put(
                "preparation_duration",
                BidMachineUtils.clampLongDefault(
                    1,
                    ColorUsageStats.totalSessionMillis - installMillis,
                    0L,
                    msMax
                )
            )
            put(
                "splash_screen_duration",
                BidMachineUtils.clampLongDefault(
                    1,
                    now - ColorUsageStats.totalSessionMillis - ColorUsageStats.activeMillis,
                    0L,
                    msMax
                )
            )
            put(
                "total_duration",
                BidMachineUtils.clampLongDefault(
                    1,
                    now - installMillis - ColorUsageStats.activeMillis,
                    0L,
                    msMax
                )
            )
        }
        Analytics.logEvent("app_opening_load", map, EventBehavior.ActivityLifecycle)
        // The counters are reset only after both events are logged, so the next launch starts from
        // zero and line 56 stamps a fresh paint time.
        ColorUsageStats.totalSessionMillis = 0L
        ColorUsageStats.appForeground = false
        ColorUsageStats.activeMillis = 0L
        ColorUsageStats.resumeCount = 0L
        ColorUsageStats.lastPaintMillis = 0L
        ColorUsageStats.wasForeground = false
        ColorUsageStats.installMillis = 0L
        Analytics.logAction("app_loading_start", 4, EventBehavior.ActivityLifecycle)
        // These delays make the report suspend for at least 100 ms before it returns.
        delay(50L)
        Analytics.logAction("app_sdk_completion", 4, EventBehavior.ActivityLifecycle)
        delay(50L)
        Analytics.logAction("home_page_display", 4, EventBehavior.ActivityLifecycle)
    }
}
