package app.lannevio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import compose.ui.colorImage
import intents.AdViewHelper

/** My Gallery's finished works (`PagesListViewModel`), newest first; a tap asks the finished confirm. */
@Composable
fun ColorsScreen() {
    val viewModel = viewModel { PagesListViewModel() }
    WorksGrid(viewModel, "finished_", 2, viewModel::handleIntent)
}

/** My Gallery's works in progress (`PagesViewModel`), newest first; a tap asks the continue confirm. */
@Composable
fun LocalColorsScreen() {
    val viewModel = viewModel { PagesViewModel() }
    WorksGrid(viewModel, "inProgress_", 3, viewModel::handleIntent)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun WorksGrid(viewModel: ShareViewModel<PagesListUiState>, prefix: String, clickCase: Int, handleIntent: (AdViewHelper) -> Unit) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // clickCase as GalleryGridItems gives it: 2 finished (the finished confirm), 3 in progress (the continue confirm)
    val splashViewModel = ViewModelSingletonStore.getOrCreate(SplashViewModel::class) { SplashViewModel() }
    val refreshState = rememberLoadingState()
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    val loadMoreState = rememberLoadMoreState(scope, gridState, (suspend { handleIntent(LoadMoreIntent) }) as (Any?) -> Any?)
    LaunchedEffect(Unit) { viewModel.eventFlow.collect(StateCollector(refreshState, loadMoreState, 0)) }
    LaunchedEffect(Unit) { handleIntent(RefreshIntent) }
    val rect = remember { Rect(0f, 0f, AdSizeConfig.screenWidth, AdSizeConfig.screenHeight) }
    render(state = refreshState, loading = { handleIntent(RefreshIntent) }) {
        OverscrollGrid(
            columns = GridCells.Fixed(if (AdSizeConfig.isTablet) 3 else 2),
            modifier = Modifier.fillMaxSize().semantics { testTag = "${prefix}grid" },
            contentPadding = PaddingValues(start = 12.scaledDp, top = 5.scaledDp, end = 12.scaledDp),
            verticalArrangement = Arrangement.spacedBy(8.scaledDp),
            horizontalArrangement = Arrangement.spacedBy(8.scaledDp),
            layoutState = loadMoreState,
        ) {
            items(state.items, key = { it.paintId }) { item ->
                item.colorImage(
                    Modifier.aspectRatio(1f).clip(RoundedCornerShape(8.scaledDp))
                        .semantics { testTag = prefix + item.paintId }
                        .clickable { DetailClickHandler(splashViewModel, clickCase)(item) },
                    boundary = rect,
                )
            }
        }
    }
}
