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

    // Job 25: with the event log on, the first logged event is listed and starts the daily-task toggle (startup task 1)
    @Test
    fun firstLoggedEventIsListedAndFlipsDailyTask() {
        DebugConfig.logEnabled.value = true
        val before = DebugConfig.dailyTaskIdState.value
        DebugConfig.isToggling = true
        DebugConfig.addLogEntry("picture_completion", linkedMapOf("id" to 7, "type" to "daily"), 6)
        val entry = DebugConfig.logEntries.single()
        assertEquals("picture_completion - APPSFLYER,FIREBASE", entry.title)
        assertEquals("  -id：7\n  -type：daily", entry.message)
        val end = System.currentTimeMillis() + 5_000
        while ((DebugConfig.dailyTaskIdState.value == before || DebugConfig.isToggling) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(!before, DebugConfig.dailyTaskIdState.value)
        // Startup task 1 ends the pending toggle
        assertFalse(DebugConfig.isToggling)
        // Only the first entry after logging is switched on starts the task
        DebugConfig.addLogEntry("picture_completion", null, 0)
        assertTrue(DebugConfig.reportSent)
        assertEquals("picture_completion - ALL", DebugConfig.logEntries.last().title)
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
