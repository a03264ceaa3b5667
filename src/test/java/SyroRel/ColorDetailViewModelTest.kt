package SyroRel

import TelvoTec.RenderMode
import app.billing.BillingStore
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

    private fun ColorDetailViewModel.ui() = stateFlow.value

    // A premium user's result carries no watermark
    @Test
    fun premiumShowsNoWatermark() = runBlocking {
        BillingStore.setPremium(true)
        val vm = ColorDetailViewModel(AppTestEnv.servedPicture("blocks"))
        vm.loadDetail(true)
        assertEquals(RenderMode.RenderSuccess, vm.ui().state)
        assertFalse(vm.ui().waterMark)
    }

    // Without the picture's files, and not asked to fetch them, the load fails
    @Test
    fun missingFilesWithoutForceLoadFail() = runBlocking {
        val vm = ColorDetailViewModel(AppTestEnv.servedPicture("sun"))
        vm.loadDetail(false)
        assertEquals(RenderMode.RenderError, vm.ui().state)
    }
}
