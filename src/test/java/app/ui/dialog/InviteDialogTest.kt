package app.ui.dialog

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.colors.deeplink.DeepLinkHandler
import com.melnelia.gowncolor.main.MainActivity
import org.junit.After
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
import stubs.server.AppServer
import testsupport.AppTestEnv
import java.util.concurrent.TimeUnit

/** Job 30: a deep link of type invite shows the invite dialog over the app; OK closes it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteDialogTest {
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

    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun nodes(root: RootForTest): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts(root: RootForTest) =
        nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun inviteDeepLinkShowsTheInviteDialog() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3000)
        val content = controller!!.get().findViewById<ViewGroup>(android.R.id.content)
        val root = (content!!.getChildAt(0) as ComposeView).getChildAt(0) as RootForTest
        DeepLinkHandler.handleDeepLink("invite", "ABC123")
        idle(1500)
        root.measureAndLayoutForTest()
        assertTrue(texts(root).toString(), "Invite code: ABC123" in texts(root))
        nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "OK" } }
            .let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(1500)
        root.measureAndLayoutForTest()
        assertFalse("Invite code: ABC123" in texts(root))
    }
}
