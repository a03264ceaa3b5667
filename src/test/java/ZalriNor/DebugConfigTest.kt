package ZalriNor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class DebugConfigTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        DebugConfig.logEntries.clear()
        DebugConfig.reportSent = false
    }

    // With the event log on, a logged event is listed and starts the daily-task toggle (startup task 1, which
    // the Debug screen's event list refreshes on); once the toggle has run, the next event starts it again
    @Test
    fun loggedEventIsListedAndFlipsDailyTask() {
        DebugConfig.logEnabled.value = true
        val before = DebugConfig.dailyTaskIdState.value
        DebugConfig.addLogEntry("picture_completion", linkedMapOf("id" to 7, "type" to "daily"), 6)
        val entry = DebugConfig.logEntries.single()
        assertEquals("picture_completion - APPSFLYER,FIREBASE", entry.title)
        assertEquals("  -id：7\n  -type：daily", entry.message)
        assertTrue(DebugConfig.reportSent)
        val end = System.currentTimeMillis() + 5_000
        while ((DebugConfig.dailyTaskIdState.value == before || DebugConfig.reportSent) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(!before, DebugConfig.dailyTaskIdState.value)
        assertFalse(DebugConfig.reportSent)
        DebugConfig.addLogEntry("picture_completion", null, 0)
        assertTrue(DebugConfig.reportSent)
        assertEquals("picture_completion - ALL", DebugConfig.logEntries.last().title)
        DebugConfig.logEnabled.value = false
    }

    // With logging off nothing is recorded
    @Test
    fun nothingIsLoggedWhileLoggingIsOff() {
        DebugConfig.logEnabled.value = false
        DebugConfig.addLogEntry("picture_completion", mapOf("id" to 7), 0)
        assertTrue(DebugConfig.logEntries.isEmpty())
        assertFalse(DebugConfig.reportSent)
    }
}
