package app.loadstate

import app.callback.Callback2

/** A paged grid's state: pages published, the items shown, and whether a load runs. */
data class LoadMoreUiState(
    val page: Int,
    val items: List<Any?>,
    val isLoading: Boolean,
) : Callback2
