/*
 * Turns a saved list back into a LoadMoreState by building a fresh state on the given scope, grid
 * and listener, then setting its load state from the saved name.
 */
package loadmore

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.functions.FlowUtils
import app.functions.LoadMoreState
import kotlinx.coroutines.CoroutineScope

/** Rebuilds a LoadMoreState saved by LoadMoreStateSave; [variant] is the restorer's index in its file. */
class LoadMoreStateRestore(
    private val coroutineScope: CoroutineScope,
    private val gridState: LazyGridState,
    private val onLoadMoreListener: Function1<Any?, Any?>,
    private val variant: Int,
) : (List<Any>) -> LoadMoreState? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: List<Any>): LoadMoreState =
        LoadMoreState(coroutineScope, gridState, onLoadMoreListener as suspend () -> Unit).apply {
            // saved[0] is the single name LoadMoreStateSave writes.
            loadState.value = FlowUtils.valueOf(saved[0] as String)
        }
}
