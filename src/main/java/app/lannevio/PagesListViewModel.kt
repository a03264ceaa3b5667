package app.lannevio

import app.callback.LoadState
import app.callback.ShareViewModel
import app.callback.ViewState
import app.events.EventFlow
import app.intents.PagesListIntent
import app.pages.CacheAccess
import app.pages.ListReloadIntent
import app.pages.PagesInitialState
import app.pages.PagesListLoaded
import compose.ui.ColorShowCoroutine

class PagesListViewModel : ShareViewModel() {
    val pages = ArrayList<String>()
    var endReached = false
    val events3 = EventFlow()

    init {
        launchTaskSafely(this, null, ColorShowCoroutine(this, null, 4), 3)
    }

    override fun getInitialState(): ViewState = PagesInitialState(emptyList())

    fun handleIntent(intent: PagesListIntent) {
        when (intent) {
            is CacheAccess.PageLoadIntent -> {
                // Ignored while a load is running, so this path starts no second load.
                if (state == LoadState.Loading) return
                // Once loaded, cached pages and end flag are re-sent rather than fetched again.
                if (state == LoadState.Success) {
                    sendUiEvent(PagesListLoaded(pages.isEmpty(), endReached))
                    return
                }
                launchTaskSafely(this, null, PagesListLoadTask(this, null, 0), 3)
            }

            is ListReloadIntent -> {
                // Reload skips both state checks and always starts a new load.
                launchTaskSafely(
                    this,
                    null,
                    PagesListLoadTask(this, null, 1),
                    3
                )
            }
        }
    }
}
