package app.lannevio

import app.callback.ShareViewModel
import app.colordb.open.ColorAttributeManager
import app.ui.state.TabBarUiState

/** My Gallery's pager: the works counted per tab, from Room. */
class PagerScreenViewModel : ShareViewModel<TabBarUiState>() {
    val uiState get() = stateFlow

    init {
        // A picture changed or deleted in the editor changes the counts.
        launchSafely { ColorAttributeManager.gallery.collect { PageSyncLambda(this@PagerScreenViewModel)() } }
    }

    override fun initialState(): TabBarUiState = TabBarUiState(0, 0)

    fun dispatch(reduce: (TabBarUiState) -> TabBarUiState) {
        updateState { reduce(it) }
    }

    fun startWork() {
        launchSafely { PageSyncLambda(this@PagerScreenViewModel)() }
    }
}
