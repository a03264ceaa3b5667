package app.daily

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.play.core.appupdate.UpdateCheckState
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import selnoVio.ViewModelSingletonStore
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.util.concurrent.TimeUnit

/** Jobs 11/13/18/30: a tap on a Daily picture opens it, a finished one the saved-work sheet and its finished confirm. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyTapTest {
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        AppTestEnv.setUp()
        AppTestEnv.rearmComposeDispatcher()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        AppServer.stop()
    }

    private fun root(): RootForTest = AppTestEnv.composeRoot(controller!!.get())

    private fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        root().measureAndLayoutForTest()
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun text(text: String) =
        nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun click(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun openDaily() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil("Home") { MainNavigator.pendingJob != null }
        MainNavigator.openCategory(HomeTab.Daily)
        runUntil("the daily pictures") { tagged("daily_tulip").isNotEmpty() }
    }

    private fun day(paintId: String): DailyData =
        ViewModelSingletonStore.getOrCreate(DailyDataViewModel::class) { DailyDataViewModel() }
            .stateFlow.value.items.filterIsInstance<DailyData>().first { it.paintId == paintId }

    @Test
    fun unfinishedPictureOpensColoring() {
        openDaily()
        assertFalse(day("tulip").colorAttribute.finished)
        UpdateCheckState.lastClickTime = 0L
        click(tagged("daily_tulip").single())
        runUntil("the Coloring route") { tagged("coloring").isNotEmpty() }
        assertEquals("tulip", MainNavigator.selectedDetail?.paintId)
        assertTrue(text("OK").isEmpty())
    }

    @Test
    fun finishedPictureAsksTheFinishedConfirmThenOpensCompleted() {
        openDaily()
        MainNavigator.selectedDetail = null
        day("fish").colorAttribute.finished = true
        click(tagged("daily_fish").single())
        runUntil("the finished confirm") { text("OK").isNotEmpty() }
        // nothing opens before the confirm
        assertEquals(null, MainNavigator.selectedDetail)
        assertTrue(tagged("daily_grid").isNotEmpty())
        // taps within 500 ms are debounced, the last one may be an earlier test's
        UpdateCheckState.lastClickTime = 0L
        click(text("OK").single())
        runUntil("Home left") { tagged("daily_grid").isEmpty() }
        assertEquals("fish", MainNavigator.selectedDetail?.paintId)
        // a finished picture goes to Completed, not to Coloring
        assertTrue(tagged("coloring").isEmpty())
    }

    // Job 18: the sheet opens under the confirm; its Delete resets the work and opens nothing.
    @Test
    fun finishedPictureSheetDeletesTheWork() {
        openDaily()
        MainNavigator.selectedDetail = null
        val fish = day("fish")
        fish.colorAttribute.finished = true
        fish.colorAttribute.progress = 50
        click(tagged("daily_fish").single())
        runUntil("the sheet") { tagged("color_detail_sheet").isNotEmpty() && text("OK").isNotEmpty() }
        click(text("Delete").single())
        runUntil("the reset") { fish.colorAttribute.progress == 0 }
        assertFalse(fish.colorAttribute.finished)
        assertEquals(null, MainNavigator.selectedDetail)
    }
}
