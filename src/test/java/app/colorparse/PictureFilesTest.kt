package app.colorparse

import app.api.ColorRepository
import app.api.ErrorResult
import app.colorcache.ColorCacheStore
import com.melnelia.color.model.ColoredInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AppServer
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PictureFilesTest {
    private lateinit var host: String

    @Before
    fun setUp() {
        host = AppTestEnv.setUp()
    }

    @After
    fun tearDown() {
        AppServer.stop()
    }

    private fun download(paintId: String) = runBlocking {
        val result = ColorRepository.downloadToFile("$host/files/$paintId.zip", ColorCacheStore.zipPath(paintId))
        assertFalse(result is ErrorResult)
        assertTrue(ColorCacheStore.unzip(paintId))
    }

    // The downloaded archive opens as a picture with one numbered colour per group, and fills
    // written by the autosave come back when the picture is opened again.
    @Test
    fun downloadedPictureOpensAndKeepsItsFills() {
        download("blocks")
        val model = PaintParseTask.load("blocks")!!
        assertEquals(4, model.detailData.items.size)
        assertEquals(4, model.groupsInView.size)
        assertEquals(0xFF540D6E.toInt(), model.groupsInView[0].threshold)

        val group = model.findNextGroup()!!
        model.colorInfos(ArrayList(group.regionList.map { ColoredInfo(it, group.threshold) }))
        assertEquals(25, model.getColoredPercent())
        ColorCacheStore.saveColoredInfo("blocks", model.coloredInfos)

        val reopened = PaintParseTask.load("blocks")!!
        assertEquals(25, reopened.getColoredPercent())
        assertTrue(reopened.findGroupByIndex(group.regionList[0])!!.isComplete())
    }

    @Test
    fun clearingTheColoringKeepsTheDownload() {
        download("sun")
        ColorCacheStore.saveColoredInfo("sun", listOf(ColoredInfo(0, 1)))
        ColorCacheStore.clearColoring("sun")
        assertTrue(ColorCacheStore.isComplete("sun"))
        assertEquals(0, PaintParseTask.load("sun")!!.getColoredPercent())
    }

    @Test
    fun aPictureWithoutFilesDoesNotOpen() {
        assertFalse(ColorCacheStore.isComplete("nothing"))
        assertFalse(ColorCacheStore.unzip("nothing"))
        assertNull(PaintParseTask.load("nothing"))
    }
}
