/*
 * Checks that LoadMoreState posts footer state changes to the main looper instead of applying them
 * inside handleState.
 */
package app.functions

import android.os.Looper
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadMoreStateTest {
    // The footer state changes on the main thread, after the caller returns, in the order asked
    @Test
    fun stateLandsOnMainInOrder() {
        val state = LoadMoreState(CoroutineScope(SupervisorJob()), LazyGridState()) {}
        state.handleState(FlowUtils.Loading)
        state.handleState(FlowUtils.Retry)
        // The main looper has not yet run the queued updates, so the initial Idle is still there.
        assertEquals(FlowUtils.Idle, state.loadState.value)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the last request is the one that shows, so Loading and then Retry were
        // applied in the order they were asked for.
        assertEquals(FlowUtils.Retry, state.loadState.value)
    }
}
