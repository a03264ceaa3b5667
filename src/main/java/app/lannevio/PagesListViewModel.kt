/*
 * Holds a paged gallery list. Loaded items build up in pages, and endReached records whether the
 * end was hit. Both are public and mutable, and this instance is handed to each loader. For the
 * view model's lifetime, init collects ColorAttributeManager.gallery and sends each editor change
 * to ItemRefreshLoader. handleIntent starts InitialPageLoader with 0 for refresh and 1 for load
 * more.
 */
package app.lannevio

import app.callback.LoadState
import app.callback.ShareViewModel
import app.colordata.DetailState
import app.colordata.ModeChange
import app.colordb.open.ColorAttributeManager
import app.loadstate.LoadInitSuccess
import app.uistate.PagesListUiState
import categoryui.LoadMoreIntent
import categoryui.RefreshIntent
import com.melnelia.shared.data.model.MyGalleryData
import intents.AdViewHelper
import kotlinx.coroutines.sync.Mutex

class PagesListViewModel : ShareViewModel<PagesListUiState>() {
    val pages = ArrayList<MyGalleryData>()
    var endReached = false
    val events3 = Mutex()

    init {
        // A picture changed or deleted in the editor updates the list.
        launchSafely {
            ColorAttributeManager.gallery.collect {
                // The cast expects every emitted item to be a DetailState. Any other type throws
                // here and ends this collection.
                val change = it as DetailState
                // Delete maps to 0 and every other ModeChange maps to 1. The trailing () runs the
                // loader inside the collector, so each change finishes before the next one is
                // taken.
                ItemRefreshLoader(this@PagesListViewModel, change.detail, if (change.state == ModeChange.Delete) 0 else 1)()
            }
        }
    }

    override fun initialState(): PagesListUiState = PagesListUiState(emptyList())

    fun handleIntent(intent: AdViewHelper) {
        when (intent) {
            is RefreshIntent -> {
                // A refresh that arrives while a load is running does nothing.
                if (state == LoadState.Loading) return
                if (state == LoadState.Success) {
                    // When data is already loaded, the result is reported again from memory. For
                    // example, an empty list with endReached false sends LoadInitSuccess(true,
                    // false).
                    sendUiEvent(LoadInitSuccess(pages.isEmpty(), endReached))
                    return
                }
                launchSafely { InitialPageLoader(this@PagesListViewModel, 0)() }
            }

            is LoadMoreIntent -> {
                // Load-more skips both state checks and always starts a new load.
                launchSafely { InitialPageLoader(this@PagesListViewModel, 1)() }
            }
        }
    }
}
