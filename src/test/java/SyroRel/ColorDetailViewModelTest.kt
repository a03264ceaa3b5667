package SyroRel

import TelvoTec.RenderMode
import app.api.ColorRepository
import app.api.SuccessResult
import app.billing.BillingStore
import com.melnelia.shared.bean.ColorBean
import com.melnelia.shared.data.model.LibraryData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
