package app.colordetail

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.ColorRepository
import app.api.SuccessResult
import app.colorcache.ColorCacheStore
import com.google.android.play.core.appupdate.UpdateCheckState
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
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

/** Job 30: back on the Coloring screen asks first; Keep colouring stays, Exit leaves. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExitConfirmDialogTest {
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        UpdateCheckState.lastClickTime = 0L
        val host = AppTestEnv.setUp()
        AppTestEnv.rearmComposeDispatcher()
        val port = java.net.URI(ColorRepository.lazyBaseUrl.value).port
        if (java.net.URI(host).port != port) {
            AppServer.stop()
            AppServer.start(port)
        }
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

    private fun coloring() = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "coloring" }

    private fun button(word: String): SemanticsNode? =
        nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == word } }
            ?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }

    @Test
    fun backAsksAndExitLeavesColoring() {
        val item = runBlocking {
            val init = (ColorRepository.fetchInit() as SuccessResult).data
            val shapes = init.categoryList!!.single { it.categoryUid == "shapes" }
            @Suppress("UNCHECKED_CAST")
            val beans = (ColorRepository.fetchColorList(shapes.id, 42, 0) as SuccessResult<List<ColorBean>>).data
            LibraryData.toLibraryData(shapes, beans).single { it.paintId == "sun" }
        }
        ColorCacheStore.deleteIdDirectory("sun")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.openColorDetail(item)
        runUntil("the Coloring screen") { coloring() }

        controller!!.get().onBackPressedDispatcher.onBackPressed()
        runUntil("the exit confirm") { button("Keep colouring") != null }
        button("Keep colouring")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("the confirm to close") { button("Exit") == null }
        assertTrue(coloring())

        controller!!.get().onBackPressedDispatcher.onBackPressed()
        runUntil("the exit confirm again") { button("Exit") != null }
        button("Exit")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil("leaving Coloring") { !coloring() }
    }
}
