package analytics.stats

import android.os.Looper
import app.analysis.Analytics
import app.config.InstallPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnelia.analysis.AnalysisImpl
import com.melnelia.gowncolor.main.MainActivity
import mediation.firebase.FirebaseAnalyticsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.util.concurrent.TimeUnit

/** The retention event of the day after install fires when the app starts. */
// Its own sandbox (an instrumented package no other test names sets it apart): the install state
// is built once per sandbox, so the install time below must be in place before anything reads it.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = ["analytics.stats.retentionlaunch"])
class RetentionLaunchTest {
    private var controller: ActivityController<MainActivity>? = null

    // The activity is destroyed even when the test fails, so its hosts stop before the next test.
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Analytics.analysisImpl = null
        AppServer.stop()
    }

    @Test
    fun secondDayRetentionFiresOnLaunch() {
        // Installed yesterday, first opened then.
        assertEquals(listOf("retention_2"), launchRetentionEvents(installedDaysAgo = 1, lastDay = 1))
        assertEquals(2, UserPrefs.USER_RECORD.intoAppDay)
    }

    // A launch on install day 8, after retention_7 was logged on day 7, logs no retention event again
    @Test
    // Its own sandbox too: the install day is read once per sandbox
    @Config(instrumentedPackages = ["analytics.stats.retentionday8"])
    fun seventhDayRetentionIsNotLoggedAgainOnDayEight() {
        // Installed a week ago, last opened yesterday (day 7).
        assertEquals(emptyList<String>(), launchRetentionEvents(installedDaysAgo = 7, lastDay = 7))
        assertEquals(7, UserPrefs.USER_RECORD.intoAppDay)
    }

    // Launches the app on the given install day, last opened the day before, and gives the retention events logged.
    private fun launchRetentionEvents(installedDaysAgo: Long, lastDay: Int): List<String> {
        AppTestEnv.setUp()
        val now = System.currentTimeMillis()
        InstallPrefs.instance.installTime = now - TimeUnit.DAYS.toMillis(installedDaysAgo)
        UserPrefs.USER_RECORD.intoAppDay = lastDay
        UserPrefs.USER_RECORD.userLastActiveTime = now - TimeUnit.DAYS.toMillis(1)
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        firebase.events.clear()
        Analytics.analysisImpl = AnalysisImpl(listOf(FirebaseAnalyticsAdapter()))

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        return firebase.events.map { it.first }.filter { it.startsWith("retention_") }
    }
}
