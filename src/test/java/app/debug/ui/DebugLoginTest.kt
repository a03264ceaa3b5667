package app.debug.ui

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import ZalriNor.DebugConfig
import app.config.AppInfoProvider
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.main.MainDest
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Assert.assertFalse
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

/** Job 25: a tap on the Settings version label asks for the debug code; without the native password it is refused. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugLoginTest {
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

    private fun root(): ViewRootForTest = AppTestEnv.composeRoot(controller!!.get())

    private fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun tagged(tag: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun versionLabelAsksForTheCodeAndRefusesIt() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.navigateTo(MainDest.Setting)
        val version = AppInfoProvider.loadAppInfo().versionName
        fun label() = nodes().firstOrNull { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == version }
        }
        runUntil("the version label") { label() != null }
        label()!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("the login form") { tagged("debug_password_dialog_btn_confirm") != null }

        tagged("debug_password_dialog_input_text")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1234"))
        runUntil("the typed code") {
            tagged("debug_password_dialog_input_text")!!.config.getOrNull(SemanticsProperties.EditableText)?.text == "1234"
        }
        tagged("debug_password_dialog_btn_confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("the form to close") { tagged("debug_password_dialog_input_text") == null }
        assertFalse(DebugConfig.anyDebugState.value)
    }
}
