/*
 * Builds the Daily tab from DailyDataViewModel. Its state flow supplies the cards, and its event
 * flow drives the refresh and load-more states through StateCollector. Intents go back to it: Load
 * on first show or retry, and LoadMore at the grid's end. Items held from an earlier activity are
 * republished at once, so the grid is not empty until the next event. The grid keys cards by
 * paintId and gives month titles and today's card both columns.
 */
package app.daily

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bridge.ConversionUtils.Companion.rememberLoadMoreState
import app.colordetail.StartupTaskLambda
import app.config.AdSizeConfig
import app.functions.OverscrollGrid
import app.ui.dimens.scaledDp
import app.ui.loading.render
import app.ui.loading.rememberLoadingState
import com.melnelia.shared.data.model.DailyData
import app.splash2.SplashViewModel
import app.daily.ui.DailyDetailItem
import app.daily.ui.DailyDetailScreen
import kotlinx.coroutines.CoroutineScope
import selnoVio.ViewModelSingletonStore

/** The Daily tab: today's card, then the daily pictures' cards, loaded page by page, two a row under their month's title. */
object DailyPage {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Both view models come from ViewModelSingletonStore, so items loaded before survive a new
        // activity, which the republish effect below relies on.
        val viewModel = ViewModelSingletonStore.getOrCreate(DailyDataViewModel::class) { DailyDataViewModel() }
        val splashViewModel = ViewModelSingletonStore.getOrCreate(SplashViewModel::class) { SplashViewModel() }
        // The State itself is kept, not only its value, because today's card is handed
        // stateHolder.
        val stateHolder = viewModel.stateFlow.collectAsStateWithLifecycle()
        val state by stateHolder
        // 1: the daily_page_show event
        LaunchedEffect(Unit, StartupTaskLambda(2, null, 1) as suspend CoroutineScope.() -> Unit)
        val refreshState = rememberLoadingState()
        val scope = rememberCoroutineScope()
        val gridState = rememberLazyGridState()
        // Reaching the grid's end sends LoadMore; the cast gives the suspend lambda the shape
        // rememberLoadMoreState takes.
        val loadMoreState = rememberLoadMoreState(scope, gridState, (suspend {
            viewModel.handleIntent(DailyDataIntent.LoadMore)
        }) as (Any?) -> Any?)
        LaunchedEffect(Unit) { viewModel.eventFlow.collect(StateCollector(refreshState, loadMoreState, 0)) }
        // a new activity (MainActivity resets the UI state) shows the pictures held: no event comes for an unchanged newest
        LaunchedEffect(Unit) { if (viewModel.items.isNotEmpty()) { viewModel.publishItems(); refreshState.markSuccess() } }
        LaunchedEffect(Unit) { viewModel.handleIntent(DailyDataIntent.Load) }
        // Remembered without a key, so the bounds are the screen size at first composition and do
        // not follow a later change.
        val rect = remember { Rect(0f, 0f, AdSizeConfig.screenWidth, AdSizeConfig.screenHeight) }
        // Only DailyData entries are shown; anything else in the list is dropped.
        val items = state.items.filterIsInstance<DailyData>()
        render(state = refreshState, loading = { viewModel.handleIntent(DailyDataIntent.Load) }) {
            OverscrollGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().semantics { testTag = "daily_grid" },
                contentPadding = PaddingValues(horizontal = 12.scaledDp),
                verticalArrangement = Arrangement.spacedBy(8.scaledDp),
                horizontalArrangement = Arrangement.spacedBy(8.scaledDp),
                layoutState = loadMoreState,
            ) {
                // Keys must be unique paintIds, as the lazy grid rejects duplicate keys. A span of
                // 2 fills the row: a month title, then today's card, then pictures two per row.
                items(items, key = { it.paintId }, span = { GridItemSpan(if (it.isMonth || it.isToday) 2 else 1) }) { data ->
                    if (data.isMonth) {
                        // month is zero-based
                        Text("${data.year}-${(data.month + 1).toString().padStart(2, '0')}", Modifier.padding(vertical = 8.scaledDp))
                    } else if (data.isToday) {
                        // today: the big card with its date and refresh button (GridItemContent's DailyDetailScreen)
                        Box(Modifier.semantics { testTag = "daily_" + data.paintId }) {
                            DailyDetailScreen(data, rect, stateHolder, DetailClickHandler(splashViewModel, 0))
                        }
                    } else {
                        DailyDetailItem(data, rect, Modifier.semantics { testTag = "daily_" + data.paintId }, DetailClickHandler(splashViewModel, 1))
                    }
                }
            }
        }
    }
}
