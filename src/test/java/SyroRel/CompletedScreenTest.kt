package SyroRel

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import billing.BillingClientUtil
import app.billing.BillingStore
import app.colorcache.ColorCacheStore
import app.colordb.open.ColorAttributeManager
import app.colorgame.stats.ColoringCapture
import app.colorparse.PaintParseTask
import com.melnelia.color.model.ColoredInfo
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testsupport.AppScreen
import testsupport.AppTestEnv
import java.io.File

/** A finished picture opens on the Completed route; a free user's watermark icon offers the ad or VIP. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompletedScreenTest {
    private val screen = AppScreen()
    private var item: LibraryData? = null

    @Before
    fun setUp() {
        screen.setUp()
        AppTestEnv.serveOnRepositoryPort()
        BillingStore.setPremium(false)
    }

    @After
    fun tearDown() {
        // the app's billing connection answers on the main looper while holding BillingClientUtil's lock: let it answer
        val end = System.currentTimeMillis() + 5_000
        while (BillingClientUtil.ioContext.isLocked && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        screen.close()
        // the finished record would open Completed in place of Coloring in later tests of this sandbox
        item?.let { runBlocking { ColorAttributeManager.deleteColorDetail(it) } }
        ColorCacheStore.deleteIdDirectory("blocks")
        // the navigator outlives the destroyed activity in this sandbox: later tests schedule their own job
        MainNavigator.isDestroyed = false
    }

    private fun described(label: String) = screen.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }

    /** A picture coloured to the end (its files, every region filled, the record finished), open on Completed; [inColoring]:
     *  the record not yet finished, so it opens on Coloring, which goes on to Completed over itself as a finished picture does. */
    private fun openFinished(inColoring: Boolean = false): LibraryData {
        val item = AppTestEnv.servedPicture("blocks").also { item = it }
        ColorCacheStore.deleteIdDirectory("blocks")
        runBlocking { ColorDetailViewModel(item).loadDetail(true) }
        val model = PaintParseTask.load("blocks")!!
        ColorCacheStore.saveColoredInfo("blocks", model.groupsInView.flatMap { g -> g.regionList.map { ColoredInfo(it, g.color) } })
        if (!inColoring) item.colorAttribute.updateProgress(100)
        runBlocking { ColorAttributeManager.saveColorAttribute(item.colorAttribute) }

        screen.launch()
        screen.runUntil("the main host") { MainNavigator.pendingJob != null }
        MainNavigator.openColorDetail(item)
        screen.runUntil("the finished picture") { screen.tagged("completed").isNotEmpty() && screen.tagged("picture").isNotEmpty() }
        return item
    }

    @Test
    fun finishedPictureShowsWithTheWatermarkThatOffersAdOrVip() = with(screen) {
        openFinished()
        runUntil("the watermark icon") { described("watermark").isNotEmpty() }
        tap(described("watermark").single())
        runUntil("the watch-ad-or-VIP dialog") { text("Watch Ads").isNotEmpty() && text("VIP").isNotEmpty() }
        // The rewarded ad of the watermark scene (MAX stand-in) takes the watermark off
        tap(text("Watch Ads").single())
        runUntil("the watermark removed") { described("watermark").isEmpty() }
        assertFalse(item!!.colorAttribute.waterMark)
        assertFalse(runBlocking { ColorAttributeManager.findOrCreateColorAttribute("blocks") }.waterMark)
    }

    /** Delete asks first; Cancel keeps the picture, Delete clears the picture's record and fills and leaves Completed. */
    @Test
    fun deleteAsksFirst() = with(screen) {
        val item = openFinished()
        tap(described("delete").single())
        runUntil("the delete confirm") { text("Delete this artwork?").isNotEmpty() }
        tap(text("Cancel").single())
        runUntil("the confirm to close") { text("Delete this artwork?").isEmpty() }
        // the panel reports its dismissal once the backdrop is gone (its 500 ms)
        val settled = System.currentTimeMillis() + 1_000
        runUntil("the dismissal") { System.currentTimeMillis() > settled }
        assertEquals(100, item.colorAttribute.progress)

        tap(described("delete").single())
        runUntil("the delete confirm again") { text("Delete").isNotEmpty() }
        tap(text("Delete").single())
        runUntil("leaving Completed") { tagged("completed").isEmpty() }
        assertEquals(0, item.colorAttribute.progress)
        assertEquals(0, runBlocking { ColorAttributeManager.findOrCreateColorAttribute("blocks") }.progress)
        // the fills are gone, the download stays
        assertEquals(0, PaintParseTask.load("blocks")!!.getColoredPercent())
        assertTrue(ColorCacheStore.isComplete("blocks"))
    }

    /** Delete on the Completed a picture finished in Coloring opened goes back to Home, no Coloring of it left under. */
    @Test
    fun deleteAfterColoringGoesBackToHome() = with(screen) {
        openFinished(inColoring = true)
        tap(described("delete").single())
        runUntil("the delete confirm") { text("Delete").isNotEmpty() }
        tap(text("Delete").single())
        runUntil("Home") { text("My Gallery").isNotEmpty() }
        // a back step from Home finds nothing under it
        MainNavigator.navigateBack()
        idle(1_000)
        assertTrue(tagged("coloring").isEmpty() && tagged("completed").isEmpty() && text("My Gallery").isNotEmpty())
    }

    /** Colour again on the Completed a picture finished in Coloring opened: a new Coloring at 0 % over Home alone,
     *  and the work no longer among My Gallery's finished works. */
    @Test
    fun againAfterColoringStartsOverOverHome() = with(screen) {
        val item = openFinished(inColoring = true)
        // the editor's save of the finished work, with its My Gallery row
        ColorAttributeManager.updateColorProgress(100, item)
        fun finishedRow() = runBlocking { ColorAttributeManager.loadGalleryList(0, 100) }.any { it.paintId == "blocks" }
        runUntil("the finished row") { finishedRow() }
        tap(described("colour again").single())
        runUntil("the confirm") { text("OK").isNotEmpty() }
        tap(text("OK").single())
        runUntil("the new Coloring at 0 %") { tagged("completed").isEmpty() && tagged("progress").flatMap { it.children }.any { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "0%" } == true } }
        MainNavigator.navigateBack()
        runUntil("Home") { text("My Gallery").isNotEmpty() }
        idle(1_000)
        assertTrue(tagged("coloring").isEmpty() && tagged("completed").isEmpty())
        assertFalse(finishedRow())
        assertEquals(0, PaintParseTask.load("blocks")!!.getColoredPercent())
    }

    /** Share opens the share sheet, which hands the picture to the chooser and saves it to Pictures. */
    @Test
    fun shareSheetSharesThePictureAndSavesIt() = with(screen) {
        openFinished()
        // the editor writes colored.png as it is left
        ColoringCapture.save("blocks", PaintParseTask.load("blocks")!!)
        tap(described("share").single())
        runUntil("the share sheet") { tagged("share_sheet").isNotEmpty() }
        runUntil("the chooser") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        assertTrue(File(activity.cacheDir, "shared_image.png").isFile)
        // other apps read it through the FileProvider, with read access granted
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).peekNextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION")
        assertEquals("com.melnelia.gowncolor.FileProvider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        pictures.listFiles()?.forEach { it.delete() }
        tap(text("Save image").single())
        runUntil("the saved picture") { pictures.listFiles().orEmpty().any { it.name.matches(Regex("image_\\d+\\.png")) } }
    }
}
