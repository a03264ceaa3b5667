package app.functions

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadMoreState(val coroutineScope: CoroutineScope, val gridState: LazyGridState, val onLoadMoreListener: suspend () -> Unit) {
    val loadState = mutableStateOf(FlowUtils.Idle)

    /**
     * Every state is written from a coroutine on Dispatchers.Main, so callers on any thread are
     * fine, but the change lands later; loadState can still hold the old value right after this
     * returns.
     */
    fun handleState(state: FlowUtils) {
        when (state) {
            FlowUtils.Idle -> coroutineScope.launch(Dispatchers.Main) { loadState.value = state }
            FlowUtils.Loading -> coroutineScope.launch(Dispatchers.Main) { loadState.value = state }
            FlowUtils.NotLoading -> coroutineScope.launch(Dispatchers.Main) { loadState.value = state }
            FlowUtils.Retry -> coroutineScope.launch(Dispatchers.Main) { loadState.value = state }
        }
    }

    /** The grid neared its end: an idle footer turns Loading, which starts the next page; a running, ended or failed one waits. */
    fun loadMore() {
        if (loadState.value == FlowUtils.Idle) loadState.value = FlowUtils.Loading
    }
}
