/*
 * A function object whose caseId picks one behaviour. Case 0 sends a LoadMore intent and returns
 * Unit. Every other case casts its argument to LoadMoreUiState and returns a copy that carries the
 * owner's current items.
 */
package app.daily

import app.loadstate.LoadMoreUiState

/**
 * [DailyDataViewModel] 的状态更新体，按 caseId 区分。
 */
class DailyStateUpdater(
    private val owner: DailyDataViewModel,
    private val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            owner.handleIntent(DailyDataIntent.LoadMore)
            Unit
        }
        1 -> {
            val state = p1 as LoadMoreUiState
            // Only case 1 advances page by one, for example from 3 to 4.
            state.copy(
                items = owner.items,
                page = state.page + 1,
            )
        }
        2 -> {
            val state = p1 as LoadMoreUiState
            // Only case 2 sets isLoading to true; case 3 and any other id clear it.
            state.copy(isLoading = true, items = owner.items)
        }
        3 -> {
            val state = p1 as LoadMoreUiState
            state.copy(isLoading = false, items = owner.items)
        }
        else -> {
            val state = p1 as LoadMoreUiState
            state.copy(isLoading = false, items = owner.items)
        }
    }
}
