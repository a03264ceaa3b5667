package app.library.load

import android.os.Looper
import app.callback.LoadState
import categoryui.RefreshIntent
import com.melnelia.shared.bean.CategoryBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // Job 10: a category tab's refresh fills the grid with the category's pictures from /api/cate/<id>
    @Test
    fun refreshShowsTheServedPictures() {
        val vm = CategoryViewModel(CategoryBean(103, "shapes", "Shapes", "Shapes", 0))
        vm.handleIntent(RefreshIntent)
        val end = System.currentTimeMillis() + 15_000
        while (vm.state != LoadState.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadState.Success, vm.state)
        assertEquals(listOf("sun", "blocks"), vm.stateFlow.value.items.map { it.paintId })
        assertEquals(false, vm.stateFlow.value.isLoading)
    }
}
