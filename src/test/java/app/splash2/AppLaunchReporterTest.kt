package app.splash2

import analytics.stats.CategoryState
import analytics.stats.UserPrefs
import app.analysis.Analytics
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.config.InstallPrefs
import com.melnelia.analysis.AnalysisImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class AppLaunchReporterTest {
    /** The Firebase tracker: notes each event with its parameters. */
    private class Recorder : BaseAnalysis() {
        val events = ArrayList<Pair<String, Map<String, Any?>?>>()
        override fun platformId() = 4
        override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
            events.add(eventName to params)
        }
    }

    private val firebase = Recorder()

    @Before
    fun setUp() {
        AppTestEnv.setUp()
        Analytics.analysisImpl = AnalysisImpl(listOf(firebase))
        CategoryState.galleryOpened = false
        CategoryState.activeMillis = 0L
    }

    @After
    fun tearDown() {
        Analytics.analysisImpl = null
    }

    // The splash's launch report sends app_opening_load with its durations clamped to 0..10 s
    @Test
    fun launchReportSendsOpeningLoad() = runBlocking {
        val start = InstallPrefs.getStateStore().getStartTime()
        InstallPrefs.getStateStore().isFirstInstall = false
        val launches = UserPrefs.USER_RECORD.getInt("into_app_count", 0)
        // The splash began 20 s or more after the process (this sandbox's process may be older) and ends now:
        // preparation is cut to 10 s, the splash time to 0
        CategoryState.totalSessionMillis = maxOf(start + 20_000L, System.currentTimeMillis() + 1_000L)
        AppLaunchReporter.reportAppLaunchWithLoadTime(1)
        assertEquals(listOf("app_opening_load", "app_loading_start", "app_sdk_completion", "home_page_display"), firebase.events.map { it.first })
        val params = firebase.events[0].second!!
        assertEquals(10_000L, params["preparation_duration"])
        assertEquals(0L, params["splash_screen_duration"])
        assertTrue(params["total_duration"] as Long in 0L..10_000L)
        assertEquals(launches + 1, UserPrefs.USER_RECORD.getInt("into_app_count", 0))
        // The session counters start again from zero for the next launch
        assertEquals(0L, CategoryState.totalSessionMillis)
        assertEquals(0L, CategoryState.lastPaintMillis)
    }

    // The first run also sends app_initial_load, whose phases are clamped to a minute
    @Test
    fun firstRunAlsoSendsInitialLoad() = runBlocking {
        val start = InstallPrefs.getStateStore().getStartTime()
        InstallPrefs.getStateStore().isFirstInstall = true
        CategoryState.totalSessionMillis = start + 90_000L
        AppLaunchReporter.reportAppLaunchWithLoadTime(1)
        assertEquals("app_initial_load", firebase.events[0].first)
        assertEquals(60_000L, firebase.events[0].second!!["preparation_duration"])
        assertEquals("app_opening_load", firebase.events[1].first)
        assertEquals(10_000L, firebase.events[1].second!!["preparation_duration"])
        InstallPrefs.getStateStore().isFirstInstall = false
    }
}
