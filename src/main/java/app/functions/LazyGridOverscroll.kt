package app.functions

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

@Composable
fun OverscrollGrid(
    columns: GridCells.Fixed,
    modifier: Modifier,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    layoutState: LoadMoreState,
    threshold: Int = 4,
    content: LazyGridScope.() -> Unit,
) {
    // True while the last visible item is within [threshold] items of the end of the grid
    val shouldLoadMore = remember {
        derivedStateOf {
            val info = layoutState.gridState.layoutInfo
            val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With 20 items and threshold 4, this turns true once the last visible index reaches
            // 16. An empty grid never triggers.
            info.totalItemsCount > 0 && lastVisible >= info.totalItemsCount - threshold
        }
    }
    // Reading the flag here keys the effect below, so it restarts only when the flag flips, not on
    // every scroll frame.
    val loadMore = shouldLoadMore.value

    LaunchedEffect(loadMore) {
        // The effect also restarts when the flag turns false, so this check keeps loadMore to the
        // false-to-true change.
        if (shouldLoadMore.value) {
            layoutState.loadMore()
        }
    }
    // Loading, set by loadMore or by a tap on the footer's retry, starts the next page.
    LaunchedEffect(layoutState) {
        snapshotFlow { layoutState.loadState.value }.collect { if (it == FlowUtils.Loading) layoutState.onLoadMoreListener() }
    }

    // The grid is drawn without any overscroll effect
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        LazyVerticalGrid(
            modifier = modifier,
            columns = columns,
            state = layoutState.gridState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = {
                content()
                // The load-more footer spans the whole last row; its retry only sets Loading.
                item(span = { GridItemSpan(maxLineSpan) }) { layoutState.LoadMoreStatus { layoutState.handleState(FlowUtils.Loading) } }
            }
        )
    }
}
