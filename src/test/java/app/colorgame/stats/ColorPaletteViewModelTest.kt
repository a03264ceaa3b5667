package app.colorgame.stats

import android.os.Looper
import app.api.ColorRepository
import app.api.SuccessResult
import app.colorcache.ColorCacheStore
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelnoRia.ColorUiState
import pelnoRia.CoroutineDispatcherHolder
import pelnoRia.LoadData
import pelnoRia.RetryLoadData
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class ColorPaletteViewModelTest {
    // The repository keeps the host it first read in this sandbox: the server is run on that port.
    @Before
    fun setUp() {
        AppTestEnv.setUp()
        AppTestEnv.serveOnRepositoryPort()
    }

    private fun picture(paintId: String, category: String = "shapes"): LibraryData = runBlocking {
        val init = (ColorRepository.fetchInit() as SuccessResult).data
        val shapes = init.categoryList!!.single { it.categoryUid == category }
        @Suppress("UNCHECKED_CAST")
        val beans = (ColorRepository.fetchColorList(shapes.id, 42, 0) as SuccessResult<List<ColorBean>>).data
        LibraryData.toLibraryData(shapes, beans).single { it.paintId == paintId }
    }

    private fun ColorPaletteViewModel.ui() = stateFlow.value as ColorUiState

    // The view model's work runs on the main looper, its file work on the IO threads.
    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun load(vm: ColorPaletteViewModel) {
        vm.handleIntent(RetryLoadData.INSTANCE)
        runUntil("the picture") { vm.ui().state == CoroutineDispatcherHolder.RenderSuccess }
    }

    // The picture is downloaded, unpacked and parsed; its regions and colours are ready
    @Test
    fun downloadedPictureIsReadyToColour() {
        val vm = ColorPaletteViewModel(picture("blocks"))
        load(vm)
        assertTrue(ColorCacheStore.isComplete("blocks"))
        assertNotNull(vm.ui().colorData)
        assertEquals(4, vm.ui().groupList.size)
        assertEquals(0, vm.paletteModel!!.getColoredPercent())
    }

    // The gift is offered (enableGift) to a free user once the served config's counts are reached
    // (gift_show_region regions, gift_show_pic of the first pictures), as BribeNex.shouldShowColorHint rules
    @Test
    fun giftIsOfferedOnceTheCountsAreReached() {
        ColorGameStats.regionTotalCount = 300
        ColorGameStats.first4Pic = 2
        try {
            val vm = ColorPaletteViewModel(picture("tulip", "flowers"))
            load(vm)
            assertTrue(vm.ui().enableGift)
        } finally {
            ColorGameStats.regionTotalCount = 0
            ColorGameStats.first4Pic = 0
        }
    }

    // Without its files on the device the local load fails and offers a retry
    @Test
    fun localLoadWithoutFilesFails() {
        val vm = ColorPaletteViewModel(picture("sun"))
        ColorCacheStore.clearColoring("sun")
        vm.handleIntent(LoadData.INSTANCE)
        runUntil("the failure") { vm.ui().state == CoroutineDispatcherHolder.ErrorRetry }
    }
}
