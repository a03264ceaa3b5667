/*
 * Drives DailyDataViewModel against the data served by the test environment. It sends the Load and
 * then the LoadMore intent, collects the view model's events, and checks its state, items and page
 * counter after each.
 */
package app.daily

import app.callback.LoadState
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadMoreSuccess
import com.melnelia.shared.data.model.DailyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppTestEnv

@RunWith(RobolectricTestRunner::class)
class DailyDataViewModelTest {
    @Before
    fun setUp() {
        AppTestEnv.setUp()
    }

    // The Daily tab's load shows the served daily pictures as days (newest first, the first as today);
    // load more asks the next offset and, with nothing more served, keeps the days and reports the end
    @Test
    fun loadShowsTheServedDaysAndLoadMoreReportsTheEnd() {
        val vm = DailyDataViewModel()
        val events = mutableListOf<Any>()
        // Collecting on Dispatchers.Unconfined starts at once on this thread, so no event sent by
        // handleIntent below is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventFlow.collect { events.add(it) } }

        vm.handleIntent(DailyDataIntent.Load)
        AppTestEnv.idleUntil { events.any { it is LoadInitSuccess } }
        assertEquals(LoadState.Success, vm.state)
        assertEquals(LoadInitSuccess(false, true), events.first { it is LoadInitSuccess })
        val days = vm.stateFlow.value.items.filterIsInstance<DailyData>()
        assertEquals(listOf("cat_face", "fish", "tulip", "blocks"), days.filter { !it.isMonth }.map { it.paintId })
        assertTrue(days.first().isToday)
        assertTrue(days.any { it.isMonth })
        // currentPage equals the four served days; it is the offset that LoadMore asks next.
        assertEquals(4, vm.currentPage)

        vm.handleIntent(DailyDataIntent.LoadMore)
        AppTestEnv.idleUntil { events.any { it is LoadMoreSuccess } }
        assertEquals(LoadMoreSuccess(true), events.first { it is LoadMoreSuccess })
        // With nothing more served, the list stays equal to the first page and the page counter
        // does not advance.
        assertEquals(days, vm.stateFlow.value.items)
        assertEquals(4, vm.currentPage)
    }
}
