package app.daily

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.colordetail.StartupTaskLambda
import app.daily.ui.DailyDetailItem
import com.melnelia.shared.data.model.DailyData
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.CoroutineScope
import selnoVio.ViewModelSingletonStore

/** The Daily tab: the daily pictures, loaded page by page, two a row. */
object DailyPage {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        val viewModel = ViewModelSingletonStore.getOrCreate(DailyDataViewModel::class) { DailyDataViewModel() }
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // 1: the daily_page_show event
        LaunchedEffect(Unit, StartupTaskLambda(2, null, 1) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(Unit) { viewModel.handleIntent(LoadIntent) }
        val items = (state as PageState).items.filterIsInstance<DailyData>()
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            items(items) { data ->
                DailyDetailItem(data, Rect.Zero, Modifier, onClickItem = { MainNavigator.openColorDetail(it) })
            }
        }
    }
}
