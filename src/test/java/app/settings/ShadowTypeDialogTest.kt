package app.settings

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.coloring.state.ShadowType
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.util.concurrent.TimeUnit

/** Job 30: the Settings shadow-type row opens ConfirmTypeDialog; the type picked there is kept in WinterConfig. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShadowTypeDialogTest {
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

    private fun root(): ViewRootForTest = AppTestEnv.composeRoot(controller!!.get())

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            root().measureAndLayoutForTest()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** The 76.dp high type circles (the narrow screen squeezes the row's last), the Settings row's first, then the dialog's. */
    private fun circles(): List<SemanticsNode> {
        val side = with(root().density) { 76f * density }.toInt()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return all.filter { SemanticsActions.OnClick in it.config && it.size.height == side }
    }

    @Test
    fun theTypePickedInTheDialogIsKept() {
        val before = WinterConfig.getShadowAreaType()
        WinterConfig.setShadowAreaType(ShadowType.MOSAIC_BLUE)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.navigateTo(MainDest.Setting)
        runUntil("the shadow-type row") { circles().size == 4 }

        circles()[0].config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("the shadow-type dialog") { circles().size == 8 }
        circles()[4 + ShadowType.COLOR_GREY.ordinal].config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("the dialog to close") { circles().size == 4 }
        assertEquals(ShadowType.COLOR_GREY, WinterConfig.getShadowAreaType())
        WinterConfig.setShadowAreaType(before)
    }
}
