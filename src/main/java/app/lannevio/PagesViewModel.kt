/*
 * Same paging flow as PagesListViewModel, with the same pages and endReached fields and a Mutex
 * named events2. The difference is that work goes to the functions colorLoadAction and
 * pageLoadAction instead of to loader objects. Gallery changes map Delete to 0 and everything else
 * to 1. Refresh is skipped while loading and replayed when already loaded.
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

class PagesViewModel : ShareViewModel<PagesListUiState>() {
    val pages = ArrayList<MyGalleryData>()
    var endReached = false
    val events2 = Mutex()

    init {
        // A picture changed or deleted in the editor updates the list.
        launchSafely {
            ColorAttributeManager.gallery.collect {
                // Any emitted item that is not a DetailState throws here and ends the collection.
                val change = it as DetailState
                colorLoadAction(this@PagesViewModel, change.detail, if (change.state == ModeChange.Delete) 0 else 1)
            }
        }
    }

    override fun initialState(): PagesListUiState = PagesListUiState(emptyList())

    fun handleIntent(intent: AdViewHelper) {
        when (intent) {
            is RefreshIntent -> {
                if (state == LoadState.Loading) return
                if (state == LoadState.Success) {
                    // The replay reads only pages and endReached and starts no coroutine.
                    sendUiEvent(LoadInitSuccess(pages.isEmpty(), endReached))
                    return
                }
                // Any state other than Loading or Success reaches this point and starts a fresh
                // load with mode 0.
                launchSafely { pageLoadAction(this@PagesViewModel, 0) }
            }

            is LoadMoreIntent -> {
                // Load-more always starts, whatever the current state.
                launchSafely { pageLoadAction(this@PagesViewModel, 1) }
            }
        }
    }
}
