/*
 * Runs SplashViewModel against a local stub server and records the names of analytics events to
 * check the splash's success and fallback paths. setUp starts the test environment, which returns
 * the server url, keeps its port, and installs a Recorder as the only analytics platform. tearDown
 * removes the Recorder and starts the server again on that port, because a test may have stopped
 * it. awaitState advances the paused main looper in 50 ms steps, so the view model's coroutines,
 * delays and timeouts move while the test polls its state flow.
 */
package app.splash2

import android.os.Looper
import app.analysis.Analytics
import app.analysis.BaseAnalysis
import app.analysis.EventBehavior
import app.callback.LoadState
import app.paint.callback.MainUiState
import app.paint.callback.SplashState
import app.splash.RetryCheck
import app.splash.SplashCompleted
import app.splash.StartInit
import com.melnelia.analysis.AnalysisImpl
import com.melnelia.shared.bean.CategoryBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private class Recorder : BaseAnalysis() {
        val events = ArrayList<String>()
        override fun platformId() = 4
        override fun analysis(level: Int, eventName: String, params: Map<String, Any?>?, behavior: EventBehavior, isPrivacyCompliant: Boolean) {
            // The lock guards the list against events added from a thread other than the one
            // reading it.
            synchronized(events) { events.add(eventName) }
        }
    }

    private val recorder = Recorder()
    private var port = 0

    @Before
    fun setUp() {
        port = URI(AppTestEnv.setUp()).port
        Analytics.analysisImpl = AnalysisImpl(listOf(recorder))
    }

    @After
    fun tearDown() {
        Analytics.analysisImpl = null
        AppServer.start(port)
    }

    /** Runs the main looper (the view model's scope, its delays and timeouts) until the state holds or 15 s pass. */
    private fun SplashViewModel.awaitState(check: (MainUiState) -> Boolean): MainUiState {
        val end = System.currentTimeMillis() + 15_000
        while (!check(stateFlow.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short real sleep gives background work time to post back to the main looper
            // before the next step.
            Thread.sleep(20)
        }
        return stateFlow.value
    }

    // StartInit loads /api/init from the server, the categories arrive, and the splash completes
    @Test
    fun splashLoadCompletesWithServedInit() {
        val vm = SplashViewModel()
        vm.handleIntent(StartInit)
        val loaded = vm.awaitState { it.dataState == LoadState.LoadFinished }
        assertEquals(LoadState.LoadFinished, loaded.dataState)
        assertEquals(LoadState.Success, vm.state)
        assertTrue(loaded.categoryList.isNotEmpty())
        // Every category must be one of the three the stub server serves.
        assertTrue(loaded.categoryList.all { (it as CategoryBean).categoryUid in setOf("animals", "flowers", "shapes") })
        vm.handleIntent(SplashCompleted)
        assertEquals(SplashState.DelayFinished, vm.awaitState { it.splashState == SplashState.DelayFinished }.splashState)
        assertTrue("app_init_loading_failure" !in recorder.events)
    }

    // With the server down the splash still finishes on the stored init data; a retry check loads it again
    @Test
    fun failingServerFallsBackThenRetries() {
        AppServer.stop()
        val vm = SplashViewModel()
        vm.handleIntent(StartInit)
        // Waits for both the failed state and a filled list, which is the stored init data the
        // splash falls back on.
        val failed = vm.awaitState { vm.state == LoadState.Failed && it.categoryList.isNotEmpty() }
        assertEquals(LoadState.Failed, vm.state)
        assertTrue("app_init_loading_failure" in recorder.events)
        assertTrue(failed.categoryList.isNotEmpty())

        // The server restarts on the same port, so RetryCheck can reach /api/init again.
        AppServer.start(port)
        vm.handleIntent(RetryCheck)
        vm.awaitState { vm.state == LoadState.Success && it.dataState == LoadState.LoadFinished }
        assertEquals(LoadState.Success, vm.state)
    }
}
