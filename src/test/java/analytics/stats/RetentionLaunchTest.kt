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

/** Job 37: the retention event of the day after install fires when the app starts. */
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
        AppTestEnv.setUp()
        val now = System.currentTimeMillis()
        // Installed yesterday, first opened then.
        InstallPrefs.instance.installTime = now - TimeUnit.DAYS.toMillis(1)
        UserPrefs.USER_RECORD.intoAppDay = 1
        UserPrefs.USER_RECORD.userLastActiveTime = now - TimeUnit.DAYS.toMillis(1)
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        firebase.events.clear()
        Analytics.analysisImpl = AnalysisImpl(listOf(FirebaseAnalyticsAdapter()))

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        val retention = firebase.events.map { it.first }.filter { it.startsWith("retention_") }
        assertEquals(listOf("retention_2"), retention)
        assertEquals(2, UserPrefs.USER_RECORD.intoAppDay)
    }
}
