/*
 * Shows the Library tab from the shared splash view model's state: its category list becomes both
 * the tab row and the pager pages, and both are rebuilt when the state changes. On entry the
 * page-show effect runs once. While a category list is composed, the tab listens for category ids
 * from DeeplinkManager and jumps the pager to the matching page.
 */
package app.library

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.category.ui.CategoryScreen
import app.category.ui.showCategoryTabs
import app.colordetail.StartupTaskLambda
import app.colors.deeplink.DeeplinkManager
import app.splash2.SplashViewModel
import com.melnelia.shared.bean.CategoryBean
import kotlinx.coroutines.CoroutineScope
import selnoVio.ViewModelSingletonStore

/** The Library tab: the init data's categories as tabs over a pager of their picture grids. */
object LibraryPage {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        val splashViewModel = ViewModelSingletonStore.getOrCreate(SplashViewModel::class) { SplashViewModel() }
        val state by splashViewModel.stateFlow.collectAsStateWithLifecycle()
        // Entries that are not CategoryBean are dropped, so the tabs and the pages index the same
        // filtered list.
        val categories = state.categoryList.filterIsInstance<CategoryBean>()
        // 10: the library_page_show event
        LaunchedEffect(Unit, StartupTaskLambda(2, null, 10) as suspend CoroutineScope.() -> Unit)
        // The page count is read through a lambda, so the pager follows the list as it grows.
        val pagerState = rememberPagerState { categories.size }
        // A category link (DeeplinkManager.openCategory) or the default category shows its tab once the list holds it.
        LaunchedEffect(categories) {
            DeeplinkManager.resultFlow.collect { uid ->
                val index = categories.indexOfFirst { it.categoryUid == uid }
                if (index >= 0) {
                    pagerState.scrollToPage(index)
                    // Clearing the replay cache after a match keeps the effect, when restarted for
                    // a new list, from jumping to the same category again.
                    DeeplinkManager.resultFlow.resetReplayCache()
                }
            }
        }
        Column(Modifier.fillMaxSize()) {
            showCategoryTabs(pagerState, categories)
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                CategoryScreen(categories[page])
            }
        }
    }
}
