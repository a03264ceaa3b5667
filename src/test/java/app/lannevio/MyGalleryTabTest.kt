/*
 * Drives MainActivity under Robolectric with a paused main looper, after seeding Room through
 * ColorAttributeManager, and reads the Compose semantics tree to find tagged cards, tab nodes and
 * dialog text. The first test walks the tree by hand with tags() and runUntil(); the later tests
 * use the AppScreen helpers and openInProgressTab(). Data has to be seeded before the activity is
 * launched so that the lists load it, and tearDown destroys the activity and stops AppServer so
 * the next test starts on a fresh host.
 */
package app.lannevio

import com.google.android.play.core.appupdate.UpdateCheckState
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.colorcache.ColorCacheStore
import app.colordb.open.ColorAttributeManager
import app.colorgame.stats.ColoringCapture
import app.colorparse.PaintParseTask
import com.melnelia.color.model.ColoredInfo
import com.melnelia.gowncolor.main.MainActivity
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.db.entity.ColorProgressEntity
import com.melnelia.shared.home.HomeTab
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Works saved in Room show on Home's My Gallery tab, finished on the first page, in progress on the second; a tap opens one after the continue confirm. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyGalleryTabTest {
    /**
     * Set only by the first test. Tests that use AppScreen leave it null, which the safe calls in
     * tearDown allow for.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        AppTestEnv.setUp()
        AppTestEnv.rearmComposeDispatcher()
    }

    @After
    fun tearDown() {
        // Takes the activity all the way to destroyed, then drains the looper so that work posted
        // during disposal finishes before the server stops.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        AppServer.stop()
    }

    /**
     * Throws if it is called before the activity has been built.
     */
    private fun root(): RootForTest = AppTestEnv.composeRoot(controller!!.get())

    /**
     * Collects every test tag in the unmerged semantics tree, depth first. It forces a measure and
     * layout first so that newly composed nodes are included.
     */
    private fun tags(): List<String> {
        val out = ArrayList<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.TestTag)?.let { out += it }
            n.children.forEach(::walk)
        }
        root().measureAndLayoutForTest()
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Advances the paused main looper in 50 ms steps and checks done after each step, giving
     * background threads 10 ms of real time between steps. It returns false once 15 s of wall time
     * pass without done holding, so callers assert on the result.
     */
    private fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun savedWorksShowOnTheirPages() {
        runBlocking {
            val dao = ColorAttributeManager.database!!
            // The boolean marks a work as finished, so mg_boat belongs on the finished page and
            // mg_rose on the in-progress page.
            dao.insert(ColorProgressEntity("mg_rose", 5000L, false).apply { colorBeanToJson(ColorBean(paintId = "mg_rose")) })
            dao.insert(ColorProgressEntity("mg_boat", 6000L, true).apply { colorBeanToJson(ColorBean(paintId = "mg_boat")) })
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the navigator has a pending queue, which exists only once an owner has been
        // created, before a category is opened.
        runUntil { MainNavigator.pendingJob != null }
        MainNavigator.openCategory(HomeTab.MyGallery)
        assertTrue(tags().toString(), runUntil { "finished_mg_boat" in tags() })
        // The second tab of the bar shows the works in progress.
        val tabs = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.Role) == Role.Tab) tabs += n
            n.children.forEach(::walk)
        }
        walk(root().semanticsOwner.unmergedRootSemanticsNode)
        // Index 1 is the second tab in the order the walk found them, which is the in-progress
        // tab.
        tabs[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(tags().toString(), runUntil { "inProgress_mg_rose" in tags() })
        // A tap opens the work.
        val rose = ArrayList<SemanticsNode>()
        fun find(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.TestTag) == "inProgress_mg_rose") rose += n
            n.children.forEach(::find)
        }
        find(root().semanticsOwner.unmergedRootSemanticsNode)
        // Cleared here so the later check can show that the tap alone does not select the work
        // before it is confirmed.
        MainNavigator.selectedDetail = null
        // the card's own clickable sits inside the grid cell; taps within 500 ms are debounced
        UpdateCheckState.lastClickTime = 0L
        // Searches the card's subtree level by level for the first node that has a click action,
        // because the tagged node itself need not carry one.
        generateSequence(listOf(rose.single())) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // ... after the continue confirm
        val ok = ArrayList<SemanticsNode>()
        fun findOk(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "OK" } == true) ok += n
            n.children.forEach(::findOk)
        }
        // Each poll clears the earlier matches. It calls tags() only to force a layout before it
        // looks for OK.
        assertTrue(runUntil { ok.clear(); tags(); findOk(root().semanticsOwner.unmergedRootSemanticsNode); ok.isNotEmpty() })
        // The confirm dialog is showing but has not been accepted, so no work is selected yet.
        assertEquals(null, MainNavigator.selectedDetail)
        // Climbs from the OK text node through its parents to the first one that can be clicked.
        generateSequence(ok.single()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(runUntil { MainNavigator.selectedDetail?.paintId == "mg_rose" })
    }

    /** Launches MainActivity and opens My Gallery's In progress tab. */
    private fun testsupport.AppScreen.openInProgressTab() {
        launch()
        runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.openCategory(HomeTab.MyGallery)
        // More than one tab means the tab bar has composed, so index 1 exists when it is clicked.
        runUntil("the tabs") { nodes().count { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab } > 1 }
        click(nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }[1])
    }

    // The sheet's Delete resets the work and closes the sheet, back to My Gallery
    @Test
    fun sheetDeleteGoesBackToMyGallery() = with(testsupport.AppScreen()) {
        // Serves files from the local AppServer, so the work's zipUrl points at a file the sheet
        // can load.
        AppTestEnv.serveOnRepositoryPort()
        val zip = "http://127.0.0.1:${AppServer.port}/files/sun.zip"
        runBlocking {
            ColorAttributeManager.database!!.insert(ColorProgressEntity("sun", 5000L, false).apply { colorBeanToJson(ColorBean(paintId = "sun", zipUrl = zip)) })
            // Progress 50 puts the work in progress; the last assertion checks that Delete reset
            // it to 0.
            ColorAttributeManager.saveColorAttribute(ColorAttributeEntity("sun", progress = 50))
        }
        try {
            openInProgressTab()
            runUntil("the work") { tagged("inProgress_sun").isNotEmpty() }
            // Resets the click debounce so that this tap is not ignored as following too closely
            // after an earlier one.
            UpdateCheckState.lastClickTime = 0L
            click(tagged("inProgress_sun").single())
            runUntil("the loaded sheet") { tagged("sheet_progress").isNotEmpty() }
            click(text("Delete").single())
            runUntil("My Gallery again") { tagged("color_detail_sheet").isEmpty() && text("OK").isEmpty() }
            assertTrue(tagged("inProgress_sun").isEmpty())
            assertEquals(0, runBlocking { ColorAttributeManager.findOrCreateColorAttribute("sun") }.progress)
        } finally {
            close()
        }
    }

    // The In progress card shows the work's coloured picture (colored.png, as Coloring writes it as it is left)
    @Test
    fun inProgressCardShowsTheColouredPicture() = with(testsupport.AppScreen()) {
        AppTestEnv.serveOnRepositoryPort()
        val item = AppTestEnv.servedPicture("blocks")
        ColorCacheStore.deleteIdDirectory("blocks")
        // Loads the picture's detail first, so that PaintParseTask.load below finds data for it
        // instead of returning null and failing on the !!.
        runBlocking { SyroRel.ColorDetailViewModel(item).loadDetail(true) }
        // the top left square filled magenta, a colour neither the picture nor the error image has
        ColorCacheStore.saveColoredInfo("blocks", listOf(ColoredInfo(0, 0xFFFF00FF.toInt())))
        ColoringCapture.save("blocks", PaintParseTask.load("blocks")!!)
        ColorAttributeManager.updateColorProgress(33, item)
        // The progress write is asynchronous, so the test waits until the row can be queried
        // before it launches.
        AppTestEnv.idleUntil { runBlocking { ColorAttributeManager.queryColorPage(100, 0) }.any { it.paintId == "blocks" } }
        try {
            openInProgressTab()
            runUntil("the work") { tagged("inProgress_blocks").isNotEmpty() }
            // Draws the whole decor view into a bitmap and counts the pixels inside the card's
            // window bounds that exactly match the magenta fill.
            fun magenta(): Int {
                val view = activity.window.decorView
                val shot = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
                view.draw(android.graphics.Canvas(shot))
                val card = tagged("inProgress_blocks").single().boundsInWindow
                // The bounds are truncated to whole pixels. getPixels uses the card width as its
                // stride, so the rows are packed tightly.
                val pixels = IntArray(card.width.toInt() * card.height.toInt())
                shot.getPixels(pixels, 0, card.width.toInt(), card.left.toInt(), card.top.toInt(), card.width.toInt(), card.height.toInt())
                return pixels.count { it == 0xFFFF00FF.toInt() }
            }
            // Requiring more than 100 matching pixels means a real area of the fill must be drawn,
            // not a stray pixel.
            runUntil("the coloured picture in the card") { magenta() > 100 }
        } finally {
            close()
            // Removes the work and its cache so that later tests, which share the database, do not
            // list it.
            runBlocking { ColorAttributeManager.deleteColorDetail(item) }
            ColorCacheStore.deleteIdDirectory("blocks")
        }
    }

    // An empty tab shows the status placeholder (image, message, button), not Retry
    @Test
    fun emptyTabsShowTheirStatus() = with(testsupport.AppScreen()) {
        // the sandbox keeps one open database from test to test: empty both tabs
        runBlocking(Dispatchers.IO) { database.DatabaseProvider.database!!.clearAllTables() }
        try {
            launch()
            runUntil("the main host") { MainNavigator.pendingJob != null }
            MainNavigator.openCategory(HomeTab.MyGallery)
            // The finished tab shows first, and its placeholder needs both the message and the
            // button.
            runUntil("the finished status") { text("No finished pictures yet").isNotEmpty() && text("Start coloring").isNotEmpty() }
            click(nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }[1])
            runUntil("the in-progress status") { text("Nothing in progress yet").isNotEmpty() }
            assertTrue(text("Retry").isEmpty())
        } finally {
            close()
        }
    }
}
