/*
 * Builds the two My Gallery grids, finished and in progress, from one composable that differs only
 * in view model, test-tag prefix, click case and placeholder kind. WorksGrid connects the view
 * model to the grid: it sends a refresh on first composition, sends load-more when the load-more
 * state calls back, and feeds the view model's events into the refresh and load-more states. While
 * loading or empty, render shows the status placeholder; otherwise it shows a fixed-column grid of
 * cards, each opening its confirm through the shared splash view model.
 */
package app.lannevio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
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
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bridge.ConversionUtils.Companion.rememberLoadMoreState
import app.callback.ShareViewModel
import app.config.AdSizeConfig
import app.daily.StateCollector
import app.functions.OverscrollGrid
import app.ui.dimens.scaledDp
import app.ui.loading.render
import app.ui.loading.rememberLoadingState
import app.uistate.PagesListUiState
import categoryui.LoadMoreIntent
import categoryui.RefreshIntent
import app.daily.DetailClickHandler
import app.splash2.SplashViewModel
import selnoVio.ViewModelSingletonStore
import intents.AdViewHelper
import app.compose.ProgressCardLambda
import app.compose.drawStatus
import com.melnelia.shared.data.model.MyGalleryData
import transition.WithAnimatedVisibilityScope

/** My Gallery's finished works (`PagesListViewModel`), newest first; a tap asks the finished confirm. */
@Composable
fun ColorsScreen() {
    val viewModel = viewModel { PagesListViewModel() }
    // The prefix starts the grid tag and every card tag, giving "finished_grid" and "finished_"
    // followed by the paint id.
    WorksGrid(viewModel, "finished_", 2, viewModel::handleIntent, false)
}

/** My Gallery's works in progress (`PagesViewModel`), newest first; a tap asks the continue confirm. */
@Composable
fun LocalColorsScreen() {
    val viewModel = viewModel { PagesViewModel() }
    WorksGrid(viewModel, "inProgress_", 3, viewModel::handleIntent, true)
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun WorksGrid(viewModel: ShareViewModel<PagesListUiState>, prefix: String, clickCase: Int, handleIntent: (AdViewHelper) -> Unit, inProgress: Boolean) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // clickCase as GalleryGridItems gives it: 2 finished (the finished confirm), 3 in progress (the continue confirm)
    val splashViewModel = ViewModelSingletonStore.getOrCreate(SplashViewModel::class) { SplashViewModel() }
    val refreshState = rememberLoadingState()
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    // The block handed to the load-more state only sends LoadMoreIntent to the view model's
    // handler.
    val loadMoreState = rememberLoadMoreState(scope, gridState, (suspend { handleIntent(LoadMoreIntent) }) as (Any?) -> Any?)
    // The view model's events drive both the refresh and the load-more state; because the effect
    // is keyed on Unit, the collector starts once and runs while the grid is composed.
    LaunchedEffect(Unit) { viewModel.eventFlow.collect(StateCollector(refreshState, loadMoreState, 0)) }
    // The first page is requested once on entry; the loading block passed to render can request it
    // again.
    LaunchedEffect(Unit) { handleIntent(RefreshIntent) }
    // The full-screen rect is remembered from the screen size and handed to every card.
    val rect = remember { Rect(0f, 0f, AdSizeConfig.screenWidth, AdSizeConfig.screenHeight) }
    // an empty grid shows the status placeholder, as the first commit's grids pass it (UiContentLambda 7 and 8)
    render(state = refreshState, loading = { handleIntent(RefreshIntent) }, content = { drawStatus(inProgress) }) {
        // Tablets get three columns, phones two.
        OverscrollGrid(
            columns = GridCells.Fixed(if (AdSizeConfig.isTablet) 3 else 2),
            modifier = Modifier.fillMaxSize().semantics { testTag = "${prefix}grid" },
            contentPadding = PaddingValues(start = 12.scaledDp, top = 5.scaledDp, end = 12.scaledDp),
            verticalArrangement = Arrangement.spacedBy(8.scaledDp),
            horizontalArrangement = Arrangement.spacedBy(8.scaledDp),
            layoutState = loadMoreState,
        ) {
            // Items are keyed by paintId, so a card keeps its state when works are inserted or
            // removed above it; lazy grids reject duplicate keys, so paint ids must be unique.
            items(state.items, key = { it.paintId }) { item ->
                // GalleryGridItems' item: the gallery card (ProgressCardLambda kind 0) in its own shared-transition layout
                Box(Modifier.semantics { testTag = prefix + item.paintId }) {
                    SharedTransitionLayout {
                        WithAnimatedVisibilityScope {
                            (ProgressCardLambda(this@SharedTransitionLayout, item, DetailClickHandler(splashViewModel, clickCase) as (MyGalleryData) -> Unit, rect) as @Composable AnimatedVisibilityScope.() -> Unit)(this)
                        }
                    }
                }
            }
        }
    }
}
