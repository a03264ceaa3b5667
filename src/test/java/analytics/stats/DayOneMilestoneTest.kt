/*
 * Runs one foreground session through CategoryState's lifecycle observer and checks which day-1
 * milestone events a recording tracker receives and what active time is then stored. Each session
 * sets the install time and the stored new-user active time, marks the cached value empty, then
 * drives a fresh lifecycle from resume to pause. The resume-to-pause span lasts only milliseconds,
 * so the minutes under test are preset in the store. An install two hours back counts as the first
 * day; two days back does not.
 */
package analytics.stats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.analysis.Analytics
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.config.InstallPrefs
import com.melnelia.analysis.AnalysisImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.util.concurrent.TimeUnit

/** The day-1 milestones: a first-day session that ends counts its time and reports the tier it reached. */
@RunWith(RobolectricTestRunner::class)
class DayOneMilestoneTest {
    /**
     * Keeps event names in arrival order; the list is locked because events may arrive on a thread
     * other than the test's.
     */
    private class Recorder : BaseAnalysis() {
        val events = ArrayList<String>()
        override fun platformId() = 4
        override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
            synchronized(events) { events.add(eventName) }
        }
    }

    private val recorder = Recorder()

    @Before
    fun setUp() {
        AppTestEnv.setUp()
        Analytics.analysisImpl = AnalysisImpl(listOf(recorder))
        // Zeroed so each test starts with no earlier session on record.
        CategoryState.lastSessionMillis = 0L
    }

    @After
    fun tearDown() {
        Analytics.analysisImpl = null
        AppServer.stop()
    }

    private fun session(installedAgoMillis: Long, activeMinutes: Long): List<String> {
        InstallPrefs.instance.installTime = System.currentTimeMillis() - installedAgoMillis
        // -1 marks the cache as empty so the value put just below is read instead of an earlier
        // test's.
        UserPrefs.cachedNewUserActiveTime = -1L
        UserPrefs.USER_RECORD.putLong("new_user_active_time", TimeUnit.MINUTES.toMillis(activeMinutes))
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the registry can be driven straight
            // from the test thread.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(CategoryState.observer)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        // Filtering to the milestone prefixes keeps other events the observer logs from breaking
        // the exact-list asserts.
        return synchronized(recorder.events) { recorder.events.filter { it.startsWith("day1_") || it.startsWith("activity_24h") } }
    }

    // 24 minutes on the install day: the 20-minute tier
    @Test
    fun firstDaySessionReportsItsTier() {
        // Worked case: 24 minutes is past 20 but, per this expectation, short of the next tier, so
        // both the 24h-activity and the day1 events name 20min, in that order.
        assertEquals(listOf("activity_24h_duration_20min", "day1_time_20min"), session(TimeUnit.HOURS.toMillis(2), 24))
        // The session may add a few milliseconds to the stored time; the 5 s delta absorbs that.
        assertEquals(TimeUnit.MINUTES.toMillis(24).toDouble(), UserPrefs.USER_RECORD.newUserActiveTime.toDouble(), 5_000.0)
    }

    // Past the first day the session time is no longer counted toward the milestones
    @Test
    fun laterDaysReportNoMilestone() {
        assertEquals(emptyList<String>(), session(TimeUnit.DAYS.toMillis(2), 24))
        // Exact equality: past the first day nothing is added to the stored 24 minutes.
        assertEquals(TimeUnit.MINUTES.toMillis(24), UserPrefs.USER_RECORD.newUserActiveTime)
    }
}
