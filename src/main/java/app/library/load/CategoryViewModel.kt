/*
 * Holds one category's libraries and paging state, and rebuilds the visible list whenever the
 * editor's gallery emits. handleIntent routes refresh, load-more and retry intents, each checking
 * the load state first so no second load starts while one runs. filterLibraries copies the set
 * into visibleLibraries under loadMutex, then pushes that list into the UI state.
 */
package app.library.load

import app.colordb.open.ColorAttributeManager
import app.loadstate.LoadInitSuccess
import categoryui.CategoryState
import categoryui.LoadMoreIntent
import categoryui.RefreshIntent
import categoryui.RetryIntent
import app.callback.Callback2
import app.callback.LoadState
import app.callback.ShareViewModel
import app.device.DateUtils
import com.melnelia.shared.bean.CategoryBean
import com.melnelia.shared.data.model.LibraryData
import clock.TimeSource
import intents.AdViewHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CategoryViewModel(val category: CategoryBean) : ShareViewModel<CategoryState>() {
    /**
     * Compared with the current time to decide whether today's loaded result can be reused.
     */
    var lastRefreshTime = 0L
    var canLoadMore = false
    var pageIndex = 0
    /**
     * A set, so a LibraryData equal to one already held is not added twice.
     */
    val libraries = mutableSetOf<LibraryData>()
    var visibleLibraries: List<LibraryData> = emptyList()
    val loadMutex = Mutex()
    var hideFinished = true

    init {
        // A picture changed or deleted in the editor filters the list again.
        launchSafely { ColorAttributeManager.gallery.collect(SyncStateCollector(this@CategoryViewModel, 0)) }
    }

    override fun initialState(): CategoryState = CategoryState(page = 0, isLoading = false, items = emptyList(), hasMore = true)

    fun refreshLibraries() {
        // A load already in progress makes this call do nothing.
        if (state == LoadState.Loading) return
        // Reuse the current result if it was loaded on the same day
        if (state == LoadState.Success && (visibleLibraries.isNotEmpty() || canLoadMore) && DateUtils.isSameDay(lastRefreshTime, TimeSource.instance().currentTimeMillis())) {
            // Loaded at 09:00 and refreshed at 15:00 the same day: the UI gets the success event
            // again and no new load starts.
            sendUiEvent(LoadInitSuccess(visibleLibraries.isEmpty(), canLoadMore))
            return
        }

        state = LoadState.Loading

        launchSafely { loadLibraryPages() }
    }

    suspend fun filterLibraries(update: Boolean?) {
        loadMutex.withLock {
            visibleLibraries = if (hideFinished) {
                libraries.toList()
            } else {
                libraries.filter { !it.colorAttribute.finished }
            }
        }
        // A non-null update becomes isLoading; null keeps isLoading and uses CategoryCallback kind
        // 0, which likewise advances the page and copies the list.
        if (update != null) {
            updateState { copy(isLoading = update, page = page + 1, items = visibleLibraries) }
        } else {
            updateState { CategoryCallback(this@CategoryViewModel, 0)(it) as CategoryState }
        }
    }

    fun handleIntent(intent: AdViewHelper) {
        when (intent) {
            is RefreshIntent -> refreshLibraries()
            is LoadMoreIntent -> {
                if (state != LoadState.Loading) {
                    state = LoadState.Loading
                    launchSafely { syncLibraries() }
                }
            }

            is RetryIntent -> {
                // Idle means nothing has loaded yet and Loading means a load is running, so retry
                // runs only after a load has ended.
                if (state != LoadState.Idle && state != LoadState.Loading) {
                    refreshLibraries()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
