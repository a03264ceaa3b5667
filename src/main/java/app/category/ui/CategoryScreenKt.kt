/*
 * Shows one category's items in a grid with refresh and paging. A CategoryViewModel keyed by the
 * category's uid comes from the current ViewModelStoreOwner. Its state flow supplies the items,
 * and its event flow drives the refresh and load-more states through a StateCollector. On first
 * composition the screen starts collecting events and sends a RefreshIntent, while the load-more
 * state, tied to the grid's scroll state, sends LoadMoreIntent.
 */
package app.category.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bridge.ConversionUtils.Companion.rememberLoadMoreState
import app.config.AdSizeConfig
import app.daily.StateCollector
import selnoVio.ViewModelSingletonStore
import app.library.load.CategoryViewModel
import app.splash2.SplashViewModel
import app.ui.loading.render
import categoryui.LoadMoreIntent
import categoryui.RefreshIntent
import app.ui.loading.rememberLoadingState
import com.melnelia.shared.bean.CategoryBean

@Composable
fun CategoryScreen(categoryBean: CategoryBean) {
	// Shared instance kept outside the screen's ViewModelStore
	val splashFactory = remember { { SplashViewModel() } }
	val splashViewModel = ViewModelSingletonStore.getOrCreate(SplashViewModel::class, splashFactory)
	val categoryUid = categoryBean.categoryUid
	// The factory builds only CategoryViewModel, handing it the whole bean, and it runs only when
	// no instance is stored under the key.
	val factory = InitializerViewModelFactoryBuilder().apply {
		addInitializer(CategoryViewModel::class) {
			CategoryViewModel(categoryBean)
		}
	}.build()
	val contract = LocalViewModelStoreOwner.current
		?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
	// Uses the owner's default creation extras when it offers them and empty extras otherwise; the
	// initializer above never reads them.
	val extras = if (contract is HasDefaultViewModelProviderFactory) {
		contract.defaultViewModelCreationExtras
	} else {
		CreationExtras.Empty
	}
	// Using categoryUid as the key gives each category its own ViewModel within the same owner.
	val viewModel = viewModel(
		CategoryViewModel::class,
		contract,
		categoryUid,
		factory,
		extras
	)
	val status = viewModel.stateFlow.collectAsStateWithLifecycle()
	val refreshState = rememberLoadingState()
	val columns = if (AdSizeConfig.isTablet) 3 else 2
	val scope = rememberCoroutineScope()
	val lazyGridState = rememberLazyGridState()
	@Suppress("UNCHECKED_CAST")
	val loadMoreState = rememberLoadMoreState(scope, lazyGridState, (suspend {
		viewModel.handleIntent(LoadMoreIntent)
	}) as (Any?) -> Any?)
	val libraries = status.value.items
	val density = LocalDensity.current
	// Remembered once, so the rectangle keeps the screen size read on first composition.
	val rect = remember { Rect(0f, 0f, AdSizeConfig.screenWidth, AdSizeConfig.screenHeight) }

	// Keyed on Unit, this runs once while the screen stays composed and routes view model events
	// to the refresh and load-more states.
	LaunchedEffect(Unit) {
		viewModel.eventFlow.collect(StateCollector(refreshState, loadMoreState, 3))
	}
	// Sends the initial load; render's loading callback repeats the same intent.
	LaunchedEffect(Unit) {
		viewModel.handleIntent(RefreshIntent)
	}

	Box(modifier = Modifier.fillMaxSize()) {
		render(
			state = refreshState,
			loading = { viewModel.handleIntent(RefreshIntent) },
		) {
			CategoryGrid(loadMoreState, columns, libraries, status, categoryBean, splashViewModel, rect)
		}
	}
}
