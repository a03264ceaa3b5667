package app.tasks3

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

// On Robolectric so coroutine stack-trace recovery finds the sandbox's android classes, not the bare jar's
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleTaskTest {
    // Each task under a key replaces the pending one within the 1500 ms window; only the last runs
    @Test
    fun laterTaskForSameKeyReplacesPendingOne() = runBlocking {
        val ran = Collections.synchronizedList(mutableListOf<String>())
        with(AdViewContainer.scope) {
            scheduleTask("replace") { ran += "first" }
            delay(300)
            scheduleTask("replace") { ran += "second" }
            delay(300)
            scheduleTask("replace") { ran += "third" }
        }
        delay(2500)
        assertEquals(listOf("third"), ran)
    }

    // Cancelling before the delay ends drops the task: its block never runs and the key is gone
    @Test
    fun cancelledTaskNeverRuns() = runBlocking {
        var ran = false
        with(AdViewContainer.scope) { scheduleTask("cancel") { ran = true } }
        cancelTask("cancel")
        delay(2000)
        assertTrue(!ran && AdViewContainer.mutex.withLockRead { !AdViewContainer.jobs.containsKey("cancel") })
    }

    // A block that throws is swallowed: the scope survives and the next task still runs
    @Test
    fun failingBlockDoesNotStopLaterTasks() = runBlocking {
        var ran = false
        with(AdViewContainer.scope) { scheduleTask("fail") { throw IllegalStateException("boom") } }
        delay(2000)
        with(AdViewContainer.scope) { scheduleTask("fail") { ran = true } }
        delay(2000)
        assertTrue(ran)
    }

    private suspend fun <T> kotlinx.coroutines.sync.Mutex.withLockRead(block: () -> T): T {
        lock(); try { return block() } finally { unlock() }
    }
}
