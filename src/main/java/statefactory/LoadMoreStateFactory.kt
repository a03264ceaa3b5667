/*
 * Builds a grid's first LoadMoreState from its coroutine scope, grid state and load-more listener;
 * LoadMoreStateRestore builds the ones restored from a saved name.
 */
package statefactory

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.functions.LoadMoreState
import kotlinx.coroutines.CoroutineScope

/** Makes the first LoadMoreState of a grid. */
class LoadMoreStateFactory(
    private val coroutineScope: CoroutineScope,
    private val gridState: LazyGridState,
    private val onLoadMoreListener: Function1<Any?, Any?>,
) : () -> LoadMoreState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): LoadMoreState =
        LoadMoreState(coroutineScope, gridState, onLoadMoreListener as suspend () -> Unit)
}
