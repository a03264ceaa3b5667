/*
 * Opens the Coloring screen for the served picture sun and presses the system back button twice.
 * The first time the test picks Keep colouring and must still be on Coloring; the second time it
 * picks Exit and must leave. The click debounce is cleared before the screen starts, and the
 * server is then bound to the repository's port. The picture's cached files are deleted before
 * launch so it loads fresh.
 */
package app.colordetail

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.colorcache.ColorCacheStore
import com.google.android.play.core.appupdate.UpdateCheckState
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen
import testsupport.AppTestEnv

/** Back on the Coloring screen asks first; Keep colouring stays, Exit leaves. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExitConfirmDialogTest {
    private val screen = AppScreen()

    @Before
    fun setUp() {
        UpdateCheckState.lastClickTime = 0L
        screen.setUp()
        // The repository keeps the host it first read, so the server has to answer on that port.
        AppTestEnv.serveOnRepositoryPort()
    }

    @After
    fun tearDown() = screen.close()

    private fun coloring() = screen.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "coloring" }

    @Test
    fun backAsksAndExitLeavesColoring() = with(screen) {
        val item = AppTestEnv.servedPicture("sun")
        ColorCacheStore.deleteIdDirectory("sun")
        launch()
        // openColorDetail needs the main host's pending job to be in place first.
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.openColorDetail(item)
        runUntil("the Coloring screen") { coloring() }

        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the exit confirm") { text("Keep colouring").isNotEmpty() }
        click(text("Keep colouring").first())
        // Waiting until no Exit text remains shows the whole dialog has closed, not just the
        // pressed button.
        runUntil("the confirm to close") { text("Exit").isEmpty() }
        assertTrue(coloring())

        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the exit confirm again") { text("Exit").isNotEmpty() }
        click(text("Exit").first())
        runUntil("leaving Coloring") { !coloring() }
    }
}
