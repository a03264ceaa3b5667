/*
 * Launches four blocks through a ScopedLauncher over a Default-dispatcher scope, which on its own
 * could run them in parallel, and checks that they ran one at a time in launch order. Overlap is
 * measured with a running counter and its highest value, order with a synchronized list, and a
 * latch lets the test wait for all four.
 */
package app.async.continuations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

// On Robolectric so coroutine stack-trace recovery finds the sandbox's android classes, not the bare jar's
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScopedLauncherTest {
    // Blocks launched through one launcher run one at a time, in launch order
    @Test
    fun launchedBlocksNeverOverlap() {
        val launcher = ScopedLauncher(CoroutineScope(SupervisorJob() + Dispatchers.Default))
        val running = AtomicInteger()
        val maxRunning = AtomicInteger()
        val order = java.util.Collections.synchronizedList(mutableListOf<Int>())
        val done = CountDownLatch(4)
        for (i in 0 until 4) {
            launcher.launch {
                // Keeps the highest number of blocks seen running at once; any overlap would push
                // it above 1.
                maxRunning.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                order += i
                // A blocking sleep holds each block long enough that parallel runs would overlap.
                Thread.sleep(30)
                running.decrementAndGet()
                done.countDown()
            }
        }
        // Waits up to 5 s; the await result is not checked, so a timeout shows up as failed
        // asserts.
        done.await(5, TimeUnit.SECONDS)
        assertEquals(1, maxRunning.get())
        assertEquals(listOf(0, 1, 2, 3), order)
    }
}
