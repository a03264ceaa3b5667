/*
 * Starts MainActivity and polls its Compose tree until Home shows a Library grid with composed
 * items, then checks that it is the Animals grid with two pictures. The main looper is paused, so
 * the test drives it by hand. Each round advances the looper, draws the content view so Compose
 * measures and composes lazily placed items, then reads the unmerged semantics nodes. The shared
 * app server and the activity are shut down after each test.
 */
package com.melnelia.gowncolor.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.melnelia.shared.home.HomeNavigator
import com.melnelia.shared.home.HomeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** After the splash, MainActivity's Home shows the Library tab: the category tabs over the first category's grid. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabsTest {
    /**
     * Stays null if the test fails before the activity is built, and tearDown then skips the
     * lifecycle calls.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // With a paused looper, the destroy callbacks only run once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        AppServer.stop()
    }

    /**
     * Depth-first search of the view tree that returns the first view exposing Compose's semantics
     * owner, or null if there is none.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Null for nodes without a test tag, which the callers compare against null-safely.
     */
    private fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)

    @Test
    fun homeShowsTheLibraryGridOfTheFirstCategory() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = controller!!.get().findViewById<ViewGroup>(android.R.id.content)!!
        // An earlier test in this sandbox may have left Home on another tab (a deep link to Daily).
        HomeNavigator.switchTo(HomeTab.Library.destination)
        var grid: SemanticsNode? = null
        // Twenty-second deadline; when it runs out, the loop ends and the assertNotNull below
        // reports the failure.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Runs the main-looper tasks due within the next 100 ms of the paused clock.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            // Gives background threads, such as the content loading, real time to progress between
            // looper steps.
            Thread.sleep(20)
            // Drawing runs Compose's measure pass, where the pager and the grid compose their items.
            if (content.width > 0) content.draw(Canvas(Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)))
            val nodes = root(content)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
            // A grid counts only once its items are composed; an empty grid node keeps the loop
            // going.
            grid = nodes.firstOrNull { tag(it)?.startsWith("library_grid_") == true && it.children.isNotEmpty() }
            // Also waits for a node tagged picture_classification, so the page is further along
            // than the bare grid.
            if (grid != null && nodes.any { tag(it) == "picture_classification" }) break
        }
        assertNotNull("no Library grid with pictures on Home", grid)
        // The first category (Animals) holds two of the served pictures.
        assertEquals("library_grid_animals", tag(grid!!))
        assertEquals(2, grid.children.size)
    }
}
