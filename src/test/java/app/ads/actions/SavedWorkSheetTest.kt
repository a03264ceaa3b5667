/*
 * Exercises two view models on works served by the test server. The first is the unqualified
 * ColorPaintViewModel, driven by intents such as LoadData, RemoveWaterMark and DeleteColor and
 * read through its stateFlow. The second is the paint ColorPaintViewModel aliased as
 * ShareSheetViewModel, which saves and shares a timelapse video. Each work is built with a zip URL
 * on the host returned by AppTestEnv.setUp, 50 progress and no counted regions. Intent work
 * finishes off the test thread and is awaited with waitFor, while some intents change the state at
 * once and are checked straight after.
 */
package app.ads.actions

import TelvoTec.Clear
import TelvoTec.ColorDialogUiState
import TelvoTec.DeleteColor
import TelvoTec.LoadData
import TelvoTec.PlayOrStop
import TelvoTec.ReleaseRenderView
import TelvoTec.RemoveWaterMark
import TelvoTec.RenderMode
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.activity.ComponentActivity
import app.melnelia.paint.ColorPaintViewModel as ShareSheetViewModel
import contract.OnSaveVideo
import contract.OnShareVideo
import app.colorcache.ColorCacheStore
import com.melnelia.color.model.ColoredInfo
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.db.entity.ColorAttributeEntity
import com.melnelia.shared.data.model.MyGalleryData
import database.DatabaseProvider
import com.melnelia.framework.AppHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedWorkSheetTest {
    /**
     * Base URL of the test server, returned by AppTestEnv.setUp; work builds its zip URLs from it.
     */
    private lateinit var host: String

    @Before
    fun setUp() {
        host = AppTestEnv.setUp()
    }

    @After
    fun tearDown() {
        AppServer.stop()
        // The share test sets a main activity; clearing it keeps later tests from reaching that
        // one.
        AppHolder.mainActivity = null
    }

    /**
     * colorTotal 0 means the regions are not yet counted; the first test checks that loading fills
     * it in (4 for blocks).
     */
    private fun work(paintId: String) = MyGalleryData(
        paintId,
        ColorBean(paintId = paintId, zipUrl = "$host/files/$paintId.zip"),
        ColorAttributeEntity(paintId, progress = 50, colorTotal = 0)
    )

    /** Runs the main looper until [done] holds; the view model's jobs hop between it and IO threads. */
    private fun waitFor(done: () -> Boolean) {
        // 15 s limit; the assertion inside the loop fails the test instead of letting it hang.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Idling the main looper runs posted continuations, and the sleep gives IO threads
            // time between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the first 100 stored colour-attribute rows and picks this work's row, or null when
     * none is stored yet.
     */
    private fun storedAttribute(paintId: String) = runBlocking {
        DatabaseProvider.database!!.colorAttributeDao().queryAllPagedSuspend(100, 0).firstOrNull { it.paintId == paintId }
    }

    // The sheet downloads and shows the work, then the rewarded watermark removal is
    // shown at once and saved in the database.
    @Test
    fun sheetShowsTheWorkAndRemovesTheWatermark() {
        val item = work("blocks")
        val sheet = ColorPaintViewModel()
        sheet.handleIntent(LoadData(item, true))
        waitFor { sheet.stateFlow.value.state == RenderMode.RenderSuccess }
        assertEquals("blocks", sheet.stateFlow.value.colorData!!.detailData.uid)
        assertTrue(sheet.stateFlow.value.waterMark)
        // the region total is counted once and stored
        assertEquals(4, item.colorAttribute.colorTotal)

        sheet.handleIntent(RemoveWaterMark.INSTANCE)
        // Checked at once because the state changes synchronously; the database write is awaited
        // below.
        assertFalse(sheet.stateFlow.value.waterMark)
        waitFor { storedAttribute("blocks")?.waterMark == false }
    }

    @Test
    fun deleteColorClearsTheFillsAndTheProgress() {
        val item = work("sun")
        val sheet = ColorPaintViewModel()
        sheet.handleIntent(LoadData(item, true))
        waitFor { sheet.stateFlow.value.state == RenderMode.RenderSuccess }
        // A fill is stored after loading, so DeleteColor has something to clear.
        ColorCacheStore.saveColoredInfo("sun", listOf(ColoredInfo(0, 1)))

        sheet.handleIntent(DeleteColor.INSTANCE)
        // DeleteColor resets the whole state to a fresh ColorDialogUiState, not just the fills.
        waitFor { sheet.stateFlow.value == ColorDialogUiState() }
        assertEquals(0, item.colorAttribute.progress)
        assertTrue(ColorCacheStore.loadColoredInfo("sun").isEmpty())
        // isComplete is expected to be true after the delete, even though no fills remain.
        assertTrue(ColorCacheStore.isComplete("sun"))
    }

    @Test
    fun releasedViewReloadsOnPlayAndClearResets() {
        val item = work("fish")
        val sheet = ColorPaintViewModel()
        sheet.handleIntent(LoadData(item, true))
        waitFor { sheet.stateFlow.value.state == RenderMode.RenderSuccess }

        sheet.handleIntent(ReleaseRenderView.INSTANCE)
        // Release drops the colour data at once, so PlayOrStop has to load it again.
        assertNull(sheet.stateFlow.value.colorData)
        sheet.handleIntent(PlayOrStop.INSTANCE)
        waitFor { sheet.stateFlow.value.colorData != null }

        sheet.handleIntent(Clear.INSTANCE)
        assertEquals(ColorDialogUiState(), sheet.stateFlow.value)
        // Clear also drops the palette, besides resetting the state.
        assertNull(sheet.palette)
    }

    // Save video records the timelapse, one frame (a PNG sample under the test's encoder) per
    // fill, into an mp4 in Movies; Share video offers it from the current activity through the FileProvider.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun saveAndShareVideoRecordTheTimelapse() {
        // the work's fills are on the device; its other files are downloaded as the video is asked for
        val item = work("blocks").apply { colorAttribute.colorTotal = 4 }
        // Three stored fills, hence the count of 3 expected below.
        ColorCacheStore.saveColoredInfo("blocks", listOf(ColoredInfo(2, -65536), ColoredInfo(0, -16776961), ColoredInfo(3, -16711936)))
        val share = ShareSheetViewModel()
        share.attachPaint(item)
        share.onIntent(OnSaveVideo)
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        // Waits for an mp4 in Movies and for the state's dialog to clear, so the file is finished
        // before it is read.
        waitFor { movies.listFiles().orEmpty().any { it.name.endsWith(".mp4") } && share.stateFlow.value.dialog == null }
        val video = movies.listFiles()!!.single().readBytes()
        // These are the first four bytes of the PNG signature; each frame is a PNG, so counting
        // where this run starts counts the frames.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
        // Scans every offset where four bytes fit; 3 matches means one frame per stored fill.
        assertEquals(3, (0..video.size - 4).count { i -> (0..3).all { video[i + it] == png[it] } })

        // Sharing starts from AppHolder.mainActivity, so one is built before OnShareVideo.
        AppHolder.mainActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val activity = shadowOf(AppHolder.mainActivity)
        share.onIntent(OnShareVideo)
        waitFor { activity.peekNextStartedActivity() != null }
        val chooser = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent carries the video's
        // content URI in EXTRA_STREAM.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.melnelia.gowncolor.FileProvider", uri.authority)
        // The shared file is named after the work's id with a _video suffix.
        assertEquals("blocks_video.mp4", uri.lastPathSegment)
    }
}
