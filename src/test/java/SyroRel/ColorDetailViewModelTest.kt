package SyroRel

import TelvoTec.RenderMode
import android.os.Looper
import app.api.ColorRepository
import app.api.SuccessResult
import app.base.DownloadState
import app.billing.BillingStore
import app.colorcache.ColorCacheStore
import app.colordb.open.ColorAttributeManager
import app.colorparse.PaintParseTask
import com.melnelia.color.model.ColoredInfo
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import downloadstate.ResultDelete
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
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class ColorDetailViewModelTest {
    // The repository keeps the host it first read in this sandbox: the server is run on that port.
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        AppTestEnv.serveOnRepositoryPort()
        BillingStore.setPremium(false)
    }

    @After
    fun tearDown() {
        BillingStore.setPremium(false)
    }

    private fun picture(paintId: String): LibraryData = runBlocking {
        val init = (ColorRepository.fetchInit() as SuccessResult).data
        val shapes = init.categoryList!!.single { it.categoryUid == "shapes" }
        @Suppress("UNCHECKED_CAST")
        val beans = (ColorRepository.fetchColorList(shapes.id, 42, 0) as SuccessResult<List<ColorBean>>).data
        LibraryData.toLibraryData(shapes, beans).single { it.paintId == paintId }
    }

    private fun ColorDetailViewModel.ui() = stateFlow.value

    // Job 16: the finished picture is fetched and shown with its fills; a free user sees the watermark
    @Test
    fun finishedPictureLoadsWithTheWatermark() = runBlocking {
        // its watermark not removed yet (an earlier test in this sandbox may have removed it from the record)
        val vm = ColorDetailViewModel(picture("blocks").apply { colorAttribute.waterMark = true })
        vm.loadDetail(true)
        assertEquals(RenderMode.RenderSuccess, vm.ui().state)
        assertEquals(4, vm.ui().piecesNum)
        assertTrue(vm.ui().waterMark)
        assertEquals(4, vm.paintGroup.colorAttribute.colorTotal)
    }

    // Job 16: a premium user's result carries no watermark
    @Test
    fun premiumShowsNoWatermark() = runBlocking {
        BillingStore.setPremium(true)
        val vm = ColorDetailViewModel(picture("blocks"))
        vm.loadDetail(true)
        assertEquals(RenderMode.RenderSuccess, vm.ui().state)
        assertFalse(vm.ui().waterMark)
    }

    // Job 16: without the picture's files, and not asked to fetch them, the load fails
    @Test
    fun missingFilesWithoutForceLoadFail() = runBlocking {
        val vm = ColorDetailViewModel(picture("sun"))
        vm.loadDetail(false)
        assertEquals(RenderMode.RenderError, vm.ui().state)
    }

    // Job 16: removing the watermark (after the ad or VIP) is kept on the picture's record
    @Test
    fun removedWatermarkIsSaved() = runBlocking {
        val item = picture("sun")
        val vm = ColorDetailViewModel(item)
        vm.loadDetail(true)
        vm.handleIntent(DownloadState.RemoveWaterMark)
        assertFalse(vm.ui().waterMark)
        assertFalse(ColorAttributeManager.findOrCreateColorAttribute("sun").waterMark)
    }

    // Job 16: delete drops the fills and the record's progress; the download stays
    @Test
    fun deleteClearsTheColouring() {
        val item = picture("blocks")
        val vm = ColorDetailViewModel(item)
        runBlocking { vm.loadDetail(true) }
        val group = PaintParseTask.load("blocks")!!.groupsInView[0]
        ColorCacheStore.saveColoredInfo("blocks", group.regionList.map { ColoredInfo(it, group.threshold) })
        item.colorAttribute.updateProgress(25)
        ColorAttributeManager.saveColorAttribute(item.colorAttribute)

        vm.handleIntent(ResultDelete)
        val end = System.currentTimeMillis() + 10_000
        fun saved() = runBlocking { ColorAttributeManager.findOrCreateColorAttribute("blocks") }.progress
        while ((PaintParseTask.load("blocks")!!.getColoredPercent() != 0 || saved() != 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(0, PaintParseTask.load("blocks")!!.getColoredPercent())
        assertTrue(ColorCacheStore.isComplete("blocks"))
        assertEquals(0, item.colorAttribute.progress)
        assertEquals(0, saved())
    }
}
