package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melnelia.gowncolor.main.MainActivity
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.AppServer

/**
 * MainActivity in a screen test: start and close it, wait on its Compose tree, find and click the tree's nodes.
 * As a test's rule it sets up before each test ([rearm] as in [setUp]) and closes after it.
 */
class AppScreen(private val timeoutMs: Long = 20_000, private val rearm: Boolean = true) : ExternalResource() {
    var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    /** AppTestEnv's set-up; [rearm] where the screens rely on Compose effects. */
    fun setUp(rearm: Boolean = true): String = AppTestEnv.setUp().also { if (rearm) AppTestEnv.rearmComposeDispatcher() }

    fun launch(intent: android.content.Intent? = null) {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    override fun before() {
        setUp(rearm)
    }

    override fun after() = close()

    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        AppServer.stop()
    }

    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            AppTestEnv.runFor(50)
            Thread.sleep(10)
        }
    }

    fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            AppTestEnv.runFor(50)
            layout()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun root(): ViewRootForTest = AppTestEnv.composeRoot(activity)

    /** Measures the Compose tree once the activity has set its content. */
    fun layout() {
        if (activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) != null) root().measureAndLayoutForTest()
    }

    fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    fun tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun text(text: String) = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the node, or the nearest node above it that takes clicks, else the innermost one inside it (a card in its grid cell). */
    fun click(node: SemanticsNode) {
        (generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: generateSequence(listOf(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().last { SemanticsActions.OnClick in it.config })
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A touch at the node's centre, dispatched to the Compose view: it reaches what is drawn on top there. */
    fun tap(node: SemanticsNode) {
        val view = root().view
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val x = node.boundsInWindow.center.x - location[0]
        val y = node.boundsInWindow.center.y - location[1]
        val time = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The attached WebView, looked for every 50 ms for up to 5 s of the main looper's time. */
    fun webView(): WebView? {
        for (step in 0 until 100) {
            AppTestEnv.runFor(50)
            return find(activity.window.decorView) ?: continue
        }
        return null
    }

    private fun find(view: View): WebView? = when (view) {
        is WebView -> if (view.isAttachedToWindow) view else null
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
