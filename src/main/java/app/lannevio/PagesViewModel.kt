package app.lannevio

import app.callback.LoadState
import app.callback.ShareViewModel
import app.callback.ViewState
import app.events.EventFlow
import app.helpers.AdViewHelper
import app.pages.DeepLinkRouter
import app.pages.FlowUtils
import app.pages.PagesLoaded
import app.pages.ReloadIntent
import compose.ui.ColorShowCoroutine

class PagesViewModel : ShareViewModel() {
    val pages = ArrayList<String>()
    var endReached = false
    val events2 = EventFlow()

    init {
        launchTaskSafely(this, null, ColorShowCoroutine(this, null, 5), 3)
    }

    override fun getInitialState(): ViewState = FlowUtils(emptyList())

    fun handleIntent(intent: AdViewHelper) {
        when (intent) {
            is DeepLinkRouter -> {
                // A load is already running; starting another would duplicate it.
                if (state == LoadState.Loading) return
                // Already loaded: replay the result from the cached pages instead of fetching
                // again.
                if (state == LoadState.Success) {
                    sendUiEvent(PagesLoaded(pages.isEmpty(), endReached))
                    return
                }
                launchTaskSafely(this, null, PagesLoadTask(this, null, 0), 3)
            }

            is ReloadIntent -> {
                // A reload always starts a fresh load, whatever the current state.
                launchTaskSafely(
                    this,
                    null,
                    PagesLoadTask(this, null, 1),
                    3
                )
            }
        }
    }
}
