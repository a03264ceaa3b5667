package app.category.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainNavigator
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen
import java.io.File
import java.nio.file.Files

/**
 * The Library grid's end loads the next page; a page that fails leaves the retry footer, whose tap loads it.
 * A first start whose /api/init fails still loads the grid from /api/cate.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryLoadMoreTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val screen = AppScreen(30_000)
    private lateinit var data: File

    @Before
    fun setUp() {
        // The served data with 90 pictures in Animals, the first category: two full pages of 42 and 6 more.
        data = tmp.newFolder("data")
        val given = File("stubs/stubs/server/data")
        given.listFiles()!!.filter { it.isFile }.forEach {
            Files.createSymbolicLink(File(data, it.name).toPath(), it.absoluteFile.toPath())
        }
        val pictures = File(data, "pictures").apply { mkdir() }
        val sun = File(given, "pictures/sun.json").readText()
        for (i in 0 until 90) {
            File(pictures, "pic%02d.json".format(i)).writeText(
                sun.replace("\"sun\"", "\"pic%02d\"".format(i)).replace("[\"shapes\", \"flowers\"]", "[\"animals\"]")
                    .replace("1765584000", (1765584000 - i).toString())
            )
        }
        System.setProperty("gowncolor.server.data", data.path)
        screen.setUp()
    }

    @After
    fun tearDown() {
        screen.close()
        System.clearProperty("gowncolor.server.data")
    }

    private fun grid() = screen.tagged("library_grid_animals").firstOrNull()

    private fun index(paintId: String) = grid()?.config?.getOrNull(SemanticsProperties.IndexForKey)?.invoke(paintId) ?: -1

    private fun scrollTo(paintId: String) = grid()!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index(paintId))

    // the footer is the grid's one child that takes clicks itself (a card's clickable sits inside its cell)
    private fun retry() = grid()?.children?.firstOrNull { SemanticsActions.OnClick in it.config }

    @Test
    fun endLoadsTheNextPageAndRetryLoadsAFailedOne() = with(screen) {
        launch()
        runUntil("Home") { MainNavigator.pendingJob != null }
        MainNavigator.openCategory(HomeTab.Library)
        runUntil("the first page") { index("pic41") >= 0 }
        scrollTo("pic41")
        runUntil("the second page") { index("pic83") >= 0 }
        // a frame with the grid's end out of view, as between two flings
        idle(300)

        // the server no longer knows the category: the third page fails
        val broken = tmp.newFolder("broken").also { File(it, "categories.json").writeText("[]") }
        System.setProperty("gowncolor.server.data", broken.path)
        scrollTo("pic83")
        runUntil("the retry footer") { retry() != null }
        System.setProperty("gowncolor.server.data", data.path)
        click(retry()!!)
        runUntil("the third page") { index("pic89") >= 0 }
    }

    @Test
    fun firstStartWithoutInitLoadsTheGrid() = with(screen) {
        // nothing cached, and /api/init fails (no remote config to serve: a 5xx, retried as a 503 is): Home falls back
        // to the bundled categories, whose grid still loads its pictures from /api/cate
        File(data, "config.json").delete()
        launch()
        runUntil("Home") { MainNavigator.pendingJob != null }
        runUntil("the first page") { index("pic00") >= 0 }
    }
}
