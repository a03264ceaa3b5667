/*
 * Shows a horizontally scrollable row with one tab per category and keeps it in step with a pager.
 * The selected tab follows the pager's current page, and clicking a tab scrolls the pager to that
 * tab's index with an animation.
 */
package app.category.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.ui.dimens.scaledDp
import com.melnelia.shared.bean.CategoryBean
import kotlinx.coroutines.launch

@Composable
fun showCategoryTabs(
    state: PagerState,
    categoryList: List<CategoryBean>,
) {
    // Each label uses displayName, then categoryName, and then an empty string, so a category with
    // neither name still gets a blank tab and tab indexes stay matched to pages.
    val displayNames = categoryList.map { it.displayName ?: it.categoryName ?: "" }
    // animateScrollToPage suspends and onClick does not, so each click launches the scroll in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    ScrollableTabRow(
        selectedTabIndex = state.currentPage,
        modifier = Modifier.semantics(false) { testTag = "picture_classification" },
        containerColor = Color.Transparent,
        edgePadding = 6.scaledDp,
        // No indicator and no divider under the tabs.
        indicator = { },
        divider = { },
        tabs = {
            displayNames.forEachIndexed { index, name ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = { scope.launch { state.animateScrollToPage(index) } },
                    text = { Text(name) },
                )
            }
        },
    )
}
