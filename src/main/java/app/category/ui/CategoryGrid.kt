/*
 * Lays out the libraries list in a fixed-column lazy grid. The grid reports scrolling to
 * loadMoreState so the next page can be asked for. Each cell is a library card with a test tag,
 * clipped to the given visible rect. A tap first reports ContentClick to the splash view model,
 * then navigates to the editor.
 */
package app.category.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.functions.LoadMoreState
import app.functions.OverscrollGrid
import app.splash.ContentClick
import app.splash2.SplashViewModel
import app.ui.dimens.scaledDp
import categoryui.CategoryState
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.data.model.LibraryData
import com.melnelia.shared.main.MainNavigator

/** A category's picture grid: each picture on its library card (showDetail), a tap (counted as the splash's ContentClick) opens it in the editor, the end asks for the next page. */
@Composable
fun CategoryGrid(
    loadMoreState: LoadMoreState,
    columns: Int,
    libraries: List<LibraryData>,
    status: State<CategoryState>,
    categoryBean: CategoryBean,
    splashViewModel: SplashViewModel,
    rect: Rect,
) {
    // The category uid in the tag keeps each category's grid separately findable. The padding has
    // start, top and end but no bottom.
    OverscrollGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxSize().semantics { testTag = "library_grid_${categoryBean.categoryUid}" },
        contentPadding = PaddingValues(start = 12.scaledDp, top = 4.scaledDp, end = 12.scaledDp),
        verticalArrangement = Arrangement.spacedBy(8.scaledDp),
        horizontalArrangement = Arrangement.spacedBy(8.scaledDp),
        layoutState = loadMoreState,
    ) {
        // Keying by paintId keeps cell state across list changes. Two items with the same paintId
        // make the lazy grid throw, so each paint id must appear once.
        items(libraries, key = { it.paintId }) { item ->
            Box(Modifier.semantics { testTag = "library_" + item.paintId }) {
                // ContentClick is handled before navigation, so it is counted even though the
                // screen then changes.
                showDetail(item, rect, onClickItem = {
                    splashViewModel.handleIntent(ContentClick)
                    MainNavigator.openColorDetail(item)
                })
            }
        }
    }
}
